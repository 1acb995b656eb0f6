/*
 * Prepares the account on a freshly logged-in client, then puts the screen into its final,
 * non-cancellable preparing state. Two callbacks involve the user: one suspends for a PIN via
 * WekeAuthPresenterAwaitPin, and the other shows a preparation error and suspends until
 * RetryPreparation completes retryWaiter.
 */
package io.element.android.features.login.impl.screens.wekeauth

import android.content.Context
import androidx.compose.runtime.MutableState
import io.element.android.appnav.root.RootPresenter
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.currentCoroutineContext

suspend fun WekeAuthPresenterPrepare(
    client: RustMatrixClient,
    attempt: Int,
    pinWaiter: MutableState<CompletableDeferred<WekePinSubmission>?>,
    inputGeneration: MutableState<Int>,
    isNewUser: MutableState<Boolean>,
    step: MutableState<WekeAuthStep>,
    context: Context,
    error: MutableState<String?>,
    busy: MutableState<Boolean>,
    retryWaiter: MutableState<CompletableDeferred<Unit>?>,
    generation: MutableState<Int>,
    canCancel: MutableState<Boolean>,
) {
    val encryptionService: RustEncryptionService = client.encryptionService
    encryptionService.prepareWekeAccount(
        { isNew, preparationError ->
            WekeAuthPresenterAwaitPin(isNew, pinWaiter, inputGeneration, isNewUser, step, context, error, busy, preparationError)
        },
    ) { preparationError ->
        // Show the failure and wait until the user asks to retry.
        val waiter = CompletableDeferred<Unit>()
        retryWaiter.value = waiter
        step.value = WekeAuthStep.Preparing
        error.value = RootPresenter.`_access$present$preparationError`(context, preparationError)
        busy.value = false
        // Clearing only if it is still this waiter stops a stale finally from removing a newer
        // retry waiter.
        try {
            waiter.await()
        } finally {
            if (retryWaiter.value === waiter) retryWaiter.value = null
        }
    }
    // After preparation returns, a cancelled coroutine or a newer attempt stops here, so a stale
    // attempt never locks the screen.
    currentCoroutineContext().ensureActive()
    if (generation.value != attempt) throw CancellationException("Sign-in changed")
    // With canCancel false, channel switches, moves and GoBack are ignored from here on.
    canCancel.value = false
    busy.value = true
    step.value = WekeAuthStep.Preparing
    error.value = null
}
