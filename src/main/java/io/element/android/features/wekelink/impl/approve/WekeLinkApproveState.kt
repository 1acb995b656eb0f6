/*
 * Snapshot the approve presenter returns on each composition: intended mode, current approver
 * step, camera permission state and the event sink.
 */
package io.element.android.features.wekelink.impl.approve

import io.element.android.libraries.permissions.api.PermissionsState
import io.element.android.libraries.wekelink.ApproveStep
import io.element.android.libraries.wekelink.WekeLinkMode

internal data class WekeLinkApproveState(
    val intendedMode: WekeLinkMode,
    val step: ApproveStep,
    val cameraPermissionState: PermissionsState,
    val eventSink: (WekeLinkApproveEvent) -> Unit,
)
