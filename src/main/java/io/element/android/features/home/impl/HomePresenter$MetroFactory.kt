/*
 * Builds a HomePresenter each time it is invoked, taking one value from each provider and passing
 * them to the constructor in the same order.
 */
package io.element.android.features.home.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.call.impl.weke.DefaultWekeCallHistory
import io.element.android.features.home.impl.roomlist.RoomListState
import io.element.android.features.home.impl.weke.WekeUpdatesState
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore

/**
 * The two presenter providers default to null; when one is missing, the presenter gets null in its
 * place instead of a value.
 */
class `HomePresenter$MetroFactory`(
    private val profileClient: Provider<*>,
    private val callHistory: Provider<DefaultWekeCallHistory>,
    private val client: Provider<RustMatrixClient>,
    private val sessionStore: Provider<DatabaseSessionStore>,
    private val roomListPresenter: Provider<Presenter<RoomListState>>? = null,
    private val updatesPresenter: Provider<Presenter<WekeUpdatesState>>? = null,
    private val elementCallEntryPoint: Provider<DefaultElementCallEntryPoint>,
) : Factory<HomePresenter> {
    /**
     * The providers are called only here, so nothing is resolved until the factory is invoked. The
     * arguments follow HomePresenter's constructor order, from profileClient first to
     * elementCallEntryPoint last.
     */
    override fun invoke(): HomePresenter = HomePresenter(
        profileClient(), callHistory(), client(), sessionStore(), roomListPresenter?.invoke(), updatesPresenter?.invoke(),
        elementCallEntryPoint(),
    )
}
