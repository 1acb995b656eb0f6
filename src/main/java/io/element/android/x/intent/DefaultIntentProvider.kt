package io.element.android.x.intent

import dev.zacsweers.metro.internal.Factory
import io.element.android.services.appnavstate.impl.DefaultAppForegroundStateService

class DefaultIntentProvider {
    /** Merged binding factory: id 0 builds a [DefaultIntentProvider], id 1 the app foreground state service; it has no binding for any other id. */
    class MetroFactory(@JvmField val classId: Int = 0) : Factory<Any?> {
        override fun invoke(): Any? = when (classId) {
            0 -> DefaultIntentProvider()
            1 -> DefaultAppForegroundStateService()
            else -> error("DefaultIntentProvider.MetroFactory has no binding for id $classId")
        }
    }
}
