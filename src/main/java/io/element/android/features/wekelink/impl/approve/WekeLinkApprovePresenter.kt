/*
 * Builds the state for the approve screen from the approver's step flow, the intended mode and the
 * camera permission state, and routes UI events back to the approver. A scan starts an approval
 * only while the step is Idle, and a PIN is handed over as a char array. The flow finishes through
 * onFinished when the step becomes Done, or on Cancel or Confirm.
 */
package io.element.android.features.wekelink.impl.approve

import android.Manifest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import dev.zacsweers.metro.Assisted
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.AssistedInject
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.permissions.api.PermissionsEvent
import io.element.android.libraries.permissions.api.PermissionsPresenter
import io.element.android.libraries.wekelink.ApproveStep
import io.element.android.libraries.wekelink.WekeLinkApprover
import io.element.android.libraries.wekelink.WekeLinkMode
import kotlinx.coroutines.launch

@AssistedInject
internal class WekeLinkApprovePresenter(
    @Assisted private val intendedMode: WekeLinkMode,
    @Assisted private val onFinished: () -> Unit,
    private val repository: WekeLinkApprover,
    private val permissionsPresenterFactory: PermissionsPresenter.Factory,
) : Presenter<WekeLinkApproveState> {
    @AssistedFactory
    fun interface Factory {
        fun create(intendedMode: WekeLinkMode, onFinished: () -> Unit): WekeLinkApprovePresenter
    }

    @Composable
    override fun present(): WekeLinkApproveState {
        val coroutineScope = rememberCoroutineScope()
        // Collecting the flow recomposes on each step change, so the returned state and the Done
        // check below always see the latest step.
        val step by repository.step.collectAsState()

        // Keyed on step, so the effect runs again on each change and calls onFinished as soon as
        // the approver reports Done.
        LaunchedEffect(step) {
            if (step is ApproveStep.Done) onFinished()
        }

        // A child permissions presenter tracks the camera permission, and RequestCamera forwards
        // to its sink.
        val cameraPermissionState = permissionsPresenterFactory.create(Manifest.permission.CAMERA).present()

        fun handleEvent(event: WekeLinkApproveEvent) {
            when (event) {
                WekeLinkApproveEvent.RequestCamera -> cameraPermissionState.eventSink(PermissionsEvent.RequestPermissions)
                is WekeLinkApproveEvent.Scanned -> coroutineScope.launch {
                    // Only start a new approval when none is in progress
                    if (repository.step.value is ApproveStep.Idle) {
                        // The check reads the flow's value when the coroutine runs, not the
                        // collected step, so a scan that arrives while an approval is under way is
                        // dropped.
                        repository.onScanned(event.text)
                    }
                }
                is WekeLinkApproveEvent.SubmitPin -> coroutineScope.launch {
                    // The PIN reaches the approver as a CharArray rather than a String.
                    repository.onPin(event.pin.toCharArray())
                }
                // Neither Cancel nor Confirm tells the approver anything here; both only end the
                // flow.
                WekeLinkApproveEvent.Cancel -> onFinished()
                WekeLinkApproveEvent.Confirm -> onFinished()
            }
        }

        // handleEvent is defined again on each composition, so the sink always uses the current
        // permission state.
        return WekeLinkApproveState(
            intendedMode = intendedMode,
            step = step,
            cameraPermissionState = cameraPermissionState,
            eventSink = ::handleEvent,
        )
    }
}
