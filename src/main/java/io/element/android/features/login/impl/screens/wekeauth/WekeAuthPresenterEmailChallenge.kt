/*
 * Holds two sign-in helpers: one asks RootPresenter for an email code challenge for this attempt,
 * and the other runs an attempt's work and maps its failures onto screen state. Each write in the
 * guard first checks that generation still equals attempt, so a superseded attempt that fails late
 * leaves the current screen untouched.
 */
package io.element.android.features.login.impl.screens.wekeauth

import android.content.Context
import androidx.compose.runtime.MutableState
import com.weke.chat.R
import io.element.android.appnav.root.RootPresenter
import java.util.concurrent.CancellationException

suspend fun WekeAuthPresenterEmailChallenge(
    email: String,
    presenter: RootPresenter,
    generation: MutableState<Int>,
    challengeId: MutableState<String?>,
    telegramUrl: MutableState<String?>,
    codeLocked: MutableState<Boolean>,
    step: MutableState<WekeAuthStep>,
    inputGeneration: MutableState<Int>,
    attempt: Int,
) {
    RootPresenter.`_access$present$requestChallenge`(presenter, generation, challengeId, telegramUrl, codeLocked, step, inputGeneration, WekeAuthChannel.Email, email, attempt)
}

// Runs one sign-in attempt; its failures only touch the screen while it is still the current attempt.
suspend fun WekeAuthPresenterGuardAuthentication(
    block: suspend (Int) -> Unit,
    attempt: Int,
    generation: MutableState<Int>,
    codeLocked: MutableState<Boolean>,
    context: Context,
    error: MutableState<String?>,
    canCancel: MutableState<Boolean>,
    step: MutableState<WekeAuthStep>,
    busy: MutableState<Boolean>,
) {
    try {
        block(attempt)
    } catch (cause: CancellationException) {
        // Cancellation is rethrown before the general Exception clause can catch it, so a
        // cancelled attempt shows no error and the coroutine still ends as cancelled.
        throw cause
    } catch (cause: WekeOtpException) {
        if (generation.value == attempt) {
            val reason = cause.error
            // Only a locked or expired code locks the input; any other OTP error, such as a wrong
            // code, sets the lock back to false so the user can retry.
            codeLocked.value = reason == WekeOtpError.CODE_LOCKED || reason == WekeOtpError.CODE_EXPIRED
            error.value = RootPresenter.`present$friendly`(context, cause)
        }
    } catch (cause: Exception) {
        if (generation.value == attempt) {
            error.value = RootPresenter.`present$message`(context, R.string.error_weke_auth_sign_in)
            canCancel.value = true
            if (step.value == WekeAuthStep.Preparing || step.value == WekeAuthStep.Pin) {
                step.value = WekeAuthStep.Code
            }
        }
    } finally {
        if (generation.value == attempt) {
            busy.value = false
        }
    }
}
