/*
 * Exposes only the event sink; InternalLeaveRoomRenderer casts to InternalLeaveRoomState to read
 * the leave action.
 */
package io.element.android.features.leaveroom.api

interface LeaveRoomState {
    val eventSink: (LeaveRoomEvent) -> Unit
}
