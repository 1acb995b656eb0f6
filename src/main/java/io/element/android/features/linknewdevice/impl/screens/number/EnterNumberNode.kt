package io.element.android.features.linknewdevice.impl.screens.number

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

class EnterNumberNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: `EnterNumberPresenter$Factory$Impl`,
) : Node(buildContext, plugins)
