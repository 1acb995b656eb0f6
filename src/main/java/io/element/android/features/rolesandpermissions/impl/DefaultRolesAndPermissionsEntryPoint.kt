/*
 * Its nested MetroFactory object builds a new entry point with the no-argument constructor each
 * time it is invoked.
 */
package io.element.android.features.rolesandpermissions.impl

import dev.zacsweers.metro.internal.Factory

class DefaultRolesAndPermissionsEntryPoint {
    object MetroFactory : Factory<DefaultRolesAndPermissionsEntryPoint> {
        override fun invoke(): DefaultRolesAndPermissionsEntryPoint = DefaultRolesAndPermissionsEntryPoint()
    }
}
