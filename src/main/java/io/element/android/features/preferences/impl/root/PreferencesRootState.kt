package io.element.android.features.preferences.impl.root

import io.element.android.features.logout.api.direct.DirectLogoutState

/** The settings root: the user, the phone visibility switch with its request's state, the stored accounts and the sign-out. */
data class PreferencesRootState(
    val userId: String,
    val showPhone: Boolean,
    val phoneVisibilityLoading: Boolean,
    val phoneVisibilityError: Boolean,
    /** The user ids of the stored sessions, this one among them. */
    val accounts: List<String>,
    val directLogoutState: DirectLogoutState,
    val eventSink: (PreferencesRootEvent) -> Unit,
)
