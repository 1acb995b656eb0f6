package io.element.android.features.share.impl

import dev.zacsweers.metro.Provider

// Holds the providers of ShareNode's dependencies; the node factories read them as fields.
class `ShareNode$MetroFactory`(
    @JvmField val presenterFactory: Provider<*>,
    @JvmField val roomSelectEntryPoint: Provider<*>,
)
