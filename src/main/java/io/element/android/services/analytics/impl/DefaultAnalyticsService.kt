package io.element.android.services.analytics.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.services.analytics.api.AnalyticsService

class DefaultAnalyticsService : AnalyticsService {
    /**
     * Merged binding factory: four providers and the id of the binding to build. None of the
     * bindings its callers ask for (ids seen: 1) has a known constructor yet.
     */
    typealias MetroFactory = `DefaultAnalyticsService$MetroFactory`
}
