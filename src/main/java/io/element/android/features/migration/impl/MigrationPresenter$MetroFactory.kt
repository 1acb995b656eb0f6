/*
 * Builds one of two objects that take no arguments, picked by the fixed id: 0 gives an access
 * control and 1 an announcement service. Any other id throws IllegalStateException.
 */
package io.element.android.features.migration.impl

import io.element.android.features.announcement.impl.DefaultAnnouncementService
import io.element.android.features.login.impl.accesscontrol.DefaultAccountProviderAccessControl
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

class `MigrationPresenter$MetroFactory`(
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val classId: Int,
) : Factory<Any?> {
    /**
     * Each call builds a new instance.
     */
    override fun invoke(): Any? = when (classId) {
        0 -> DefaultAccountProviderAccessControl()
        1 -> DefaultAnnouncementService()
        else -> error("MigrationPresenter\$MetroFactory: no binding for class id $classId")
    }
}
