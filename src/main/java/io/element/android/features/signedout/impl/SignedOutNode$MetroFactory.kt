package io.element.android.features.signedout.impl

import dev.zacsweers.metro.Provider

// Holds the provider of a node's presenter factory; the node factories read it as a field.
class `SignedOutNode$MetroFactory`(
    @JvmField val presenterFactory: Provider<*>,
)
