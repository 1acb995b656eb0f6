/*
 * Appyx node for notification settings that keeps the given presenter privately and passes its
 * build context and plugins to Node.
 */
package io.element.android.features.preferences.impl.notifications

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class NotificationSettingsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: NotificationSettingsPresenter,
) : Node(buildContext, plugins)
