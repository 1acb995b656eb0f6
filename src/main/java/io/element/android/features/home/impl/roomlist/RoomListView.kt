/*
 * Draws the chats tab from a RoomListState, with one row per room keyed by room id. Invite rows
 * offer Accept and Decline, and other rows open a menu whose one item asks to leave. Buttons do
 * not act directly: they send events into the state's eventSinks. Outcomes come back through the
 * same state and are shown by the leave-room renderer and the invite view drawn after the list.
 */
package io.element.android.features.home.impl.roomlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.weke.chat.R
import io.element.android.compound.theme.ElementTheme
import io.element.android.features.invite.api.InviteData
import io.element.android.features.invite.api.acceptdecline.AcceptDeclineInviteEvents
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView
import io.element.android.features.leaveroom.api.LeaveRoomEvent
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.roomlist.RoomSummary

/** The chats tab: invites with Accept and Decline, then rooms and spaces, each room with a menu to leave it. */
@Composable
fun RoomListView(
    state: RoomListState,
    leaveRoomRenderer: InternalLeaveRoomRenderer,
    acceptDeclineInviteView: DefaultAcceptDeclineInviteView,
    onRoomClick: (RoomId) -> Unit,
    onSpaceClick: (RoomId) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(modifier = modifier) {
        // Keying by the room id string keeps each row's remembered menu flag with its room when
        // the list reorders; LazyColumn throws if two rooms share an id.
        items(state.rooms, key = { it.roomId.value }) { room ->
            val name = room.name ?: room.roomId.value
            // Invite rows are not clickable because the room is not joined yet. A joined space
            // goes to onSpaceClick and anything else to onRoomClick.
            Row(
                modifier = Modifier.fillMaxWidth()
                    .clickable(enabled = !room.isInvite) { if (room.isSpace) onSpaceClick(room.roomId) else onRoomClick(room.roomId) }
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(modifier = Modifier.weight(1f).padding(vertical = 8.dp)) {
                    Text(text = name, color = ElementTheme.colors.textPrimary, style = ElementTheme.typography.fontBodyMdRegular)
                    // The when stops at the first match, so an invite that is also a space shows
                    // only the invite label. A plain room gets no second line.
                    when {
                        room.isInvite -> R.string.room_list_invite
                        room.isSpace -> R.string.room_list_space
                        else -> null
                    }?.let { Text(text = stringResource(it), color = ElementTheme.colors.textSecondary, style = ElementTheme.typography.fontBodyMdRegular) }
                }
                if (room.isInvite) {
                    // The invite carries the shown name, which is the id when the room has none,
                    // and is always marked as not a direct chat.
                    val invite = InviteData(room.roomId, name, isDm = false)
                    val sink = state.acceptDeclineInviteState.eventSink
                    TextButton(onClick = { sink(AcceptDeclineInviteEvents.AcceptInvite(invite)) }) { Text(stringResource(R.string.room_list_accept)) }
                    // Declining from this row never blocks the inviter and sends shouldConfirm as
                    // false.
                    TextButton(onClick = { sink(AcceptDeclineInviteEvents.DeclineInvite(invite, blockUser = false, shouldConfirm = false)) }) {
                        Text(stringResource(R.string.room_list_decline))
                    }
                } else {
                    // Each row remembers its own open flag, so opening one room's menu leaves the
                    // others closed.
                    var menu by remember { mutableStateOf(false) }
                    Box {
                        // The button shows only a symbol, so the content description carries the
                        // room name for accessibility services.
                        val description = stringResource(R.string.room_list_menu, name)
                        TextButton(onClick = { menu = true }, modifier = Modifier.semantics { contentDescription = description }) { Text("⋮") }
                        DropdownMenu(expanded = menu, onDismissRequest = { menu = false }) {
                            // The menu is closed first, then the leave request goes to the state's
                            // sink with needsConfirmation set to true.
                            DropdownMenuItem(
                                text = { Text(stringResource(R.string.room_list_leave, name)) },
                                onClick = {
                                    menu = false
                                    state.leaveRoomState.eventSink(LeaveRoomEvent.LeaveRoom(room.roomId, needsConfirmation = true))
                                },
                            )
                        }
                    }
                }
            }
        }
    }
    // Both renderers sit outside the LazyColumn, so what they draw does not depend on scroll
    // position. They read the same state that the rows send events into.
    leaveRoomRenderer.Render(state.leaveRoomState)
    acceptDeclineInviteView.Render(state.acceptDeclineInviteState)
}
