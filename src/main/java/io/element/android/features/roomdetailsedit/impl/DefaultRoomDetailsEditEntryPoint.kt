/*
 * Its nested MetroFactory object makes a new entry point through the no-argument constructor on
 * each invoke.
 */
package io.element.android.features.roomdetailsedit.impl

import dev.zacsweers.metro.internal.Factory

class DefaultRoomDetailsEditEntryPoint {
    object MetroFactory : Factory<DefaultRoomDetailsEditEntryPoint> {
        override fun invoke(): DefaultRoomDetailsEditEntryPoint = DefaultRoomDetailsEditEntryPoint()
    }
}
