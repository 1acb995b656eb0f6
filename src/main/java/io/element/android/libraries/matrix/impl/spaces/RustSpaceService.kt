/*
 * Fetches the session's top-level joined spaces once, in the session scope. The status starts as
 * paginating and, whether the fetch succeeds or fails, ends idle with nothing more to load; on
 * failure the space list stays empty. Each spaceRoomList call builds a new RustSpaceRoomList,
 * which starts its own paging in the same scope.
 */
package io.element.android.libraries.matrix.impl.spaces

import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.spaces.SpacePaginationStatus
import io.element.android.libraries.matrix.api.spaces.SpaceRoom
import io.element.android.libraries.matrix.api.spaces.SpaceRoomInfo
import io.element.android.libraries.matrix.api.spaces.SpaceService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.matrix.rustcomponents.sdk.SpaceService as InnerSpaceService
import org.matrix.rustcomponents.sdk.SpaceRoom as InnerSpaceRoom

/** The session's spaces; the top-level ones load once, in [sessionCoroutineScope]. */
class RustSpaceService(
    private val innerSpaceService: InnerSpaceService,
    private val sessionCoroutineScope: CoroutineScope,
) : SpaceService {
    private val spaces = MutableStateFlow<List<SpaceRoom>>(emptyList())
    /**
     * Starts as paginating, so observers see loading until the single fetch completes.
     */
    private val status = MutableStateFlow(SpacePaginationStatus(isPaginating = true, hasMoreToLoad = true))

    override val topLevelSpaces: StateFlow<List<SpaceRoom>> = spaces.asStateFlow()
    override val topLevelSpacePaginationStatus: StateFlow<SpacePaginationStatus> = status.asStateFlow()

    init {
        sessionCoroutineScope.launch {
            // A failed fetch is dropped here and leaves the empty list in place.
            runCatching { innerSpaceService.topLevelJoinedSpaces() }
                .onSuccess { list -> spaces.value = list.map { SpaceRoom(it.toInfo()) } }
            // Runs after success and failure alike, because runCatching does not rethrow.
            status.value = SpacePaginationStatus(isPaginating = false, hasMoreToLoad = false)
        }
    }

    /** The rooms of [spaceRoom], loaded in the session scope. */
    fun spaceRoomList(spaceRoom: SpaceRoom): RustSpaceRoomList =
        RustSpaceRoomList(innerSpaceService.spaceRoomList(spaceRoom.info.id.value), spaceRoom, sessionCoroutineScope)
}

/**
 * Copies the SDK fields directly; parentId stays null when the SDK gives none.
 */
internal fun InnerSpaceRoom.toInfo() = SpaceRoomInfo(
    id = RoomId(roomId),
    name = name,
    topic = topic,
    isSpace = isSpace,
    isJoined = isJoined,
    parentId = parentId?.let(::RoomId),
    via = via,
)
