package io.element.android.features.home.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.call.impl.weke.DefaultWekeCallHistory
import io.element.android.features.home.impl.roomlist.RoomListState
import io.element.android.features.home.impl.weke.WekeUpdatesState
import io.element.android.libraries.architecture.Presenter

class `HomePresenter$MetroFactory`(
    private val currentUserWithNeighborsBuilder: Provider<*>,
    private val callHistory: Provider<DefaultWekeCallHistory>,
    private val roomListPresenter: Provider<Presenter<RoomListState>>? = null,
    private val updatesPresenter: Provider<Presenter<WekeUpdatesState>>? = null,
) : Factory<HomePresenter> {
    override fun invoke(): HomePresenter =
        HomePresenter(currentUserWithNeighborsBuilder(), callHistory(), roomListPresenter?.invoke(), updatesPresenter?.invoke())
}
