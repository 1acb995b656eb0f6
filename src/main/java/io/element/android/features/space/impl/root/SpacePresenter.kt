/*
 * Builds the screen state for one space's room list as a Compose presenter. It reads top-level
 * spaces, pagination status and the room list's details from flows, and derives display items from
 * those details, leaving out the space itself. It also keeps loading flags, per-room join errors
 * and a failure value that resets whenever the items change. Join events start coroutines in the
 * session scope, and invite events go to a nested accept/decline presenter. Each recomposition
 * returns a fresh SpaceState whose eventSink is the local event handler.
 */
package io.element.android.features.space.impl.root

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import dev.zacsweers.metro.Inject

import io.element.android.features.invite.api.SeenInvitesStore
import io.element.android.features.invite.api.acceptdecline.AcceptDeclineInviteState
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.di.annotations.SessionCoroutineScope
import io.element.android.libraries.matrix.api.MatrixClient
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.room.BaseRoom
import io.element.android.libraries.matrix.api.room.join.JoinRoom
import io.element.android.libraries.matrix.api.spaces.SpaceRoomList
import io.element.android.libraries.matrix.api.spaces.SpaceService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Inject
class SpacePresenter(
    private val spaceRoomList: SpaceRoomList,
    private val room: BaseRoom,
    private val client: MatrixClient,
    private val seenInvitesStore: SeenInvitesStore,
    private val joinRoom: JoinRoom,
    private val acceptDeclineInvitePresenter: Presenter<AcceptDeclineInviteState>,
    @SessionCoroutineScope private val sessionCoroutineScope: CoroutineScope,
    private val spaceService: SpaceService,
) : Presenter<SpaceState> {
    /**
     * Runs on every recomposition; values wrapped in remember keep their state across runs, while
     * the flows are collected through collectAsState and LaunchedEffect.
     */
    @Composable
    override fun present(): SpaceState {
        // Turns true when the room-collection effect below starts and false after each list it
        // collects.
        val isLoadingMoreRooms = remember { mutableStateOf(false) }
        val isLoadingTopLevelSpaces = remember { mutableStateOf(false) }
        // Holds the id of the first top-level space and is passed to the room type and basic info
        // mapping.
        val homeSpaceId = remember { mutableStateOf<RoomId?>(null) }
        val acceptDeclineInviteState = acceptDeclineInvitePresenter.present()

        // Keyed on Unit, so it runs once while the presenter stays composed; if the pagination
        // status already reports not loading, the flag drops back to false at once.
        LaunchedEffect(Unit) {
            isLoadingTopLevelSpaces.value = true
            spaceService.topLevelSpacePaginationStatus
                .first { !it.isLoading }
            isLoadingTopLevelSpaces.value = false
        }

        // Called without an initial value, so the flow's current value is read on the first
        // composition.
        val topLevelSpaces by spaceService.topLevelSpaces.collectAsState()

        // For example, top-level spaces [A, B] set homeSpaceId to A's id.
        LaunchedEffect(topLevelSpaces) {
            // Runs again when the top-level spaces change; null while there are none.
            homeSpaceId.value = topLevelSpaces.firstOrNull()?.info?.id
        }

        val paginationStatus by spaceRoomList.paginationStatus.collectAsState()
        val currentDetails by spaceRoomList.details.collectAsState()

        // Compute display items list
        val displayItems by remember(currentDetails.flatMap { it.children }, homeSpaceId.value) {
            // The remember keys rebuild this derived state when the flattened children or the home
            // space id change, and derivedStateOf also recomputes when currentDetails changes.
            derivedStateOf {
                currentDetails.mapNotNull { details ->
                    if (details.info.id == spaceRoomList.id) {
                        // We want to exclude the parent in the list
                        return@mapNotNull null
                    }
                    // Empty entries are rejected before roomId is read; when nothing matches, or
                    // the match isn't Filled, the safe cast yields null and roomListRoomInfo is
                    // null.
                    val roomInfo = details.flattenedChildren.find {
                        if (it is SpaceRoomListEntry.Empty) {
                            return@find false
                        }
                        it.roomId == details.info.id
                    } as? SpaceRoomListEntry.Filled
                    SpaceDisplayRoomItem(
                        roomType = details.toRoomType(homeSpaceId.value),
                        roomInfo = details.info,
                        roomListRoomInfo = roomInfo?.roomInfo
                    )
                }
            }
        }

        // Current operation failure, reset when the display items change
        val uiFailure = remember(displayItems) {
            // Keyed on displayItems, so every new items list creates a fresh null state and drops
            // any failure shown before.
            mutableStateOf<SpaceOperationFailure?>(null)
        }

        // Track invites gone through
        val invitesGoneThrough = seenInvitesStore.invites().collectAsState(initial = emptySet())

        // Join room errors
        val joinErrors = remember {
            // Keyed by room id: a null value means the last join attempt has no recorded error,
            // and a non-null value holds its failure.
            mutableStateMapOf<String, SpaceJoinFailure?>()
        }

        // Redefined on each recomposition, so it always forwards to the latest
        // acceptDeclineInviteState.
        fun handleEvents(event: SpaceEvents) {
            when (event) {
                is SpaceEvents.AcceptDeclineInvite -> acceptDeclineInviteState.eventSink(event.event)
                is SpaceEvents.JoinRoom -> {
                    // Both are cleared before the join starts, so a retry hides the earlier error
                    // while it runs.
                    uiFailure.value = null
                    joinErrors[event.roomId] = null

                    // Uses the session scope, so the join keeps running after this composition
                    // leaves; the snapshot map is written from that coroutine.
                    sessionCoroutineScope.launch {
                        // Only failure is handled; on success the entry stays null.
                        joinRoom(event.roomId, via = event.via).onFailure { throwable ->
                            joinErrors[event.roomId] = SpaceJoinFailure.OperationFailure(
                                ActionExtendedAlertType.Error(
                                    joiningStatus = SpaceJoinStatus.Failed.Reason.JoinFailed,
                                    retryState = RetryDialog.State(eventType = event)
                                )
                            )
                        }
                    }
                }
            }
        }

        // One-time effect that keeps collecting the space's rooms for as long as the presenter is
        // composed.
        LaunchedEffect(Unit) {
            isLoadingMoreRooms.value = true
            spaceRoomList.spaceListState
                .collectRoomsWhenReadyAndDo(paginationStatus, flow {
                    // Wait until we get a fully loaded room list for this space
                    spaceRoomList.paginationStatus.first { it.hasMoreToLoad.not() }

                    // flatMapLatest drops the previous combined flow when the space service emits
                    // a new pair, and invited rooms come before joined ones in each list.
                    emitAll(
                        client.roomListService.currentSpaceService(spaceRoomList.id)
                            .flatMapLatest { (spaceJoinedRoomListService, spaceInviteRoomListService) ->
                                combine(
                                    spaceJoinedRoomListService!!.allRooms.summaries.withContentsOnly(),
                                    spaceInviteRoomListService!!.allRooms.summaries.withContentsOnly()
                                ) { joined, invites ->
                                    invites + joined
                                }
                            }
                    )
                })
                .flatMapLatest { spaceRoomList ->
                    val updateFlow = spaceRoomList.paginationStatus.map { isSpaceListLoading ->
                        // We finished loading when pagination is idle
                        if (!isSpaceListLoading.data.isPaginating) {
                            // Emits hasMoreToLoad only once pagination is idle, for example
                            // isPaginating false with hasMoreToLoad false gives false; statuses
                            // still paginating become null and are filtered out.
                            isSpaceListLoading.data.hasMoreToLoad
                        } else {
                            // Don't know yet
                            null
                        }
                    }.filterNotNull()

                    // combine waits for the first idle status, then re-emits the current summaries
                    // on each status update, ignoring its value.
                    spaceRoomList.roomSummaries
                        .combine(updateFlow) { roomSummaries, _ ->
                            roomSummaries
                        }
                }
                .collect { children ->
                    // Retrieve unknown room summaries in case they exist
                    children.forEach { (roomSummary, _) ->
                        spaceRoomList.fetchUnknownRoom(roomSummary)
                    }
                    // Runs after the unknown-room lookups for every child in this batch.
                    spaceRoomList.findAllExplicitInvitedChildren()

                    // Set after each batch, so the flag first turns false once the first batch is
                    // processed.
                    isLoadingMoreRooms.value = false
                }
        }

        return SpaceState(
            currentSpace = SpaceRoom(
                info = spaceRoomList.spaceRoom.info.roomBasicInfo(homeSpaceId.value),
                toplevelSpaces = topLevelSpaces.map {
                    // Every top-level space is reported as unjoined and without a parent.
                    SpaceRoom(
                        info = it.info.roomBasicInfo(homeSpaceId.value),
                        type = SpaceRoomType.SpaceRoom(joined = false, parent = null)
                    )
                },
            ),
            hasMoreRooms = paginationStatus.hasMoreToLoad,
            isLoadingMoreRooms = isLoadingMoreRooms.value,
            isLoadingTopLevelSpaces = isLoadingTopLevelSpaces.value,
            joinErrors = joinErrors,
            uiFailure = uiFailure.value,
            displayItems = displayItems,
            invitesGoneThrough = invitesGoneThrough.value,
            eventSink = ::handleEvents,
        )
    }
}
