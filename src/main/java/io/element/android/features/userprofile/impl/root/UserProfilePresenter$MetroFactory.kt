package io.element.android.features.userprofile.impl.root

import dev.zacsweers.metro.Provider

// Holds the providers of UserProfilePresenter's dependencies; the node factories read them as fields.
class `UserProfilePresenter$MetroFactory`(
    @JvmField val client: Provider<*>,
    @JvmField val startDMAction: Provider<*>,
    @JvmField val sessionEnterpriseService: Provider<*>,
    @JvmField val wekeProfileClient: Provider<*>,
)
