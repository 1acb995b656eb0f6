package io.element.android.services.analytics.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.services.analytics.api.AnalyticsService

class DefaultAnalyticsService : AnalyticsService {
    /**
     * Merged binding factory: four providers and the id of the binding to build. It has no
     * binding for any id (its callers ask for id 1).
     */
    typealias MetroFactory = `DefaultAnalyticsService$MetroFactory`
}
