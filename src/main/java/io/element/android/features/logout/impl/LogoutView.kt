/*
 * Renders the account deactivation screen from an AccountDeactivationState and keeps no state of
 * its own, so every user action goes back out through state.eventSink, apart from Back, which
 * calls onBack. Typing sends a SetPassword event, and the Deactivate button sends
 * DeactivateAccount(false). The state's accountDeactivationAction chooses what appears below the
 * button: a spinner, a confirmation dialog, or an error dialog whose Retry sends
 * DeactivateAccount(true). Dismissing either dialog sends CloseDialogs.
 */
package io.element.android.features.logout.impl

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import io.element.android.libraries.architecture.AsyncAction

/** The account deactivation screen: the password, the deactivate button, and its confirm, progress and error states. */
@Composable
fun AccountDeactivationView(
    state: AccountDeactivationState,
    onBack: () -> Unit,
    modifier: Modifier,
) {
    // Held in a local val so the button's enabled check and the when below read one value, and so
    // the Failure branch can smart-cast it to reach action.error.
    val action = state.accountDeactivationAction
    Column(
        modifier = modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        TextButton(onClick = onBack) { Text("Back") }
        Text("Deactivate account", style = MaterialTheme.typography.headlineSmall)
        Text("Deactivating your account is permanent. Enter your password to confirm.")
        OutlinedTextField(
            value = state.password,
            onValueChange = { state.eventSink(`AccountDeactivationEvents$SetPassword`(it)) },
            label = { Text("Password") },
            visualTransformation = PasswordVisualTransformation(),
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        // Enabled only with a non-empty password and no request in flight: an empty field, or a
        // Loading action, disables it, so a second tap cannot send another request.
        Button(
            onClick = { state.eventSink(AccountDeactivationEvents.DeactivateAccount(false)) },
            enabled = state.password.isNotEmpty() && action != AsyncAction.Loading,
            modifier = Modifier.fillMaxWidth(),
        ) { Text("Deactivate") }
        // Any action other than the three handled here shows nothing under the button.
        when (action) {
            AsyncAction.Loading -> CircularProgressIndicator()
            // The dialog's confirm sends the same DeactivateAccount(false) as the main button;
            // only Retry in the failure dialog passes true.
            AsyncAction.Confirming -> AlertDialog(
                onDismissRequest = { state.eventSink(AccountDeactivationEvents.CloseDialogs) },
                title = { Text("Deactivate account") },
                text = { Text("Are you sure you want to deactivate your account?") },
                confirmButton = {
                    TextButton(onClick = { state.eventSink(AccountDeactivationEvents.DeactivateAccount(false)) }) { Text("Deactivate") }
                },
                dismissButton = {
                    TextButton(onClick = { state.eventSink(AccountDeactivationEvents.CloseDialogs) }) { Text("Cancel") }
                },
            )
            is AsyncAction.Failure -> AlertDialog(
                onDismissRequest = { state.eventSink(AccountDeactivationEvents.CloseDialogs) },
                title = { Text("Deactivation failed") },
                text = { Text(action.error.message ?: action.error.toString()) },
                confirmButton = {
                    TextButton(onClick = { state.eventSink(AccountDeactivationEvents.DeactivateAccount(true)) }) { Text("Retry") }
                },
                dismissButton = {
                    TextButton(onClick = { state.eventSink(AccountDeactivationEvents.CloseDialogs) }) { Text("Cancel") }
                },
            )
            else -> Unit
        }
    }
}
