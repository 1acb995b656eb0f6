/*
 * Draws the settings root as one scrolling column, built only from a PreferencesRootState and the
 * caller's lambdas, with no state of its own. Taps become PreferencesRootEvent values sent to
 * state.eventSink, a Logout event sent to the direct logout state's own sink, or calls to the
 * navigation lambdas exactly as given. The loading and error flags are only read here, so the
 * spinner, the disabled row and the retry block follow whatever the state's owner sets.
 */
package io.element.android.features.preferences.impl.root

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.weke.chat.R
import io.element.android.features.logout.api.direct.DirectLogoutEvents
import io.element.android.libraries.designsystem.theme.components.Text

/** The settings root: phone visibility, the stored accounts, then the account's actions. */
@Composable
fun PreferencesRootView(
    state: PreferencesRootState,
    onBackClick: () -> Unit,
    onAddAccountClick: () -> Unit,
    onLinkedDevicesClick: () -> Unit,
    onMoveClick: () -> Unit,
    onDeactivateClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Scrolling is applied before the padding, so the 16 dp inset sits inside the scrolled content
    // and moves with it.
    Column(
        modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        TextButton(onClick = onBackClick) { Text(stringResource(R.string.weke_link_action_back)) }
        Text(stringResource(R.string.preferences_title), style = MaterialTheme.typography.headlineSmall)
        Text(state.userId)
        // The whole row is the toggle, so a tap anywhere on it sends SetPhoneVisibility with the
        // flipped value: with showPhone false, a tap sends true. The row is disabled while a
        // request is loading, which stops a second change from being sent before the first one
        // ends.
        Row(
            modifier = Modifier.fillMaxWidth().toggleable(
                value = state.showPhone,
                enabled = !state.phoneVisibilityLoading,
                role = Role.Switch,
                onValueChange = { state.eventSink(SetPhoneVisibility(it, null)) },
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(stringResource(R.string.preferences_show_phone), modifier = Modifier.weight(1f))
            // The switch has no handler of its own and only mirrors showPhone; while a request is
            // loading, a spinner takes its place.
            if (state.phoneVisibilityLoading) CircularProgressIndicator() else Switch(checked = state.showPhone, onCheckedChange = null)
        }
        // The error block does not depend on loading, so it stays until the state's owner clears
        // the flag; retry sends RetryPhoneVisibility, not a new value.
        if (state.phoneVisibilityError) {
            Text(stringResource(R.string.preferences_show_phone_error), color = MaterialTheme.colorScheme.error)
            TextButton(onClick = { state.eventSink(RetryPhoneVisibility) }) { Text(stringResource(R.string.action_try_again)) }
        }
        Text(stringResource(R.string.preferences_accounts), style = MaterialTheme.typography.titleMedium)
        // The entry equal to userId is shown as plain text, and every other entry as a button that
        // sends SwitchToSession with that id; an empty list shows only the heading.
        state.accounts.forEach { account ->
            if (account == state.userId) {
                Text(stringResource(R.string.preferences_this_account, account))
            } else {
                TextButton(onClick = { state.eventSink(SwitchToSession(account)) }) { Text(stringResource(R.string.preferences_switch_account, account)) }
            }
        }
        TextButton(onClick = onAddAccountClick) { Text(stringResource(R.string.preferences_add_account)) }
        TextButton(onClick = onLinkedDevicesClick) { Text(stringResource(R.string.preferences_linked_devices)) }
        TextButton(onClick = onMoveClick) { Text(stringResource(R.string.preferences_move)) }
        TextButton(onClick = onDeactivateClick) { Text(stringResource(R.string.preferences_deactivate)) }
        // Sign-out does not go through state.eventSink but through directLogoutState's own sink.
        TextButton(onClick = { state.directLogoutState.eventSink(DirectLogoutEvents.Logout(false)) }) {
            Text(stringResource(R.string.preferences_sign_out))
        }
    }
}
