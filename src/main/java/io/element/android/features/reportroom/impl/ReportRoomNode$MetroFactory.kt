package io.element.android.features.reportroom.impl

import dev.zacsweers.metro.Provider

// Holds the provider that the assisted factories read; what it yields depends on the node built.
class `ReportRoomNode$MetroFactory`(
    @JvmField val presenterFactory: Provider<*>,
)
