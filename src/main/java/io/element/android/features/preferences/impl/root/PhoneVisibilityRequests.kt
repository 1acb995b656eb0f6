/*
 * Loads the user's phone-visibility flag from the profile client and mirrors the request's
 * progress into Compose state holders. Both functions set loading, clear error, and call
 * getProfile with the current user's id. On success they store showPhone, set loaded and clear
 * unconfirmed. On failure they set error and clear loaded. A failed cast of profileClient happens
 * inside runCatching, so it is handled like a failed request.
 */
package io.element.android.features.preferences.impl.root

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import io.element.android.features.home.impl.HomePresenter
import io.element.android.features.userprofile.impl.WekeProfileClientImpl
import io.element.android.libraries.matrix.api.user.MatrixUser
import kotlinx.coroutines.CancellationException

internal suspend fun fetchPhoneVisibility(
    presenter: HomePresenter,
    matrixUser: State<MatrixUser>,
    showPhone: MutableState<Boolean>,
    loading: MutableState<Boolean>,
    error: MutableState<Boolean>,
    loaded: MutableState<Boolean>,
    unconfirmed: MutableState<Boolean>
) {
    // Raising loading before the call is what makes refreshPhoneVisibility skip while this request
    // runs; this function itself never checks it.
    loading.value = true
    error.value = false
    runCatching {
        (presenter.profileClient as WekeProfileClientImpl)
            .getProfile(matrixUser.value.userId)
    }.onSuccess { profile ->
        showPhone.value = profile.showPhone
        loaded.value = true
        // unconfirmed is cleared only on success; a failure leaves it as it was.
        unconfirmed.value = false
    }.onFailure {
        // Rethrown so that cancelling the coroutine is not reported as an error; loading ends
        // first, so that a later retry still runs.
        if (it is CancellationException) { loading.value = false; throw it }
        error.value = true
        // showPhone keeps its last value on failure; only loaded drops.
        loaded.value = false
    }
    // Reached after success or a non-cancellation failure; the cancellation path clears loading
    // itself before rethrowing.
    loading.value = false
}

// Same as fetchPhoneVisibility, but does nothing while a request is already running.
internal suspend fun refreshPhoneVisibility(
    presenter: HomePresenter,
    matrixUser: State<MatrixUser>,
    showPhone: MutableState<Boolean>,
    loading: MutableState<Boolean>,
    error: MutableState<Boolean>,
    loaded: MutableState<Boolean>,
    unconfirmed: MutableState<Boolean>
) {
    // The guard reads the same flag that fetchPhoneVisibility raises, so a refresh made while
    // either function is mid-request returns without touching any state.
    if (loading.value) return
    loading.value = true
    error.value = false
    runCatching {
        (presenter.profileClient as WekeProfileClientImpl)
            .getProfile(matrixUser.value.userId)
    }.onSuccess { profile ->
        showPhone.value = profile.showPhone
        loaded.value = true
        unconfirmed.value = false
    }.onFailure {
        if (it is CancellationException) { loading.value = false; throw it }
        error.value = true
        loaded.value = false
    }
    loading.value = false
}
