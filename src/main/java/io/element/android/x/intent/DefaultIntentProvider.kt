package io.element.android.x.intent

import dev.zacsweers.metro.internal.Factory

class DefaultIntentProvider {
    /** Merged binding factory: id 0 builds a [DefaultIntentProvider]; the graph's other ids are not built in this slice. */
    class MetroFactory(@JvmField val classId: Int = 0) : Factory<Any?> {
        override fun invoke(): Any? = when (classId) {
            0 -> DefaultIntentProvider()
            else -> error("DefaultIntentProvider.MetroFactory id $classId is not built in this slice")
        }
    }
}
