package io.element.android.features.home.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

class `HomePresenter$MetroFactory`(
    private val currentUserWithNeighborsBuilder: Provider<*>,
) : Factory<HomePresenter> {
    override fun invoke(): HomePresenter = HomePresenter(currentUserWithNeighborsBuilder())
}
