/*
 * Cleanup result for the auth screen's DisposableEffect. On dispose it cancels the running sign-in
 * job and both pending waiters, then overwrites the characters of a granted move PIN with zero
 * chars.
 */
package io.element.android.features.login.impl.screens.wekeauth

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import io.element.android.libraries.wekelink.InitiateStep
import io.element.android.libraries.wekelink.InitiateStep.Granted
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

// Cancels pending sign-in work and wipes a granted move PIN when the screen leaves composition.
class WekeAuthDisposable(
    private val authJob: MutableState<Job?>,
    private val pinWaiter: MutableState<CompletableDeferred<WekePinSubmission>?>,
    private val retryWaiter: MutableState<CompletableDeferred<Unit>?>,
    private val moveStep: MutableState<InitiateStep?>,
) : DisposableEffectResult {
    override fun dispose() {
        authJob.value?.cancel()
        // Cancelling a waiter makes a coroutine suspended in its await() resume with a
        // CancellationException instead of waiting forever.
        pinWaiter.value?.cancel()
        retryWaiter.value?.cancel()
        (moveStep.value as? Granted)?.pin?.fill('\u0000')
    }
}
