package io.element.android.libraries.matrix.api.spaces

import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.roomlist.RoomSummary
import kotlinx.coroutines.flow.StateFlow

/** The rooms of one space, loaded page by page from its hierarchy. */
interface SpaceRoomList {
    val id: RoomId
    val spaceRoom: SpaceRoom
    val paginationStatus: StateFlow<SpacePaginationStatus>

    /** The space itself first, then each room of it. */
    val details: StateFlow<List<SpaceRoomDetails>>
    val spaceListState: StateFlow<SpaceListState>

    /** Records the room list's [roomSummary]; a room the hierarchy has not given is looked up. */
    suspend fun fetchUnknownRoom(roomSummary: RoomSummary)

    /** Adds the rooms of this space that the user is invited to and the hierarchy does not list. */
    suspend fun findAllExplicitInvitedChildren()
}
