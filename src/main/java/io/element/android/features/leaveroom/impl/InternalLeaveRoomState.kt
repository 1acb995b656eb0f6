/*
 * Holds what InternalLeaveRoomRenderer reads, the current leave action and the sink, and adds
 * ResetState, which the renderer sends to clear a dialog. Each Confirmation is an
 * AsyncAction.Confirming that carries the room to leave, so accepting it can rebuild the LeaveRoom
 * event.
 */
package io.element.android.features.leaveroom.impl

import io.element.android.features.leaveroom.api.LeaveRoomEvent
import io.element.android.features.leaveroom.api.LeaveRoomState
import io.element.android.libraries.architecture.AsyncAction
import io.element.android.libraries.matrix.api.core.RoomId

data class InternalLeaveRoomState(
    val leaveAction: AsyncAction<Unit>,
    override val eventSink: (LeaveRoomEvent) -> Unit,
) : LeaveRoomState

sealed interface InternalLeaveRoomEvent : LeaveRoomEvent {
    data object ResetState : InternalLeaveRoomEvent
}

/** The confirmations asked before leaving [roomId]: the generic one, or the one for its last owner. */
sealed interface Confirmation : AsyncAction.Confirming {
    val roomId: RoomId

    data class Generic(override val roomId: RoomId) : Confirmation

    data class LastOwnerInRoom(override val roomId: RoomId) : Confirmation
}
