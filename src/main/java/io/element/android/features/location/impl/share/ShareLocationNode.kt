/*
 * An Appyx Node built from a build context and plugins. It holds
 * ShareLocationPresenter$Factory$Impl and an AnalyticsService as private fields and overrides
 * nothing from Node.
 */
package io.element.android.features.location.impl.share

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.services.analytics.api.AnalyticsService

class ShareLocationNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: `ShareLocationPresenter$Factory$Impl`,
    private val analyticsService: AnalyticsService,
) : Node(buildContext, plugins)
