package io.element.android.features.space.impl.root

import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.roomlist.RoomSummary
import io.element.android.libraries.matrix.api.spaces.SpaceRoomInfo

data class SpaceState(
    val currentSpace: SpaceRoom,
    val hasMoreRooms: Boolean,
    val isLoadingMoreRooms: Boolean,
    val isLoadingTopLevelSpaces: Boolean,
    /** Keyed by room id; null while the last join of that room has not failed. */
    val joinErrors: Map<String, SpaceJoinFailure?>,
    val uiFailure: SpaceOperationFailure?,
    val displayItems: List<SpaceDisplayRoomItem>,
    val invitesGoneThrough: Set<RoomId>,
    val eventSink: (SpaceEvents) -> Unit,
)

/** A space as the screen shows it, with the user's top-level spaces to switch to. */
data class SpaceRoom(
    val info: RoomBasicInfo,
    val type: SpaceRoomType = SpaceRoomType.SpaceRoom(joined = info.isJoined, parent = null),
    val toplevelSpaces: List<SpaceRoom> = emptyList(),
)

data class RoomBasicInfo(
    val id: RoomId,
    val name: String?,
    val topic: String?,
    val isJoined: Boolean,
    val isHomeSpace: Boolean,
)

sealed interface SpaceRoomType {
    data object HomeSpace : SpaceRoomType

    data class SpaceRoom(val joined: Boolean, val parent: RoomId?) : SpaceRoomType

    data class Room(val joined: Boolean) : SpaceRoomType
}

/** One row of the space's room list; [roomListRoomInfo] is the room list's summary, once known. */
data class SpaceDisplayRoomItem(
    val roomType: SpaceRoomType,
    val roomInfo: SpaceRoomInfo,
    val roomListRoomInfo: RoomSummary?,
)

fun SpaceRoomInfo.roomBasicInfo(homeSpaceId: RoomId?) = RoomBasicInfo(
    id = id,
    name = name,
    topic = topic,
    isJoined = isJoined,
    isHomeSpace = id == homeSpaceId,
)
