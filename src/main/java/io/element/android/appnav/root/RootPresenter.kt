/*
 * Drives the Weke sign-in screen. present keeps each piece of screen state in a remembered Compose
 * state holder. It builds one WekeAuthPresenterHandleEvent over those holders as the event sink
 * and returns a WekeAuthState snapshot on each recomposition. The companion helpers take the same
 * holders as parameters: runAuthentication launches an attempt numbered from generation,
 * cancelAuthentication raises generation and resets the holders, and requestChallenge writes its
 * answer only while its attempt number still equals generation. The remaining helpers turn
 * failures into messages and wipe a granted move's PIN.
 */
package io.element.android.appnav.root

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import io.element.android.features.login.impl.screens.wekeauth.WekeAuthChannel
import io.element.android.features.login.impl.screens.wekeauth.WekeAuthPresenterGuardAuthentication
import io.element.android.features.login.impl.screens.wekeauth.WekeAuthPresenterHandleEvent
import io.element.android.features.login.impl.screens.wekeauth.WekeAuthPresenterLambda0
import io.element.android.features.login.impl.screens.wekeauth.WekeAuthState
import io.element.android.features.login.impl.screens.wekeauth.WekeAuthStep
import io.element.android.features.login.impl.screens.wekeauth.WekeOtpClient
import io.element.android.features.login.impl.screens.wekeauth.WekeOtpError
import io.element.android.features.login.impl.screens.wekeauth.WekeOtpException
import io.element.android.features.login.impl.screens.wekeauth.WekePinSubmission
import io.element.android.features.login.impl.screens.wekeauth.WekePreparationError
import io.element.android.libraries.wekelink.InitiateStep
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Merged presenter: [classId] tells apart the presenters that share this shape (0 the root
 * presenter, 5 the Weke sign-in presenter, 7 a room presenter); the four slots hold what each is
 * built with. For the sign-in, [crashDetectionPresenter] is the authentication service and
 * [appErrorStateService] the one-time-code client.
 */
