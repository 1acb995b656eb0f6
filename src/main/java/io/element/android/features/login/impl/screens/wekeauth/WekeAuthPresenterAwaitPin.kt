/*
 * Suspends a sign-in until the user submits a PIN. It installs a fresh waiter and switches the
 * screen to the PIN step, showing any preparation error. It returns the submitted PIN once
 * SubmitPin completes the waiter.
 */
package io.element.android.features.login.impl.screens.wekeauth

import android.content.Context
import androidx.compose.runtime.MutableState
import io.element.android.appnav.root.RootPresenter
import kotlinx.coroutines.CompletableDeferred

suspend fun WekeAuthPresenterAwaitPin(
    isNew: Boolean,
    pinWaiter: MutableState<CompletableDeferred<WekePinSubmission>?>,
    inputGeneration: MutableState<Int>,
    isNewUser: MutableState<Boolean>,
    step: MutableState<WekeAuthStep>,
    context: Context,
    error: MutableState<String?>,
    busy: MutableState<Boolean>,
    preparationError: WekePreparationError?,
): String {
    val waiter = CompletableDeferred<WekePinSubmission>()
    pinWaiter.value = waiter
    inputGeneration.value += 1
    isNewUser.value = isNew
    step.value = WekeAuthStep.Pin
    error.value = preparationError?.let { RootPresenter.`_access$present$preparationError`(context, it) }
    busy.value = false
    // The identity check in finally keeps this call from clearing a newer waiter installed by a
    // later call.
    try {
        return waiter.await().pin
    } finally { if (pinWaiter.value === waiter) pinWaiter.value = null }
}
