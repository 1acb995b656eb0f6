/*
 * Draws the device approval screen: a top bar and a body that the view places in its scaffold
 * through the approveTopBar and approveContent lambdas. The body is picked by the state's current
 * ApproveStep, so the presenter drives every screen change by updating that one field. User input
 * leaves only as events through state.eventSink (Scanned with the decoded QR text, SubmitPin with
 * the typed digits) or through three callbacks built from the state with codes 0, 1 and 2, held as
 * requestCamera, cancel and confirm. The PIN is kept locally and reaches the presenter only when
 * the confirm button is pressed.
 */
@file:JvmName("WekeLinkApproveContent")

package io.element.android.features.wekelink.impl.approve

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.weke.chat.R
import io.element.android.libraries.wekelink.ApproveStep
import io.element.android.libraries.wekelink.WekeLinkMode
import standin.camera.QrCodeScanner

// The approve screen's top bar and body, which WekeLinkApproveView puts in its scaffold.

@JvmName("approveTopBar")
internal fun approveTopBar(intendedMove: Boolean, backBlocked: Boolean, onBack: () -> Unit): @Composable () -> Unit = {
    ApproveTopBar(intendedMove, backBlocked, onBack)
}

// Composable, so that the content lambda is remembered and follows the state, as the scaffold's
// caller marks it static.
@Composable
@JvmName("approveContent")
internal fun approveContent(state: WekeLinkApproveState, intendedMove: Boolean, onBack: () -> Unit): @Composable (PaddingValues) -> Unit = { padding ->
    ApproveContent(state, intendedMove, onBack, padding)
}

/**
 * TopAppBar is experimental in Material 3, hence the opt-in; the title depends only on
 * intendedMove, not on the mode of the scanned request.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ApproveTopBar(intendedMove: Boolean, backBlocked: Boolean, onBack: () -> Unit) {
    // With backBlocked set the navigation slot is empty, leaving the bar with only its title.
    TopAppBar(
        title = { Text(stringResource(if (intendedMove) R.string.weke_link_approve_title_move else R.string.weke_link_approve_title_web)) },
        navigationIcon = {
            // While the account is being moved off this phone, there is no way back.
            if (!backBlocked) TextButton(onClick = onBack) { Text(stringResource(R.string.weke_link_action_back)) }
        },
    )
}

/**
 * Renders one block per ApproveStep inside a column padded by the scaffold insets plus 16.dp,
 * centred, with 12.dp between children.
 */
