/*
 * Turns the sign-out's AsyncAction into at most one AlertDialog per composition. The caller owns
 * the state and moves it between steps through the three callbacks, and the dialog only renders
 * whatever state it is given.
 */
package io.element.android.features.logout.impl.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.element.android.libraries.architecture.AsyncAction

/**
 * The dialogs of a sign-out: asks to confirm, shows progress, and on failure offers to sign out
 * anyway (forced) or to cancel.
 */
@Composable
fun LogoutActionDialog(
    state: AsyncAction<*>,
    onConfirmClick: () -> Unit,
    onForceLogoutClick: () -> Unit,
    onDismissDialog: () -> Unit,
) {
    // Each state picks its own dialog. For Failure the error's message is shown, or a fixed text
    // when that message is null.
    when (state) {
        // Before confirmation is asked for, and after a successful sign-out, nothing is drawn.
        AsyncAction.Uninitialized, is AsyncAction.Success -> Unit
        is AsyncAction.Confirming -> AlertDialog(
            onDismissRequest = onDismissDialog,
            title = { Text("Sign out") },
            text = { Text("Are you sure you want to sign out?") },
            confirmButton = { TextButton(onClick = onConfirmClick) { Text("Sign out") } },
            dismissButton = { TextButton(onClick = onDismissDialog) { Text("Cancel") } },
        )
        // onDismissRequest does nothing, so a back press or an outside tap can't close the
        // progress dialog. confirmButton is an empty slot because AlertDialog requires one.
        AsyncAction.Loading -> AlertDialog(
            onDismissRequest = {},
            confirmButton = {},
            text = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    CircularProgressIndicator()
                    // The start padding keeps the text 16dp clear of the spinner in the row.
                    Text("Signing out…", modifier = Modifier.padding(start = 16.dp))
                }
            },
        )
        is AsyncAction.Failure -> AlertDialog(
            onDismissRequest = onDismissDialog,
            title = { Text("Sign out failed") },
            text = { Text(state.error.message ?: "Couldn't sign you out.") },
            confirmButton = { TextButton(onClick = onForceLogoutClick) { Text("Sign out anyway") } },
            dismissButton = { TextButton(onClick = onDismissDialog) { Text("Cancel") } },
        )
    }
}
