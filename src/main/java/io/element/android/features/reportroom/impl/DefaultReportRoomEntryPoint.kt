/*
 * Its nested MetroFactory object returns a new entry point on every invoke call.
 */
package io.element.android.features.reportroom.impl

import dev.zacsweers.metro.internal.Factory

class DefaultReportRoomEntryPoint {
    object MetroFactory : Factory<DefaultReportRoomEntryPoint> {
        override fun invoke(): DefaultReportRoomEntryPoint = DefaultReportRoomEntryPoint()
    }
}
