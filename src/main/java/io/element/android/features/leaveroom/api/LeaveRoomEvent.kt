package io.element.android.features.leaveroom.api

import io.element.android.libraries.matrix.api.core.RoomId

interface LeaveRoomEvent {
    /** Leaves [roomId], first asking the user when [needsConfirmation]. */
    data class LeaveRoom(val roomId: RoomId, val needsConfirmation: Boolean = true) : LeaveRoomEvent
}
