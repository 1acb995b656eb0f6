/*
 * Draws the call screen from a CallScreenState: a centered column with a title, the room name, the
 * other party when known, a status line, and a row of buttons chosen by direction and status. The
 * buttons only invoke the state's callbacks, so whoever builds the state decides what each button
 * does.
 */
package io.element.android.features.call.impl.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weke.chat.R
import io.element.android.compound.theme.ElementTheme
import io.element.android.features.call.api.weke.WekeCallDirection
import io.element.android.features.call.impl.utils.DefaultActiveCallManager.Status
import io.element.android.libraries.designsystem.theme.components.Text

/**
 * The stand-in call screen (the call engine can't run here): the room, the other party, the
 * call's status, and Answer and Decline while an incoming call rings, Hang up while a call goes
 * on, Close once it has ended.
 */
@Composable
fun CallScreenView(state: CallScreenState, modifier: Modifier = Modifier) {
    // With no call the view returns before emitting any layout, leaving the screen blank; both
    // hosting activities finish themselves in that case.
    val call = state.call ?: return
    Column(
        modifier = modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val incoming = call.direction == WekeCallDirection.Incoming
        // The title says incoming only while an incoming call still rings. Once such a call is
        // answered or ended it falls back to voice or video by isAudioCall; for example, an
        // answered incoming audio call shows the voice title.
        Text(stringResource(if (incoming && call.status == Status.Ringing) R.string.call_incoming else if (call.isAudioCall) R.string.call_voice else R.string.call_video))
        Text(call.roomName, color = ElementTheme.colors.textPrimary, style = ElementTheme.typography.fontHeadingMdBold)
        call.otherParty?.let { Text(it, color = ElementTheme.colors.textSecondary) }
        Text(
            when (call.status) {
                Status.Ringing -> stringResource(R.string.call_status_ringing)
                Status.InCall -> stringResource(R.string.call_status_in_call)
                Status.Declined -> stringResource(R.string.call_status_declined)
                // Unanswered covers both sides of a call, so it reads as missed for an incoming
                // call and as no answer for an outgoing one.
                Status.Unanswered -> stringResource(if (incoming) R.string.call_status_missed else R.string.call_status_no_answer)
                Status.Ended -> stringResource(R.string.call_status_ended)
                // The failure text is formatted into the message, or an empty argument when no
                // failure was recorded.
                Status.Failed -> stringResource(R.string.call_status_failed, call.failure.orEmpty())
            },
        )
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // Branches are checked in order. A ringing incoming call gets Answer and Decline. Any
            // other ongoing call, including an outgoing one still ringing, gets Hang up, and an
            // ended call gets Close.
            when {
                incoming && call.status == Status.Ringing -> {
                    Button(onClick = state.onAnswer) { Text(stringResource(R.string.call_answer)) }
                    OutlinedButton(onClick = state.onDecline) { Text(stringResource(R.string.call_decline)) }
                }
                call.isOngoing -> Button(onClick = state.onHangUp) { Text(stringResource(R.string.call_hang_up)) }
                else -> OutlinedButton(onClick = state.onClose) { Text(stringResource(R.string.call_close)) }
            }
        }
    }
}
