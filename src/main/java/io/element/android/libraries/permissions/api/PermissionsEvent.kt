package io.element.android.libraries.permissions.api

sealed interface PermissionsEvent {
    /** Ask the system for the permission. */
    data object RequestPermissions : PermissionsEvent
}
