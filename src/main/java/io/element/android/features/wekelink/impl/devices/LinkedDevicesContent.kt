/*
 * Builds the linked devices screen's top bar, body and row parts as composable lambdas and draws
 * the body from a LinkedDevicesState. The body shows the device list whenever any data exists,
 * else a failure row with refresh, else a loading row. Rows come from LinkedDevicesViewKt, called
 * directly with the current composer, and every user action except linking a new device goes out
 * through state.eventSink as a Revoke or Refresh event.
 */
@file:JvmName("LinkedDevicesContent")

package io.element.android.features.wekelink.impl.devices

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weke.chat.R
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.wekelink.WekeDevice

// The linked devices screen's top bar, body and list item parts, which LinkedDevicesViewKt uses.

@JvmName("linkedDevicesTopBar")
fun linkedDevicesTopBar(onBackClick: () -> Unit): @Composable () -> Unit = { LinkedDevicesTopBar(onBackClick) }

// Composable, so that the content lambda is remembered and follows the state, as the scaffold's
// caller marks it static.
@Composable
@JvmName("linkedDevicesContent")
internal fun linkedDevicesContent(onLinkNewClick: () -> Unit, state: LinkedDevicesState): @Composable (PaddingValues) -> Unit = { padding ->
    LinkedDevicesBody(onLinkNewClick, state, padding)
}

/**
 * Falls back to the device id when the display name is blank or only whitespace.
 */
@JvmName("deviceHeadline")
fun deviceHeadline(device: WekeDevice): @Composable () -> Unit = { Text(device.displayName.ifBlank { device.deviceId }) }

@JvmName("thisDeviceLine")
fun thisDeviceLine(): @Composable () -> Unit = { Text(stringResource(R.string.weke_linked_devices_this_device)) }

/**
 * The label arrives already resolved, so this lambda reads no resources.
 */
@JvmName("deviceAction")
fun deviceAction(onAction: () -> Unit, actionLabel: String): @Composable () -> Unit = {
    TextButton(onClick = onAction) { Text(actionLabel) }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LinkedDevicesTopBar(onBackClick: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.weke_linked_devices_title)) },
        navigationIcon = { TextButton(onClick = onBackClick) { Text(stringResource(R.string.weke_link_action_back)) } },
    )
}

/**
 * The device area and the error text sit above the link button in a column padded by the scaffold
 * insets.
 */
@Composable
private fun LinkedDevicesBody(onLinkNewClick: () -> Unit, state: LinkedDevicesState, padding: PaddingValues) {
    Column(Modifier.padding(padding)) {
        // dataOrNull also yields the previous list while Loading or Failure, so an existing list
        // stays visible during a refresh or after a failed reload.
        val devices = state.devices.dataOrNull()
        // Order matters: any data wins, then a Failure without data, and Uninitialized or Loading
        // without data fall to the loading row.
        when {
            devices != null -> {
                // Resolved once outside the loop and shared by every row.
                val revokeLabel = stringResource(R.string.weke_linked_devices_revoke)
                // Revoke is enabled only when the presenter offers it and none is running, so one
                // running revoke disables every row; each row sends Revoke with its own deviceId.
                devices.forEach { device ->
                    LinkedDevicesViewKt.DeviceRow(
                        device,
                        state.revokeAvailable && state.revoking == null,
                        revokeLabel,
                        { state.eventSink(`LinkedDevicesEvent$Revoke`(device.deviceId)) },
                        currentComposer,
                        0,
                    )
                }
            }
            // Reached only when the load failed with no earlier data; its action sends Refresh.
            state.devices is AsyncData.Failure -> LinkedDevicesViewKt.FailedRow({ state.eventSink(`LinkedDevicesEvent$Refresh`.INSTANCE) }, currentComposer, 0)
            else -> LinkedDevicesViewKt.LoadingRow(0, currentComposer)
        }
        // error holds a string resource id and stays shown until the next revoke clears it.
        state.error?.let { Text(stringResource(it), color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(16.dp)) }
        // Shown in every load state, after any error text.
        Button(onClick = onLinkNewClick, modifier = Modifier.padding(16.dp)) { Text(stringResource(R.string.weke_linked_devices_link_new)) }
    }
}
