package io.element.android.appnav.loggedin

import android.content.Context
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.call.impl.utils.DefaultActiveCallManager

/** Merged binding factory: [classId] picks what invoke builds from the two providers. */
class `SendQueues$MetroFactory`(
    @JvmField val first: Provider<*>,
    @JvmField val second: Provider<*>,
    @JvmField val classId: Int,
) : Factory<Any?> {
    override fun invoke(): Any? = when (classId) {
        1 -> DefaultElementCallEntryPoint(first() as Context, second() as DefaultActiveCallManager)
        else -> error("SendQueues.MetroFactory id $classId is not built in this slice")
    }
}
