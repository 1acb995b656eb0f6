package io.element.android.services.analytics.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.services.analytics.api.AnalyticsService

class `DefaultAnalyticsService$MetroFactory`(
    @JvmField val first: Provider<*>,
    @JvmField val second: Provider<*>,
    @JvmField val third: Provider<*>,
    @JvmField val fourth: Provider<*>,
    @JvmField val classId: Int,
) : Factory<Any> {
    override fun invoke(): Any = error("DefaultAnalyticsService.MetroFactory: no binding for id $classId")
}
