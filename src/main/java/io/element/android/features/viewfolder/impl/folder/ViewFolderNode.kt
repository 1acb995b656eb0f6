package io.element.android.features.viewfolder.impl.folder

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

class ViewFolderNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: `ViewFolderPresenter$Factory$Impl`,
) : Node(buildContext, plugins)
