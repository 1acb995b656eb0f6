/*
 * Keeps the list, the device being revoked, the last error id and a load counter in remembered
 * Compose state; bumping the counter restarts the loading effect. Revokes run in the remembered
 * coroutine scope and finish by bumping the same counter, so list loading has a single path.
 */
package io.element.android.features.wekelink.impl.devices

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import com.weke.chat.R
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.wekelink.WekeDevice
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch

/**
 * The linked devices of the session: loaded on entry and on Refresh; Revoke removes one device
 * (only offered when [revokeDevice] is given) and loads the list again.
 */
@Composable
internal fun presentLinkedDevices(
    loadDevices: suspend () -> List<WekeDevice>,
    revokeDevice: (suspend (String) -> Unit)?,
): LinkedDevicesState {
    val coroutineScope = rememberCoroutineScope()
    var devices by remember { mutableStateOf<AsyncData<List<WekeDevice>>>(AsyncData.Uninitialized) }
    var revoking by remember { mutableStateOf<String?>(null) }
    var error by remember { mutableStateOf<Int?>(null) }
    // Key of the loading effect: each increment cancels any running load and starts a fresh one.
    var loads by remember { mutableIntStateOf(0) }

    LaunchedEffect(loads) {
        // The previous list is carried into Loading so the UI can still show it.
        devices = AsyncData.Loading(devices.dataOrNull())
        devices = try {
            AsyncData.Success(loadDevices())
        } catch (e: CancellationException) {
            // A cancellation, from a key change or leaving composition, is rethrown rather than
            // stored as a Failure.
            throw e
        } catch (e: Exception) {
            // devices is still Loading here, so its dataOrNull gives the list from before this
            // load began.
            AsyncData.Failure(e, devices.dataOrNull())
        }
    }

    fun handleEvent(event: LinkedDevicesEvent) {
        when (event) {
            is `LinkedDevicesEvent$Refresh` -> loads++
            is `LinkedDevicesEvent$Revoke` -> {
                val revoke = revokeDevice ?: return
                // One revoke at a time: a second Revoke while one runs is dropped, not queued.
                if (revoking != null) return
                revoking = event.deviceId
                // A new revoke clears the error left by the previous one.
                error = null
                coroutineScope.launch {
                    try {
                        revoke(event.deviceId)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (_: Exception) {
                        // Every failure maps to the generic unknown-error string; the exception
                        // itself is not kept.
                        error = R.string.weke_link_err_unknown
                    }
                    // Reached after success or failure, so a reload follows every completed revoke
                    // attempt.
                    revoking = null
                    loads++
                }
            }
        }
    }

    // revokeAvailable reflects only whether a revoke function was supplied.
    return LinkedDevicesState(
        devices = devices,
        revokeAvailable = revokeDevice != null,
        revoking = revoking,
        error = error,
        eventSink = ::handleEvent,
    )
}
