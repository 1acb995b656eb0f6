/*
 * Draws the space screen from a SpaceState. At the top is a header with the space's name (or its
 * id when it has no name) and its topic, then a loading line. Below that comes one row for each
 * display item. Each row takes its joined flag from the room type and its invite flag from the
 * room-list summary. It sends SpaceEvents to the state's eventSink to accept, decline, join or
 * retry. A join failure stored under the room's id string adds an error line, and its retry button
 * resends the event kept in that failure.
 */
package io.element.android.features.space.impl.root

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weke.chat.R
import io.element.android.compound.theme.ElementTheme
import io.element.android.features.invite.api.InviteData
import io.element.android.features.invite.api.acceptdecline.AcceptDeclineInviteEvents
import io.element.android.libraries.designsystem.theme.components.Text

/** The space screen: its name and topic, then its rooms, invites first, each joined one marked or with Join. */
@Composable
fun SpaceView(state: SpaceState, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxSize()) {
        Text(
            text = state.currentSpace.info.name ?: state.currentSpace.info.id.value,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            color = ElementTheme.colors.textPrimary,
            style = ElementTheme.typography.fontHeadingMdBold,
        )
        state.currentSpace.info.topic?.let { Text(it, modifier = Modifier.padding(horizontal = 16.dp), color = ElementTheme.colors.textSecondary) }
        // This line shows only while more rooms are loading, above the list.
        if (state.isLoadingMoreRooms) Text(stringResource(R.string.space_loading), modifier = Modifier.padding(16.dp))
        // weight(1f) gives the list the height left under the header lines, so only the list
        // scrolls.
        LazyColumn(modifier = Modifier.weight(1f)) {
            // sortedBy on a Boolean puts false first. An invite (isInvite == true) maps to false,
            // so invites lead. The sort is stable, so the other rows keep their order. Keys are
            // room id strings, and LazyColumn rejects duplicate keys.
            items(state.displayItems.sortedBy { it.roomListRoomInfo?.isInvite != true }, key = { it.roomInfo.id.value }) { item ->
                SpaceRoomRow(item, state)
            }
        }
    }
}

@Composable
private fun SpaceRoomRow(item: SpaceDisplayRoomItem, state: SpaceState) {
    val info = item.roomInfo
    val name = info.name ?: info.id.value
    // HomeSpace counts as joined with no flag checked; the other two types carry their own joined
    // value.
    val joined = when (val type = item.roomType) {
        SpaceRoomType.HomeSpace -> true
        is SpaceRoomType.SpaceRoom -> type.joined
        is SpaceRoomType.Room -> type.joined
    }
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(name, modifier = Modifier.weight(1f), color = ElementTheme.colors.textPrimary, style = ElementTheme.typography.fontBodyMdRegular)
            // The invite case is checked first, so an invited room shows Accept and Decline even
            // if its type says it is joined.
            when {
                item.roomListRoomInfo?.isInvite == true -> {
                    val invite = InviteData(info.id, name, isDm = false)
                    TextButton(onClick = { state.eventSink(SpaceEvents.AcceptDeclineInvite(AcceptDeclineInviteEvents.AcceptInvite(invite))) }) {
                        Text(stringResource(R.string.room_list_accept))
                    }
                    // Decline sends blockUser = false and shouldConfirm = false, so no block is
                    // asked for.
                    TextButton(onClick = {
                        state.eventSink(SpaceEvents.AcceptDeclineInvite(AcceptDeclineInviteEvents.DeclineInvite(invite, blockUser = false, shouldConfirm = false)))
                    }) { Text(stringResource(R.string.room_list_decline)) }
                }
                joined -> Text(stringResource(R.string.space_joined), color = ElementTheme.colors.textSecondary)
                else -> TextButton(onClick = { state.eventSink(SpaceEvents.JoinRoom(info.id.value, info.via)) }) {
                    Text(stringResource(R.string.space_join_named, name))
                }
            }
        }
        (state.joinErrors[info.id.value] as? SpaceJoinFailure.OperationFailure)?.let { failure ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Only an OperationFailure entry draws this line; a null value or a missing key
                // draws nothing.
                Text(stringResource(R.string.space_join_failed, name), modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.error)
                // Error is the only ActionExtendedAlertType declared, so this cast matches every
                // OperationFailure.
                val retry = (failure.alert as ActionExtendedAlertType.Error).retryState.eventType
                TextButton(onClick = { state.eventSink(retry) }) { Text(stringResource(R.string.space_retry)) }
            }
        }
    }
}
