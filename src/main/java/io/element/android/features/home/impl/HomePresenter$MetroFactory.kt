package io.element.android.features.home.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.call.impl.weke.DefaultWekeCallHistory

class `HomePresenter$MetroFactory`(
    private val currentUserWithNeighborsBuilder: Provider<*>,
    private val callHistory: Provider<DefaultWekeCallHistory>,
) : Factory<HomePresenter> {
    override fun invoke(): HomePresenter = HomePresenter(currentUserWithNeighborsBuilder(), callHistory())
}
