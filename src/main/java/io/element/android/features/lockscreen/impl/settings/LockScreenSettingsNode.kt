/*
 * An Appyx Node built from a build context and plugins. It keeps a RootPresenter privately and
 * overrides nothing.
 */
package io.element.android.features.lockscreen.impl.settings

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.appnav.root.RootPresenter

class LockScreenSettingsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: RootPresenter,
) : Node(buildContext, plugins)
