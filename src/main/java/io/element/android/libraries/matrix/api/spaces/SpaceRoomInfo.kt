package io.element.android.libraries.matrix.api.spaces

import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.roomlist.RoomSummary
import kotlinx.coroutines.flow.StateFlow

/** What a space's hierarchy tells of one room or space. */
data class SpaceRoomInfo(
    val id: RoomId,
    val name: String?,
    val topic: String?,
    val isSpace: Boolean,
    val isJoined: Boolean,
    val parentId: RoomId?,
    val via: List<String>,
)

/** A space, as the space service lists it. */
data class SpaceRoom(val info: SpaceRoomInfo)

/**
 * One room of a space's list with the rooms the hierarchy gives under it, and its room list
 * summary once known.
 */
data class SpaceRoomDetails(
    val info: SpaceRoomInfo,
    val children: List<SpaceRoomInfo>,
    val summary: RoomSummary?,
)

data class SpacePaginationStatus(val isPaginating: Boolean, val hasMoreToLoad: Boolean) {
    val isLoading: Boolean get() = isPaginating
}

/** Whether a space's room list has loaded; once [Ready], its children and pagination status. */
sealed interface SpaceListState {
    data object Loading : SpaceListState

    data class Ready(
        val children: List<SpaceRoomInfo>,
        val paginationStatus: StateFlow<SpacePaginationStatus>,
    ) : SpaceListState
}
