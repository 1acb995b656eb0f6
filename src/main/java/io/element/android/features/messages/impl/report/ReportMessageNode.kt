package io.element.android.features.messages.impl.report

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

class ReportMessageNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: `ReportMessagePresenter$Factory$Impl`,
) : Node(buildContext, plugins)
