package io.element.android.libraries.matrix.api.roomlist

import io.element.android.libraries.matrix.api.core.RoomId
import kotlinx.coroutines.flow.Flow

interface RoomListService {
    val allRooms: RoomList

    /**
     * The room lists of one space: first its joined rooms, then the rooms the user is invited to.
     * A new pair is emitted when the services behind them are replaced.
     */
    fun currentSpaceService(spaceId: RoomId): Flow<Pair<RoomListService?, RoomListService?>>
}

interface RoomList {
    val summaries: Flow<List<RoomSummary>>
}
