/*
 * Appyx Node subclass that stores the given `EditDefaultNotificationSettingPresenter$Factory$Impl`
 * privately and passes the build context and plugins to Node.
 */
package io.element.android.features.preferences.impl.notifications.edit

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class EditDefaultNotificationSettingNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: `EditDefaultNotificationSettingPresenter$Factory$Impl`,
) : Node(buildContext, plugins)
