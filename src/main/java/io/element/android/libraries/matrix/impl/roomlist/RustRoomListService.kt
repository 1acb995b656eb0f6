/*
 * Exposes a flow of room summaries as the full room list, and derives per-space lists by filtering
 * that flow on each room's parent space ids.
 */
package io.element.android.libraries.matrix.impl.roomlist

import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.roomlist.RoomList
import io.element.android.libraries.matrix.api.roomlist.RoomListService
import io.element.android.libraries.matrix.api.roomlist.RoomSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * The session's room list (its joined rooms and invites), and lists filtered from it.
 */
class RustRoomListService(
    private val rooms: Flow<List<RoomSummary>> = MutableStateFlow(emptyList()),
) : RoomListService {
    /**
     * allRooms passes the upstream summaries through unchanged.
     */
    override val allRooms: RoomList = object : RoomList {
        override val summaries: Flow<List<RoomSummary>> = rooms
    }

    /**
     * Emits a single pair. The first list holds the space's rooms that are not invites, and the
     * second holds its invites. Both lists map the upstream flow, so they keep updating after the
     * pair has been emitted.
     */
    override fun currentSpaceService(spaceId: RoomId): Flow<Pair<RoomListService?, RoomListService?>> {
        val inSpace = rooms.map { list -> list.filter { spaceId in it.parentSpaceIds } }
        return flowOf(
            RustRoomListService(inSpace.map { list -> list.filterNot { it.isInvite } }) to
                RustRoomListService(inSpace.map { list -> list.filter { it.isInvite } }),
        )
    }
}
