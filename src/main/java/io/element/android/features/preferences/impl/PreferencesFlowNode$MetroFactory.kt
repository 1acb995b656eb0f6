package io.element.android.features.preferences.impl

import dev.zacsweers.metro.Provider

// Holds the provider that the assisted factories read.
class `PreferencesFlowNode$MetroFactory`(
    @JvmField val lockScreenEntryPoint: Provider<*>,
)
