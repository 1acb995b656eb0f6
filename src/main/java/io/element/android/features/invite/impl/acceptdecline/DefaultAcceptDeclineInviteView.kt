/*
 * Shows one alert for a failed invite action, with the accept failure taking precedence when both
 * failed, until the user dismisses it.
 */
package io.element.android.features.invite.impl.acceptdecline

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.weke.chat.R
import io.element.android.features.invite.api.acceptdecline.AcceptDeclineInviteState
import io.element.android.libraries.architecture.AsyncAction
import io.element.android.libraries.designsystem.theme.components.Text

/** Reports a failed accept or decline of an invite. */
class DefaultAcceptDeclineInviteView {
    @Composable
    fun Render(state: AcceptDeclineInviteState) {
        val failure = (state.acceptAction as? AsyncAction.Failure) ?: (state.declineAction as? AsyncAction.Failure)
        // The flag is keyed on the failure, so a new failure resets it and shows the alert again,
        // while a dismissed failure stays hidden.
        var dismissed by remember(failure) { mutableStateOf(false) }
        if (failure != null && !dismissed) {
            // An error without a message gives an empty body. The confirm button only dismisses
            // and reuses the leave-room OK text.
            AlertDialog(
                onDismissRequest = { dismissed = true },
                title = { Text(stringResource(R.string.invite_failed)) },
                text = { Text(failure.error.message.orEmpty()) },
                confirmButton = { TextButton(onClick = { dismissed = true }) { Text(stringResource(R.string.leave_room_ok)) } },
            )
        }
    }
}
