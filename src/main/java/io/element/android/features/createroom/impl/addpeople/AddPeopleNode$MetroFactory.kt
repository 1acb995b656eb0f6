package io.element.android.features.createroom.impl.addpeople

import dev.zacsweers.metro.Provider

// Holder of two providers that the node factories read as fields; what they yield depends on the caller.
class `AddPeopleNode$MetroFactory`(
    @JvmField val invitePeoplePresenterFactory: Provider<*>,
    @JvmField val invitePeopleRenderer: Provider<*>,
)
