/*
 * Turns each screen event into changes on the shared MutableState holders and, for submissions,
 * launches sign-in work on the given scope. Email, phone, code and PIN submissions are validated
 * first, and a failure only sets an error message. A PIN submission starts no work itself; it
 * completes the waiter a suspended sign-in is awaiting. Switching channel, starting a move and
 * going back first call RootPresenter's cancelAuthentication with the auth state holders, then
 * change the step.
 */
package io.element.android.features.login.impl.screens.wekeauth

import android.content.Context
import android.os.Build
import androidx.compose.runtime.MutableState
import com.weke.chat.R
import io.element.android.appnav.root.RootPresenter
import io.element.android.libraries.wekelink.InitiateStep
import io.element.android.libraries.wekelink.WekeLinkInitiator
import io.element.android.libraries.wekelink.WekeLinkMode
import io.element.android.libraries.wekelink.WekeLinkClient
import java.util.regex.Pattern
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WekeAuthPresenterHandleEvent(
    private val canCancel: MutableState<Boolean>,
    private val generation: MutableState<Int>,
    private val inputGeneration: MutableState<Int>,
    private val authJob: MutableState<Job?>,
    private val pinWaiter: MutableState<CompletableDeferred<WekePinSubmission>?>,
    private val retryWaiter: MutableState<CompletableDeferred<Unit>?>,
    private val challengeId: MutableState<String?>,
    private val telegramUrl: MutableState<String?>,
    private val busy: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val codeLocked: MutableState<Boolean>,
    private val channel: MutableState<WekeAuthChannel>,
    private val step: MutableState<WekeAuthStep>,
    private val email: MutableState<String>,
    private val phone: MutableState<String>,
    private val context: Context,
    private val presenter: RootPresenter,
    private val scope: CoroutineScope,
    private val isNewUser: MutableState<Boolean>,
    private val moveJob: MutableState<Job?>,
    private val moveStep: MutableState<InitiateStep?>,
) : (WekeAuthEvent) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(event: WekeAuthEvent) {
        when (event) {
            is WekeAuthEvent.SelectChannel -> if (canCancel.value) {
                RootPresenter.`present$cancelAuthentication`(generation, inputGeneration, authJob, pinWaiter, retryWaiter, challengeId, telegramUrl, busy, canCancel, error, codeLocked)
                val selected = event.channel
                channel.value = selected
                step.value = selected.stepForChannel()
            }
            is WekeAuthEvent.SubmitEmailDraft -> if (!busy.value) {
                // While busy, drafts are ignored rather than overwriting the stored identity.
                email.value = event.email
            }
            is WekeAuthEvent.SubmitTelegramDraft -> if (!busy.value) {
                phone.value = event.input
            }
            is WekeAuthEvent.SubmitPhone, is WekeAuthEvent.SubmitTelegram -> handlePhone(event)
            is WekeAuthEvent.SubmitEmail -> {
                val trimmed = event.email.trim()
                if (!Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matcher(trimmed).matches()) {
                    error.value = RootPresenter.`present$message`(context, R.string.error_weke_auth_email)
                    return
                }
                if (!busy.value) {
                    email.value = trimmed
                    channel.value = WekeAuthChannel.Email
                    // The trimmed address is captured in the lambda, so later drafts do not change
                    // what this attempt sends.
                    RootPresenter.`present$runAuthentication`(scope, busy, generation, error, codeLocked, context, canCancel, step, authJob) { attempt ->
                        WekeAuthPresenterEmailChallenge(trimmed, presenter, generation, challengeId, telegramUrl, codeLocked, step, inputGeneration, attempt)
                    }
                }
            }
            is WekeAuthEvent.SubmitCode -> if (!busy.value && !codeLocked.value && step.value == WekeAuthStep.Code) {
                // A code must be exactly six digits, e.g. "012345". The guard above accepts codes
                // only on the code step while idle and unlocked.
                if (!Pattern.compile("^[0-9]{6}$").matcher(event.code).matches()) {
                    error.value = RootPresenter.`present$message`(context, R.string.error_weke_auth_code)
                    return
                }
                // Channel, identity and challenge id are read before launching, so the attempt
                // verifies against the values present when the code was submitted.
                val selected = channel.value
                val identity = if (selected == WekeAuthChannel.Email) email.value else phone.value
                val challenge = challengeId.value
                RootPresenter.`present$runAuthentication`(scope, busy, generation, error, codeLocked, context, canCancel, step, authJob) { attempt ->
                    WekeAuthPresenterSignIn(selected, presenter, identity, challenge, event, generation, codeLocked, step, pinWaiter, inputGeneration, isNewUser, context, error, busy, retryWaiter, canCancel, attempt)
                }
            }
            is WekeAuthEvent.SubmitPin -> {
                // A PIN is accepted only while a sign-in is suspended in WekeAuthPresenterAwaitPin
                // with a waiter installed, and nothing is busy.
                val waiter = pinWaiter.value
                if (waiter != null && !busy.value) {
                    // New users get stricter rules: 4 to 6 digits, not all one digit, and not in
                    // WekePinRules.weak. For example, "1111" fails because its toSet has one
                    // element. Returning users only need 4 to 6 digits.
                    val problem = if (isNewUser.value) {
                        val weak = WekePinRules.weak
                        val pin = event.pin
                        when {
                            !Pattern.compile("^[0-9]{4,6}$").matcher(pin).matches() -> "Your PIN must be 4 to 6 digits."
                            pin.toSet().size == 1 || weak.contains(pin) -> "That PIN is too easy to guess. Pick another one."
                            else -> null
                        }
                    } else if (!Pattern.compile("^[0-9]{4,6}$").matcher(event.pin).matches()) {
                        RootPresenter.`present$message`(context, R.string.error_weke_auth_pin)
                    } else {
                        null
                    }
                    if (problem != null) {
                        error.value = problem
                        return
                    }
                    // Confirmation is compared only for new users; for returning users,
                    // event.confirm is passed along unchecked.
                    if (isNewUser.value && event.pin != event.confirm) {
                        error.value = RootPresenter.`present$message`(context, R.string.error_weke_auth_pin_confirmation)
                        return
                    }
                    error.value = null
                    // busy is set before completing the waiter, so a repeated SubmitPin is ignored
                    // until busy is cleared again.
                    busy.value = true
                    waiter.complete(WekePinSubmission(event.pin, event.confirm))
                }
            }
            // Resumes WekeAuthPresenterPrepare, which is suspended on retryWaiter after a
            // preparation failure.
            WekeAuthEvent.RetryPreparation -> if (!busy.value && retryWaiter.value != null) {
                error.value = null
                busy.value = true
                retryWaiter.value?.complete(Unit)
            }
            // A resend is allowed only on the code step while idle, and it uses the stored
            // identity of the current channel.
            WekeAuthEvent.ResendCode -> if (step.value == WekeAuthStep.Code && !busy.value) {
                val selected = channel.value
                val identity = if (selected == WekeAuthChannel.Email) email.value else phone.value
                RootPresenter.`present$runAuthentication`(scope, busy, generation, error, codeLocked, context, canCancel, step, authJob) { attempt ->
                    WekeAuthPresenterResend(selected, identity, presenter, generation, challengeId, telegramUrl, codeLocked, step, inputGeneration, attempt)
                }
            }
            // The running authentication and move are cancelled and the old move step cleared
            // before the new move starts, so moveJob holds at most one live job.
            WekeAuthEvent.StartMove, WekeAuthEvent.RetryMove -> if (canCancel.value) {
                RootPresenter.`present$cancelAuthentication`(generation, inputGeneration, authJob, pinWaiter, retryWaiter, challengeId, telegramUrl, busy, canCancel, error, codeLocked)
                moveJob.value?.cancel()
                RootPresenter.`present$clearMove`(moveStep)
                // The device label is manufacturer plus model, cut to 32 characters, e.g. "Google
                // Pixel 8 Pro".
                val initiator = WekeLinkInitiator(
                    WekeLinkClient(),
                    (Build.MANUFACTURER + " " + Build.MODEL).take(32),
                    WekeLinkMode.MOVE,
                )
                error.value = null
                step.value = WekeAuthStep.MoveIn
                moveJob.value = scope.launch(
                    block = WekeMoveJob(initiator, presenter, moveStep, busy, canCancel, null),
                )
            }
            WekeAuthEvent.GoBack -> if (canCancel.value) {
                val selected = channel.value
                // Step shown after leaving the current one.
                val previous = when (step.value) {
                    WekeAuthStep.Channel, WekeAuthStep.Email, WekeAuthStep.Telegram -> WekeAuthStep.Channel
                    WekeAuthStep.Invite, WekeAuthStep.Name -> selected.stepForChannel()
                    WekeAuthStep.MoveIn -> WekeAuthStep.Phone
                    // Leaving PIN, code or preparation returns to the input step of the selected
                    // channel.
                    WekeAuthStep.Pin, WekeAuthStep.Code, WekeAuthStep.Preparing -> selected.stepForChannel()
                    WekeAuthStep.Phone -> WekeAuthStep.Channel
                }
                RootPresenter.`present$cancelAuthentication`(generation, inputGeneration, authJob, pinWaiter, retryWaiter, challengeId, telegramUrl, busy, canCancel, error, codeLocked)
                moveJob.value?.cancel()
                // Unlike StartMove, GoBack also nulls moveJob, since no new move replaces it.
                moveJob.value = null
                RootPresenter.`present$clearMove`(moveStep)
                step.value = previous
            }
            is WekeAuthEvent.SubmitInvite, is WekeAuthEvent.SubmitName -> Unit
        }
    }

    /**
     * Normalizes the typed number and starts a phone or Telegram challenge with it. An invalid
     * number only shows the BAD_PHONE message.
     */
    private fun handlePhone(event: WekeAuthEvent) {
        val input: String
        val dialCode: String
        val normalized: String?
        val format = Pattern.compile("^\\+[1-9][0-9]{7,14}$")
        val selected = if (event is WekeAuthEvent.SubmitTelegram) WekeAuthChannel.Telegram else WekeAuthChannel.Phone
        when (event) {
            is WekeAuthEvent.SubmitPhone -> {
                input = event.input
                dialCode = event.dialCode
            }
            is WekeAuthEvent.SubmitTelegram -> {
                input = event.input
                dialCode = event.dialCode
            }
            else -> throw IllegalStateException("Unexpected phone event")
        }
        // Strip separators, then accept "+…", "00…" or a local number prefixed with the chosen dial code.
        val digits = Pattern.compile("[\\s\\-().]").matcher(input).replaceAll("")
        // With dial code "+44", "07700 900123" becomes "+447700900123" (the leading 0 is dropped),
        // and "0044 7700 900123" gives the same. The result must be "+", a non-zero digit and 7 to
        // 14 more digits, or it becomes null.
        normalized = when {
            digits.startsWith("+") -> digits
            digits.startsWith("00") -> "+" + digits.substring(2)
            else -> dialCode + digits.removePrefix("0")
        }.takeIf { format.matcher(it).matches() }
        // The format check runs before the busy check, so a bad number shows an error even while a
        // request runs.
        if (normalized == null) {
            error.value = RootPresenter.`present$friendly`(context, WekeOtpException(WekeOtpError.BAD_PHONE, "Invalid phone"))
            return
        }
        // A valid number submitted while busy is dropped silently, without updating phone or
        // channel.
        if (busy.value) return
        phone.value = normalized
        channel.value = selected
        RootPresenter.`present$runAuthentication`(scope, busy, generation, error, codeLocked, context, canCancel, step, authJob) { attempt ->
            WekeAuthPresenterPhoneChallenge(selected, normalized, presenter, generation, challengeId, telegramUrl, codeLocked, step, inputGeneration, attempt)
        }
    }
}
