/*
 * Its nested MetroFactory object gives a new entry point on each invoke by calling the no-argument
 * constructor.
 */
package io.element.android.features.rolesandpermissions.impl.roles

import dev.zacsweers.metro.internal.Factory

class DefaultChangeRoomMemberRolesEntyPoint {
    object MetroFactory : Factory<DefaultChangeRoomMemberRolesEntyPoint> {
        override fun invoke(): DefaultChangeRoomMemberRolesEntyPoint = DefaultChangeRoomMemberRolesEntyPoint()
    }
}
