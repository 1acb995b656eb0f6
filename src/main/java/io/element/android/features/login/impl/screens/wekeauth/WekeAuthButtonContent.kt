/*
 * Builds the row content of the auth screen's action buttons as a composable lambda chosen by an
 * integer kind. Every branch shows a 20 dp high progress indicator while state.busy is true and a
 * text label otherwise, so a button shows a spinner in place of its label during a request.
 */
package io.element.android.features.login.impl.screens.wekeauth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weke.chat.R

/**
 * Content of the auth action buttons: a progress indicator while busy, else the label selected by [kind].
 */
fun wekeAuthButtonContent(state: WekeAuthState, kind: Int): @Composable RowScope.() -> Unit = {
    when (kind) {
        // Kind 0 is the email-send button, labelled from a string resource.
        0 -> {
            if (state.busy) {
                CircularProgressIndicator(modifier = Modifier.height(20.dp))
            } else {
                Text(stringResource(R.string.screen_weke_auth_send_email))
            }
        }
        // Kind 1 is the Telegram button, also labelled from a string resource.
        1 -> {
            if (state.busy) {
                CircularProgressIndicator(modifier = Modifier.height(20.dp))
            } else {
                Text(stringResource(R.string.screen_weke_auth_continue_telegram))
            }
        }
        2 -> {
            if (state.busy) {
                CircularProgressIndicator(modifier = Modifier.height(20.dp))
            } else {
                // Kinds 2 and 3 use literal labels rather than string resources.
                Text("Continue")
            }
        }
        3 -> {
            if (state.busy) {
                CircularProgressIndicator(modifier = Modifier.height(20.dp))
            } else {
                Text("Verify")
            }
        }
        else -> {
            // Any kind outside 0 to 3, such as 7 or -1, lands here and shows the code-sending
            // label.
            if (state.busy) {
                CircularProgressIndicator(modifier = Modifier.height(20.dp))
            } else {
                Text("Send code")
            }
        }
    }
}
