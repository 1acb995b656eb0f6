/*
 * Turns a JoinRoomState into a screen whose one button sends JoinRoomEvents.JoinRoom. The
 * joinFailed flag alone decides whether that button is Join or the Retry beside the error, so
 * retrying is just joining again.
 */
package io.element.android.features.joinroom.impl

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weke.chat.R
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.theme.components.Text

/** The room's name and topic, then Join, or the failed join's error and Retry (worded as on the space screen). */
@Composable
fun JoinRoomView(state: JoinRoomState, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text(state.name, color = ElementTheme.colors.textPrimary, style = ElementTheme.typography.fontHeadingMdBold)
        // A null topic emits nothing, so no blank line sits between the name and the action.
        state.topic?.let { Text(it, color = ElementTheme.colors.textSecondary) }
        if (state.joinFailed) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The weight gives the message whatever width Retry leaves, so a long room name
                // wraps instead of pushing the button off the row. The name goes in as the
                // string's format argument.
                Text(stringResource(R.string.space_join_failed, state.name), modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.error)
                TextButton(onClick = { state.eventSink(JoinRoomEvents.JoinRoom) }) { Text(stringResource(R.string.space_retry)) }
            }
        } else {
            Button(onClick = { state.eventSink(JoinRoomEvents.JoinRoom) }, modifier = Modifier.padding(top = 12.dp)) {
                Text(stringResource(R.string.join_room_join))
            }
        }
    }
}
