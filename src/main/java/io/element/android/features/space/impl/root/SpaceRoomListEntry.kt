package io.element.android.features.space.impl.root

import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.roomlist.RoomSummary
import io.element.android.libraries.matrix.api.spaces.SpaceListState
import io.element.android.libraries.matrix.api.spaces.SpacePaginationStatus
import io.element.android.libraries.matrix.api.spaces.SpaceRoomDetails
import io.element.android.libraries.matrix.api.spaces.SpaceRoomInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/** One room of a space's list: a placeholder for a space with no rooms, a room not yet in the room list, or one with its summary. */
sealed interface SpaceRoomListEntry {
    val roomId: RoomId?

    data object Empty : SpaceRoomListEntry {
        override val roomId: RoomId? = null
    }

    data class Unknown(override val roomId: RoomId) : SpaceRoomListEntry

    data class Filled(override val roomId: RoomId, val roomInfo: RoomSummary) : SpaceRoomListEntry
}

/** The room of these details first, then the rooms under it, or [SpaceRoomListEntry.Empty] when it has none. */
val SpaceRoomDetails.flattenedChildren: List<SpaceRoomListEntry>
    get() = listOf(summary?.let { SpaceRoomListEntry.Filled(info.id, it) } ?: SpaceRoomListEntry.Unknown(info.id)) +
        children.map { SpaceRoomListEntry.Unknown(it.id) }.ifEmpty { listOf(SpaceRoomListEntry.Empty) }

fun SpaceRoomDetails.toRoomType(homeSpaceId: RoomId?): SpaceRoomType = when {
    info.id == homeSpaceId -> SpaceRoomType.HomeSpace
    info.isSpace -> SpaceRoomType.SpaceRoom(joined = info.isJoined, parent = info.parentId)
    else -> SpaceRoomType.Room(joined = info.isJoined && summary?.isInvite != true)
}

/** Leaves out the rooms whose contents have not loaded yet. */
fun Flow<List<RoomSummary>>.withContentsOnly(): Flow<List<RoomSummary>> = map { rooms -> rooms.filter { it.name != null } }

/** The space's rooms once its list is ready: its pagination status, and each room of [rooms] with what the space's hierarchy tells of it. */
class SpaceRooms(
    val paginationStatus: Flow<AsyncData.Success<SpacePaginationStatus>>,
    val roomSummaries: Flow<List<Pair<RoomSummary, SpaceRoomInfo?>>>,
)

/** Waits until the space's list is ready, then gives its rooms; [status] is the pagination status to start from. */
fun Flow<SpaceListState>.collectRoomsWhenReadyAndDo(
    status: SpacePaginationStatus,
    rooms: Flow<List<RoomSummary>>,
): Flow<SpaceRooms> = filterIsInstance<SpaceListState.Ready>().map { ready ->
    SpaceRooms(
        paginationStatus = ready.paginationStatus.onStart { emit(status) }.map { AsyncData.Success(it) },
        roomSummaries = rooms.map { summaries ->
            summaries.map { summary -> summary to ready.children.find { it.id == summary.roomId } }
        },
    )
}
