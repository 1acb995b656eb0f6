package io.element.android.features.logout.api.direct

sealed interface DirectLogoutEvents {
    /** Signs out; with [ignoreSdkError] the session is dropped even when the server call fails. */
    data class Logout(val ignoreSdkError: Boolean) : DirectLogoutEvents

    data object CloseDialogs : DirectLogoutEvents
}
