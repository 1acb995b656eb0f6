/*
 * Finishes a sign-in attempt. It verifies the submitted code with the OTP client, then sets the
 * homeserver and logs in with the session token. The account is prepared inside the login callback
 * via WekeAuthPresenterPrepare. Failures from verification, setHomeserver or login are thrown to
 * the caller.
 */
package io.element.android.features.login.impl.screens.wekeauth

import android.content.Context
import androidx.compose.runtime.MutableState
import io.element.android.appnav.root.RootPresenter
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

suspend fun WekeAuthPresenterSignIn(
    selected: WekeAuthChannel,
    presenter: RootPresenter,
    identity: String,
    challenge: String?,
    event: WekeAuthEvent,
    generation: MutableState<Int>,
    codeLocked: MutableState<Boolean>,
    step: MutableState<WekeAuthStep>,
    pinWaiter: MutableState<CompletableDeferred<WekePinSubmission>?>,
    inputGeneration: MutableState<Int>,
    isNewUser: MutableState<Boolean>,
    context: Context,
    error: MutableState<String?>,
    busy: MutableState<Boolean>,
    retryWaiter: MutableState<CompletableDeferred<Unit>?>,
    canCancel: MutableState<Boolean>,
    attempt: Int,
) {
    val authenticationService = presenter.crashDetectionPresenter as RustMatrixAuthenticationService
    val otpService = presenter.appErrorStateService as WekeOtpClient
    // 1) Verify the one-time code over the channel it was sent to.
    val session: WekeOtpSession = when (selected) {
        // Email codes go to verifyEmail, while phone and Telegram both use verify. The event is a
        // SubmitCode here, since only that branch of the event handler launches this function.
        WekeAuthChannel.Email -> otpService.verifyEmail(identity, challenge, (event as WekeAuthEvent.SubmitCode).code)
        else -> otpService.verify(identity, challenge, (event as WekeAuthEvent.SubmitCode).code)
    }
    currentCoroutineContext().ensureActive()
    // A cancelled or superseded attempt stops right after verifying and leaves codeLocked and the
    // step untouched.
    if (generation.value != attempt) return
    // The code is used up once verified.
    codeLocked.value = true

    // 2) Point the client at the homeserver, then log in with the session token. The account is
    //    prepared inside the login callback.
    authenticationService.setHomeserver("https://homeserver.example").getOrThrow()
    step.value = WekeAuthStep.Preparing
    // getOrThrow turns a failed Result into a thrown exception, which ends this attempt.
    authenticationService.loginWithJwt(session.token) { client ->
        WekeAuthPresenterPrepare(client, attempt, pinWaiter, inputGeneration, isNewUser, step, context, error, busy, retryWaiter, generation, canCancel)
    }.getOrThrow()
}
