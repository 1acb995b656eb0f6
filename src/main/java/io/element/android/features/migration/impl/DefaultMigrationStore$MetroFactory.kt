/*
 * Builds one of two objects that take no arguments, picked by the id fixed at construction; any id
 * other than 0 or 1 throws IllegalStateException.
 */
package io.element.android.features.migration.impl

import io.element.android.features.rageshake.impl.DefaultRageshakeFeatureAvailability
import io.element.android.features.rageshake.impl.crash.PreferencesCrashDataStore
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

class `DefaultMigrationStore$MetroFactory`(
    private val provider: Provider<*>,
    private val classId: Int,
) : Factory<Any?> {
    /**
     * Nothing is cached, so each call returns a new instance.
     */
    override fun invoke(): Any? = when (classId) {
        0 -> PreferencesCrashDataStore()
        1 -> DefaultRageshakeFeatureAvailability()
        else -> error("DefaultMigrationStore\$MetroFactory: no binding for class id $classId")
    }
}
