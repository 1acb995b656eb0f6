/*
 * Loads one space's hierarchy page by page in the given scope, merging children into one list with
 * no repeated ids. fetchUnknownRoom stores room summaries and adds joined rooms as children.
 * findAllExplicitInvitedChildren later adds the stored invites. Every change calls publish, which
 * rebuilds the details list from the children and summaries. The list state stays Loading until
 * the paging loop has finished.
 */
package io.element.android.libraries.matrix.impl.spaces

import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.roomlist.RoomSummary
import io.element.android.libraries.matrix.api.spaces.SpaceListState
import io.element.android.libraries.matrix.api.spaces.SpacePaginationStatus
import io.element.android.libraries.matrix.api.spaces.SpaceRoom
import io.element.android.libraries.matrix.api.spaces.SpaceRoomDetails
import io.element.android.libraries.matrix.api.spaces.SpaceRoomInfo
import io.element.android.libraries.matrix.api.spaces.SpaceRoomList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.matrix.rustcomponents.sdk.SpaceRoomList as InnerSpaceRoomList

/** The rooms of one space: every page of its hierarchy loads in [coroutineScope]. */
class RustSpaceRoomList(
    private val innerSpaceRoomList: InnerSpaceRoomList,
    override val spaceRoom: SpaceRoom,
    coroutineScope: CoroutineScope,
) : SpaceRoomList {
    override val id: RoomId = spaceRoom.info.id

    /**
     * Starts idle with more to load, before the first page is requested.
     */
    private val status = MutableStateFlow(SpacePaginationStatus(isPaginating = false, hasMoreToLoad = true))
    private val children = MutableStateFlow<List<SpaceRoomInfo>>(emptyList())
    private val summaries = MutableStateFlow<Map<RoomId, RoomSummary>>(emptyMap())
    /**
     * Set only after the last page; publish reads it to decide whether listState may become Ready.
     */
    private val loaded = MutableStateFlow(false)
    /**
     * Until a page arrives, details holds only the space itself, with no children and no summary.
     */
    private val detailsFlow = MutableStateFlow(listOf(SpaceRoomDetails(spaceRoom.info, emptyList(), null)))
    private val listState = MutableStateFlow<SpaceListState>(SpaceListState.Loading)

    override val paginationStatus: StateFlow<SpacePaginationStatus> = status.asStateFlow()
    override val details: StateFlow<List<SpaceRoomDetails>> = detailsFlow.asStateFlow()
    override val spaceListState: StateFlow<SpaceListState> = listState.asStateFlow()

    init {
        coroutineScope.launch {
            // A do-while loop, so paginate is called at least once even when hasMore would already
            // be false. A page that throws counts as an empty page.
            do {
                status.value = SpacePaginationStatus(isPaginating = true, hasMoreToLoad = true)
                val page = runCatching { innerSpaceRoomList.paginate() }.getOrElse { emptyList() }
                // Only rooms whose id is not already known are appended. For example, known [A, B]
                // plus page [B, C] gives [A, B, C].
                children.update { known -> known + page.map { it.toInfo() }.filter { room -> known.none { it.id == room.id } } }
                status.value = SpacePaginationStatus(isPaginating = false, hasMoreToLoad = innerSpaceRoomList.hasMore())
                publish()
            } while (innerSpaceRoomList.hasMore())
            // Set before the final publish, so that publish moves listState to Ready.
            loaded.value = true
            publish()
        }
    }

    /**
     * Stores the summary under its room id, replacing any older summary for that room.
     */
    override suspend fun fetchUnknownRoom(roomSummary: RoomSummary) {
        summaries.update { it + (roomSummary.roomId to roomSummary) }
        // A room the user has joined since the hierarchy was read is marked joined.
        children.update { known -> known.map { if (it.id == roomSummary.roomId) it.copy(isJoined = !roomSummary.isInvite) else it } }
        // Invites are not added here; they are added only by findAllExplicitInvitedChildren.
        if (!roomSummary.isInvite) addChild(roomSummary)
        publish()
    }

    override suspend fun findAllExplicitInvitedChildren() {
        // Adds every invite summary stored so far by fetchUnknownRoom as a child.
        summaries.value.values.filter { it.isInvite }.forEach(::addChild)
        publish()
    }

    private fun addChild(summary: RoomSummary) {
        // The space itself is never added as its own child.
        if (summary.roomId == id) return
        children.update { known ->
            if (known.any { it.id == summary.roomId }) {
                known
            } else {
                // A child built from a summary has no topic, is never a space, has this space as
                // its parent and has no via servers.
                known + SpaceRoomInfo(summary.roomId, summary.name, null, isSpace = false, isJoined = !summary.isInvite, parentId = id, via = emptyList())
            }
        }
    }

    private fun publish() {
        val rooms = children.value
        val known = summaries.value
        // The first entry is the space with every child; then each child gets an entry listing the
        // rooms whose parentId is that child. For children A (parent: the space) and B (parent:
        // A), this gives [space: A, B], [A: B] and [B: none].
        detailsFlow.value = listOf(SpaceRoomDetails(spaceRoom.info, rooms, known[id])) +
            rooms.map { room -> SpaceRoomDetails(room, rooms.filter { it.parentId == room.id }, known[room.id]) }
        // Ready carries the current children and the live pagination status flow.
        if (loaded.value) listState.value = SpaceListState.Ready(rooms, paginationStatus)
    }
}
