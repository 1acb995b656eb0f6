/*
 * Appyx leaf node built from a build context and plugins, keeping a configure room presenter
 * factory and the analytics service as private fields.
 */
package io.element.android.features.createroom.impl.configureroom

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.services.analytics.api.AnalyticsService

class ConfigureRoomNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: `ConfigureRoomPresenter$Factory$Impl`,
    private val analyticsService: AnalyticsService,
) : Node(buildContext, plugins)
