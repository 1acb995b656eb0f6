package io.element.android.features.viewfolder.impl.file

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

class ViewFileNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: `ViewFilePresenter$Factory$Impl`,
) : Node(buildContext, plugins)
