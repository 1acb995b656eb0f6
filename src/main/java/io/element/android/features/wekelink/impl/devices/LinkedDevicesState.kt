package io.element.android.features.wekelink.impl.devices

import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.wekelink.WekeDevice

/**
 * Devices load asynchronously. revoking is null while no revoke runs.
 */
internal data class LinkedDevicesState(
    val devices: AsyncData<List<WekeDevice>>,
    /** Whether linked devices can be revoked. */
    val revokeAvailable: Boolean,
    /** Device id currently being revoked. */
    val revoking: String?,
    val error: Int?,
    val eventSink: (LinkedDevicesEvent) -> Unit,
)