class RootPresenter(
    @JvmField val crashDetectionPresenter: Any?,
    @JvmField val rageshakeDetectionPresenter: Any?,
    @JvmField val appErrorStateService: Any?,
    @JvmField val analyticsService: Any?,
    @JvmField val classId: Int,
) {
    typealias MetroFactory = `RootPresenter$MetroFactory`

    /** The sign-in screen's state (class id 5). */
    @Composable
    fun present(): WekeAuthState {
        // The event sink captures this Context, so it stays the Context of the composition that
        // first ran present.
        val context = LocalContext.current
        // Coroutines launched on this scope are cancelled when present leaves the composition, and
        // any running attempt ends with it.
        val scope = rememberCoroutineScope()
        val canCancel = remember { mutableStateOf(true) }
        // Attempt counter: runAuthentication and cancelAuthentication both raise it, so an attempt
        // whose number no longer matches is stale.
        val generation = remember { mutableStateOf(0) }
        // cancelAuthentication and each new challenge raise this counter, and the state exposes
        // it, so every input round has its own number.
        val inputGeneration = remember { mutableStateOf(0) }
        val authJob = remember { mutableStateOf<Job?>(null) }
        // cancelAuthentication cancels both waiters, so any coroutine awaiting one gets a
        // CancellationException.
        val pinWaiter = remember { mutableStateOf<CompletableDeferred<WekePinSubmission>?>(null) }
        val retryWaiter = remember { mutableStateOf<CompletableDeferred<Unit>?>(null) }
        val challengeId = remember { mutableStateOf<String?>(null) }
        val telegramUrl = remember { mutableStateOf<String?>(null) }
        val busy = remember { mutableStateOf(false) }
        val error = remember { mutableStateOf<String?>(null) }
        val codeLocked = remember { mutableStateOf(false) }
        val channel = remember { mutableStateOf(WekeAuthChannel.Phone) }
        val step = remember { mutableStateOf(WekeAuthStep.Channel) }
        val email = remember { mutableStateOf("") }
        val phone = remember { mutableStateOf("") }
        val isNewUser = remember { mutableStateOf(false) }
        val moveJob = remember { mutableStateOf<Job?>(null) }
        val moveStep = remember { mutableStateOf<InitiateStep?>(null) }
        DisposableEffect(Unit) {
            // The key never changes, so the effect runs once. The lambda's result is the cleanup
            // Compose runs when present leaves the composition, and the lambda gets the job, both
            // waiters and the move step.
            WekeAuthPresenterLambda0(authJob, pinWaiter, retryWaiter, moveStep, 0)(this) as DisposableEffectResult
        }
        // The sink is remembered without keys and built once. It holds the state holders
        // themselves, not their values, so later events see current state, while context, this
        // presenter and scope stay those of the first composition.
        val eventSink = remember {
            WekeAuthPresenterHandleEvent(
                canCancel, generation, inputGeneration, authJob, pinWaiter, retryWaiter, challengeId, telegramUrl, busy, error,
                codeLocked, channel, step, email, phone, context, this, scope, isNewUser, moveJob, moveStep,
            )
        }
        // Reading each value here subscribes this composition to it, so any change the sink or a
        // helper makes recomposes and yields a fresh snapshot.
        return WekeAuthState(
            step = step.value,
            channel = channel.value,
            phone = phone.value,
            email = email.value,
            telegramUrl = telegramUrl.value,
            isNewUser = isNewUser.value,
            busy = busy.value,
            error = error.value,
            codeLocked = codeLocked.value,
            inputGeneration = inputGeneration.value,
            canCancel = canCancel.value,
            moveStep = moveStep.value,
            eventSink = eventSink,
        )
    }

    /**
     * Helpers that receive each state holder as a parameter instead of reading it from present.
     */
    companion object {
        /** Starts a sign-in attempt: the newest attempt number wins, older ones only clean up. */
        fun `present$runAuthentication`(
            scope: CoroutineScope,
            busy: MutableState<Boolean>,
            generation: MutableState<Int>,
            error: MutableState<String?>,
            codeLocked: MutableState<Boolean>,
            context: Context,
            canCancel: MutableState<Boolean>,
            step: MutableState<WekeAuthStep>,
            authJob: MutableState<Job?>,
            block: suspend (Int) -> Unit,
        ) {
            // Example: generation 3 gives attempt 4, and generation becomes 4 before the launch,
            // so an earlier attempt still running now fails its check.
            val attempt = generation.value + 1
            generation.value = attempt
            // These are set before launching, so the screen shows the working state with no old
            // error even before the coroutine starts.
            busy.value = true
            error.value = null
            // The job is stored for cancelAuthentication, and the guard receives the attempt
            // number with the holders it may update.
            authJob.value = scope.launch {
                WekeAuthPresenterGuardAuthentication(block, attempt, generation, codeLocked, context, error, canCancel, step, busy)
            }
        }

        /** Stops the running attempt and its waiters, and clears what it had asked for. */
        fun `present$cancelAuthentication`(
            generation: MutableState<Int>,
            inputGeneration: MutableState<Int>,
            authJob: MutableState<Job?>,
            pinWaiter: MutableState<CompletableDeferred<WekePinSubmission>?>,
            retryWaiter: MutableState<CompletableDeferred<Unit>?>,
            challengeId: MutableState<String?>,
            telegramUrl: MutableState<String?>,
            busy: MutableState<Boolean>,
            canCancel: MutableState<Boolean>,
            error: MutableState<String?>,
            codeLocked: MutableState<Boolean>,
        ) {
            // Raising generation first means that an answer from an attempt that cooperative
            // cancellation has not yet stopped fails its match in requestChallenge.
            generation.value += 1
            inputGeneration.value += 1
            authJob.value?.cancel()
            authJob.value = null
            // Either waiter may be null, and the safe call then skips it.
            pinWaiter.value?.cancel()
            retryWaiter.value?.cancel()
            challengeId.value = null
            telegramUrl.value = null
            busy.value = false
            canCancel.value = true
            error.value = null
            codeLocked.value = false
        }

        /** Asks the code service for a code for [identity]; the screen then waits for it. */
        suspend fun `_access$present$requestChallenge`(
            presenter: RootPresenter,
            generation: MutableState<Int>,
            challengeId: MutableState<String?>,
            telegramUrl: MutableState<String?>,
            codeLocked: MutableState<Boolean>,
            step: MutableState<WekeAuthStep>,
            inputGeneration: MutableState<Int>,
            channel: WekeAuthChannel,
            identity: String,
            attempt: Int,
        ) {
            // This slot must hold a WekeOtpClient, as it does for class id 5, or the cast throws
            // ClassCastException.
            val challenge = (presenter.appErrorStateService as WekeOtpClient).requestCode(channel, identity)
            // The request suspends. Example: attempt 4 asks, the user cancels and generation
            // becomes 5, then the answer arrives; 5 differs from 4, so the answer is dropped.
            if (generation.value != attempt) return
            challengeId.value = challenge.challengeId
            telegramUrl.value = challenge.telegramUrl
            // A new code starts unlocked, and raising inputGeneration makes the code entry a new
            // round.
            codeLocked.value = false
            inputGeneration.value += 1
            // The step is set last, after the challenge fields, to show the code step.
            step.value = WekeAuthStep.Code
        }

        /** Wipes the PIN of a granted move and forgets the move's step. */
        fun `present$clearMove`(moveStep: MutableState<InitiateStep?>) {
            (moveStep.value as? InitiateStep.Granted)?.pin?.fill('\u0000')
            // The line above overwrites each PIN element in place with the zero character; a step
            // of any other kind is only dropped.
            moveStep.value = null
        }

        /**
         * getString throws Resources.NotFoundException when resId names no string resource.
         */
        fun `present$message`(context: Context, resId: Int): String = context.getString(resId)

        /** What the user is told about a failure of the code service. */
        fun `present$friendly`(context: Context, exception: WekeOtpException): String = when (exception.error) {
            // The when has no else, so it must list every WekeOtpError value; a new value breaks
            // the build until it gets a message.
            WekeOtpError.BAD_PHONE -> "Enter a valid phone number."
            WekeOtpError.BAD_EMAIL -> "Enter a valid email address."
            WekeOtpError.RATE_LIMITED -> "Too many tries. Please wait a moment and try again."
            WekeOtpError.WRONG_CODE -> "That code is wrong. Check it and try again."
            WekeOtpError.CODE_LOCKED -> "Too many wrong codes. Ask for a new code."
            WekeOtpError.CODE_EXPIRED -> "That code has expired. Ask for a new code."
            WekeOtpError.INVITE_REQUIRED -> "You need an invite to sign up."
            WekeOtpError.INVITE_INVALID -> "That invite code isn't valid."
            WekeOtpError.DELIVERY_UNAVAILABLE, WekeOtpError.DELIVERY_FAILED -> "We couldn't send your code. Please try again."
            WekeOtpError.NETWORK -> "Can't reach Weke Chat right now. Check your connection."
            WekeOtpError.INVALID_RESPONSE, WekeOtpError.UNKNOWN -> "Something went wrong. Please try again."
        }

        /** What the user is told when preparing the account failed. */
        fun `_access$present$preparationError`(context: Context, error: WekePreparationError): String = when (error) {
            // This when is also exhaustive without an else, so each WekePreparationError case
            // needs a message.
            WekePreparationError.BackupUnavailable -> "Couldn't check your account's backup. Please try again."
            WekePreparationError.SetupFailed -> "Couldn't set up your recovery PIN. Please try again."
            WekePreparationError.RecoveryFailed -> "That PIN didn't unlock your account. Try again."
            WekePreparationError.ExistingBackup -> "Your account already has a recovery PIN. Enter it instead."
        }
    }
}
