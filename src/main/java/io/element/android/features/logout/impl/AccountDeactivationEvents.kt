package io.element.android.features.logout.impl

/** What the deactivation screen sends its presenter; SetPassword is `AccountDeactivationEvents$SetPassword`. */
interface AccountDeactivationEvents {
    data object CloseDialogs : AccountDeactivationEvents

    /** The first press asks for confirmation, the confirmation (or a retry) deactivates. */
    data class DeactivateAccount(val isRetry: Boolean) : AccountDeactivationEvents
}
