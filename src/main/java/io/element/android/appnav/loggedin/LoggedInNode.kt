/*
 * An Appyx Node that keeps a LoggedInPresenter beside the build context and plugins it passes to
 * Node.
 */
package io.element.android.appnav.loggedin

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class LoggedInNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: LoggedInPresenter,
) : Node(buildContext, plugins)
