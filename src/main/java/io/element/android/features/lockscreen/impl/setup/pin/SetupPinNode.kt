/*
 * An Appyx Node built from a build context and plugins. It keeps a LogoutPresenter privately and
 * overrides nothing.
 */
package io.element.android.features.lockscreen.impl.setup.pin

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.logout.impl.LogoutPresenter

class SetupPinNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: LogoutPresenter,
) : Node(buildContext, plugins)
