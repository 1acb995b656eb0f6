package io.element.android.features.preferences.impl

import dev.zacsweers.metro.internal.Factory

class DefaultCacheService {
    // Merged no-dependency binding factory; the instance the graph names builds the preferences entry point.
    class MetroFactory private constructor() : Factory<DefaultPreferencesEntryPoint> {
        override fun invoke(): DefaultPreferencesEntryPoint = DefaultPreferencesEntryPoint()

        companion object {
            @JvmField
            val `INSTANCE$1` = MetroFactory()
        }
    }
}
