/*
 * Builds one of two bindings on each invoke(), chosen by classId, and returns a new instance per
 * call with nothing cached.
 */
package io.element.android.libraries.network

import io.element.android.libraries.matrix.impl.auth.RustHomeServerLoginCompatibilityChecker
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

class `RetrofitFactory$MetroFactory`(
    @JvmField val first: Provider<*>,
    @JvmField val second: Provider<*>,
    @JvmField val classId: Int,
) : Factory<Any> {
    /**
     * Id 0 gives a DefaultAppPreferencesStore and id 1 a RustHomeServerLoginCompatibilityChecker;
     * any other id throws IllegalStateException through error(), so classId must be 0 or 1.
     */
    override fun invoke(): Any = when (classId) {
        0 -> DefaultAppPreferencesStore()
        1 -> RustHomeServerLoginCompatibilityChecker()
        else -> error("RetrofitFactory.MetroFactory: no binding wired for classId $classId")
    }
}
