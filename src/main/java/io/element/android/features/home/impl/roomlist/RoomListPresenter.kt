package io.element.android.features.home.impl.roomlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import io.element.android.features.invite.api.acceptdecline.AcceptDeclineInviteState
import io.element.android.features.leaveroom.api.LeaveRoomState
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.matrix.api.roomlist.RoomSummary
import io.element.android.libraries.matrix.impl.roomlist.RustRoomListService
import kotlinx.coroutines.flow.map

/** The chats tab: the session's rooms and spaces, invites first, with leaving and answering invites. */
data class RoomListState(
    val rooms: List<RoomSummary>,
    val leaveRoomState: LeaveRoomState,
    val acceptDeclineInviteState: AcceptDeclineInviteState,
)

/** Lists the rooms and spaces of [roomListService]; status rooms and channels belong to the updates tab. */
class RoomListPresenter(
    private val roomListService: RustRoomListService,
    private val leaveRoomPresenter: Presenter<LeaveRoomState>,
    private val acceptDeclineInvitePresenter: Presenter<AcceptDeclineInviteState>,
) : Presenter<RoomListState> {
    @Composable
    override fun present(): RoomListState {
        val rooms by remember {
            roomListService.allRooms.summaries.map { list -> list.filter { it.roomType == null || it.isSpace }.sortedBy { !it.isInvite } }
        }.collectAsState(emptyList())
        return RoomListState(rooms, leaveRoomPresenter.present(), acceptDeclineInvitePresenter.present())
    }
}
