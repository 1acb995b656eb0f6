package io.element.android.libraries.matrix.api.roomlist

import io.element.android.libraries.matrix.api.core.RoomId

/**
 * One room of a room list. [name] is null until the room's contents are loaded; [parentSpaceIds]
 * are the spaces that list the room as a child; [roomType] is the type its creation gave (m.space for
 * a space).
 */
data class RoomSummary(
    val roomId: RoomId,
    val name: String?,
    val isInvite: Boolean,
    val parentSpaceIds: Set<RoomId> = emptySet(),
    val roomType: String? = null,
) {
    val isSpace: Boolean get() = roomType == "m.space"
}
