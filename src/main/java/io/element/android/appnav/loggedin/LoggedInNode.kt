package io.element.android.appnav.loggedin

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

class LoggedInNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: LoggedInPresenter,
) : Node(buildContext, plugins)
