package io.element.android.features.joinroom.impl.di

import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.features.logout.impl.AccountDeactivationPresenter
import io.element.android.features.logout.impl.DefaultLogoutUseCase

// Merged factory: classId picks the binding built from the context (an InstanceFactory of what that
// binding takes). What id 10 builds the code does not tell.
class `DefaultKnockRoom$MetroFactory`(
    private val context: InstanceFactory<*>,
    private val classId: Int,
) : Factory<Any> {
    override fun invoke(): Any = when (classId) {
        // The intent resolver's OAuth intent source: the app context it reads intents with.
        26 -> context()!!
        // The account deactivation presenter, over the session's logout use case.
        22 -> AccountDeactivationPresenter((context() as DefaultLogoutUseCase)::deactivate)
        else -> error("DefaultKnockRoom\$MetroFactory: no binding for class id $classId")
    }
}
