package io.element.android.appnav.loggedin

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

/** Merged binding factory: [classId] picks what invoke builds from the two providers. */
class `SendQueues$MetroFactory`(
    @JvmField val first: Provider<*>,
    @JvmField val second: Provider<*>,
    @JvmField val classId: Int,
) : Factory<Any?> {
    override fun invoke(): Any? = error("SendQueues.MetroFactory id $classId is not built in this slice")
}
