package io.element.android.appnav.loggedin

import android.content.Context
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.logout.impl.LogoutPresenter
import io.element.android.libraries.wekelink.WekeDevice
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.call.impl.utils.DefaultActiveCallManager

/** Merged binding factory: [classId] picks what invoke builds from the two providers. */
class `SendQueues$MetroFactory`(
    @JvmField val first: Provider<*>,
    @JvmField val second: Provider<*>,
    @JvmField val classId: Int,
) : Factory<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (classId) {
        1 -> DefaultElementCallEntryPoint(first() as Context, second() as DefaultActiveCallManager)
        // The linked devices presenter: the session's devices and the removal of one.
        28 -> LogoutPresenter(first() as suspend () -> List<WekeDevice>, second() as suspend (String) -> Unit)
        else -> error("SendQueues.MetroFactory has no binding for id $classId")
    }
}
