package io.element.android.features.userprofile.impl.root

import dev.zacsweers.metro.Provider

// Holds the providers of UserProfileNode's dependencies; the node factories read them as fields.
class `UserProfileNode$MetroFactory`(
    @JvmField val analyticsService: Provider<*>,
    @JvmField val permalinkBuilder: Provider<*>,
    @JvmField val presenterFactory: Provider<*>,
)
