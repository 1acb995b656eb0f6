package io.element.android.features.location.impl.show

import dev.zacsweers.metro.Provider

// Holder of two providers that the node factories read as fields; what they yield depends on the caller.
class `ShowLocationNode$MetroFactory`(
    @JvmField val presenterFactory: Provider<*>,
    @JvmField val analyticsService: Provider<*>,
)
