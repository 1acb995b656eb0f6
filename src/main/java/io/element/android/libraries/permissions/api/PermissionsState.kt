package io.element.android.libraries.permissions.api

/** Whether one runtime permission is granted; eventSink asks for it. */
data class PermissionsState(
    val permission: String,
    val permissionGranted: Boolean,
    val eventSink: (PermissionsEvent) -> Unit,
)
