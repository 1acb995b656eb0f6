/*
 * A Node that keeps a RoomNotificationSettingsPresenter factory and the analytics service as
 * private fields and declares no methods of its own.
 */
package io.element.android.features.roomdetails.impl.notificationsettings

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.services.analytics.api.AnalyticsService

class RoomNotificationSettingsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: `RoomNotificationSettingsPresenter$Factory$Impl`,
    private val analyticsService: AnalyticsService,
) : Node(buildContext, plugins)
