/*
 * An Appyx Node holding ShowLocationPresenter$Factory$Impl and an AnalyticsService as private
 * fields. Its nested MetroFactory alias names ShowLocationNode$MetroFactory, the holder of two
 * providers called presenterFactory and analyticsService.
 */
package io.element.android.features.location.impl.show

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.services.analytics.api.AnalyticsService

class ShowLocationNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: `ShowLocationPresenter$Factory$Impl`,
    private val analyticsService: AnalyticsService,
) : Node(buildContext, plugins) {
    typealias MetroFactory = `ShowLocationNode$MetroFactory`
}
