/*
 * Maps the leave action in InternalLeaveRoomState to at most one dialog. Accepting a confirmation
 * sends LeaveRoom for its room with needsConfirmation false, so the leave goes ahead without
 * asking again. Every other button or dismissal sends ResetState, and the dialog stays until the
 * presenter changes the action.
 */
package io.element.android.features.leaveroom.impl

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.weke.chat.R
import io.element.android.features.leaveroom.api.LeaveRoomEvent
import io.element.android.features.leaveroom.api.LeaveRoomState
import io.element.android.libraries.architecture.AsyncAction
import io.element.android.libraries.designsystem.theme.components.Text

/** Shows what leaving a room asks or reports: its confirmation, or its failure. */
class InternalLeaveRoomRenderer {
    @Composable
    fun Render(state: LeaveRoomState) {
        // Any other LeaveRoomState draws nothing, since only the internal type carries the action.
        val internal = state as? InternalLeaveRoomState ?: return
        // One handler serves outside taps, Cancel and OK, so each closes the dialog the same way.
        val reset = { state.eventSink(InternalLeaveRoomEvent.ResetState) }
        // Binding the action smart-casts it in each branch, which exposes roomId or error; any
        // other action shows no dialog.
        when (val action = internal.leaveAction) {
            is Confirmation -> AlertDialog(
                onDismissRequest = reset,
                title = { Text(stringResource(R.string.leave_room_title)) },
                text = {
                    Text(stringResource(if (action is Confirmation.LastOwnerInRoom) R.string.leave_room_last_owner else R.string.leave_room_generic))
                },
                confirmButton = {
                    TextButton(onClick = { state.eventSink(LeaveRoomEvent.LeaveRoom(action.roomId, needsConfirmation = false)) }) {
                        Text(stringResource(R.string.leave_room_leave))
                    }
                },
                dismissButton = { TextButton(onClick = reset) { Text(stringResource(R.string.leave_room_cancel)) } },
            )
            is AsyncAction.Failure -> AlertDialog(
                onDismissRequest = reset,
                title = { Text(stringResource(R.string.leave_room_failed)) },
                text = { Text(action.error.message.orEmpty()) },
                confirmButton = { TextButton(onClick = reset) { Text(stringResource(R.string.leave_room_ok)) } },
            )
            else -> Unit
        }
    }
}
