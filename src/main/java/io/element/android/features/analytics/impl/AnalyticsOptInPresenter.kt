package io.element.android.features.analytics.impl

import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.services.analytics.api.AnalyticsService

class AnalyticsOptInPresenter(
    private val buildMeta: BuildMeta,
    private val analyticsService: AnalyticsService,
) {
    // The merged factory also builds it with the two dependencies in the other order.
    constructor(analyticsService: AnalyticsService, buildMeta: BuildMeta) : this(buildMeta, analyticsService)
}