@Composable
private fun ApproveContent(state: WekeLinkApproveState, intendedMove: Boolean, onBack: () -> Unit, padding: PaddingValues) {
    // The three callbacks differ only in the integer code passed with the state: 0, 1 and 2; they
    // are rebuilt at each recomposition.
    val requestCamera = `WekeLinkApproveViewKt$$ExternalSyntheticLambda5`(state, 0)
    val cancel = `WekeLinkApproveViewKt$$ExternalSyntheticLambda5`(state, 1)
    val confirm = `WekeLinkApproveViewKt$$ExternalSyntheticLambda5`(state, 2)
    Column(
        modifier = Modifier.padding(padding).padding(16.dp).fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Binding step lets each is-branch read deviceLabel, checkCode, mode or reason through a
        // smart cast.
        when (val step = state.step) {
            ApproveStep.Idle -> {
                Text(stringResource(R.string.weke_link_approve_scan))
                // The scanner is composed only while camera permission is granted; otherwise an
                // explanation and a permission button take its place.
                if (state.cameraPermissionState.permissionGranted) {
                    // Every scan result becomes one Scanned event carrying the text; nothing here
                    // filters repeated scans.
                    QrCodeScanner(onScanned = { bytes ->
                        // The scanned bytes are decoded as UTF-8.
                        state.eventSink(WekeLinkApproveEvent.Scanned(String(bytes, Charsets.UTF_8)))
                    })
                } else {
                    Text(stringResource(R.string.weke_link_approve_camera))
                    Button(onClick = { requestCamera() }) { Text(stringResource(R.string.weke_link_approve_allow_camera)) }
                }
                // Cancel is offered at Idle whether or not the camera can be used.
                TextButton(onClick = { cancel() }) { Text(stringResource(R.string.weke_link_action_cancel)) }
            }
            is ApproveStep.NeedPin -> PinEntry(step.deviceLabel, null, null, state, cancel)
            is ApproveStep.Confirm -> PinEntry(
                deviceLabel = step.deviceLabel,
                checkCode = step.checkCode,
                otherMode = (step.mode == WekeLinkMode.MOVE) != intendedMove,
                state = state,
                cancel = cancel,
            )
            // No button is shown while sending, so the body offers no way to cancel or leave.
            ApproveStep.Sending -> {
                CircularProgressIndicator()
                Text(stringResource(R.string.weke_link_approve_sending))
            }
            is ApproveStep.WaitingForNewPhone -> {
                // Like Sending, the waiting step offers no action; the device label is substituted
                // into the waiting text.
                CircularProgressIndicator()
                Text(stringResource(R.string.weke_link_approve_waiting, step.deviceLabel))
            }
            is ApproveStep.Done -> {
                Text(stringResource(R.string.weke_link_approve_done))
                // Done is acknowledged through the confirm callback, code 2.
                Button(onClick = { confirm() }) { Text(stringResource(R.string.weke_link_action_done)) }
            }
            is ApproveStep.Failed -> {
                // The failure reason's ordinal indexes the enum switch mapping table; the table's
                // entry, not the ordinal, picks the case, and any entry outside 1 to 5 falls back
                // to the unknown-error string.
                val message = when (`WekeLinkApproveViewKt$WhenMappings`.`$EnumSwitchMapping$0`[step.reason.ordinal]) {
                    1 -> R.string.weke_link_err_bad_qr
                    2 -> R.string.weke_link_err_expired
                    3 -> R.string.weke_link_err_wrong_account
                    4 -> R.string.weke_link_err_network
                    5 -> R.string.weke_link_err_move_timeout
                    else -> R.string.weke_link_err_unknown
                }
                Text(stringResource(message), color = MaterialTheme.colorScheme.error)
                // From a failure, cancel calls onBack directly instead of the state's cancel
                // callback.
                TextButton(onClick = onBack) { Text(stringResource(R.string.weke_link_action_cancel)) }
            }
        }
    }
}

/**
 * Shared by NeedPin and Confirm: NeedPin passes null for checkCode and otherMode, so only the
 * device label appears above the PIN field.
 */
@Composable
private fun PinEntry(
    deviceLabel: String,
    checkCode: String?,
    otherMode: Boolean?,
    state: WekeLinkApproveState,
    cancel: () -> Any?,
) {
    // rememberSaveable keeps the typed PIN across configuration changes; NeedPin and Confirm call
    // PinEntry from separate call sites, so moving from one to the other starts with an empty PIN.
    var pin by rememberSaveable { mutableStateOf("") }
    // A check code is only present in Confirm; it is shown in headlineMedium under a line naming
    // the device.
    if (checkCode != null) {
        Text(stringResource(R.string.weke_link_approve_check_code, deviceLabel))
        Text(checkCode, style = MaterialTheme.typography.headlineMedium)
    } else {
        Text(deviceLabel)
    }
    // otherMode is true when the request's mode disagrees with intendedMove, e.g. a MOVE request
    // while intendedMove is false; null and false both show nothing.
    if (otherMode == true) Text(stringResource(R.string.weke_link_approve_other_mode), color = MaterialTheme.colorScheme.error)
    // Input is reduced to digits and cut to six, so pasting a12b34567 leaves 123456; the field
    // masks it as a password.
    OutlinedTextField(
        value = pin,
        onValueChange = { value -> pin = value.filter { it.isDigit() }.take(6) },
        label = { Text(stringResource(R.string.weke_link_approve_pin)) },
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        singleLine = true,
    )
    // Enabled only for 4 to 6 digits, e.g. 123 is disabled and 1234 enabled; the PIN string is
    // sent unchanged.
    Button(onClick = { state.eventSink(WekeLinkApproveEvent.SubmitPin(pin)) }, enabled = pin.length in 4..6) {
        Text(stringResource(R.string.weke_link_approve_confirm))
    }
    // Cancel here goes through the state's callback with code 1, unlike the failure branch.
    TextButton(onClick = { cancel() }) { Text(stringResource(R.string.weke_link_action_cancel)) }
}
