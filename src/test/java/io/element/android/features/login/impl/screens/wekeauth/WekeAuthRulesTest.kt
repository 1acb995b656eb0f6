/*
 * Calls WekeAuthPresenterHandleEvent directly, with its state held in mutableStateOf fields, so
 * the PIN and phone rules can be checked without any UI. The handler's coroutine scope uses a
 * StandardTestDispatcher that is never advanced, so work it launches stays queued. submitPin puts
 * a fresh CompletableDeferred in the pin-waiter state, clears busy and error, sends SubmitPin, and
 * reports the submission only if the handler completed that deferred at once. The last test
 * instead signs in twice against a real StandInServer and checks that prepareWekeAccount asks for
 * the PIN again after a wrong one.
 */
package io.element.android.features.login.impl.screens.wekeauth

import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import io.element.android.appnav.root.RootPresenter
import io.element.android.libraries.wekelink.InitiateStep
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.network.WekeServer
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import java.net.URI
import kotlinx.coroutines.runBlocking
import weke.standin.StandInServer

/** The sign-in screen's rules for PINs and phone numbers, as its event handler applies them. */
@RunWith(RobolectricTestRunner::class)
class WekeAuthRulesTest {
    /**
     * The handler completes the deferred held here when it accepts a PIN.
     */
    private val pinWaiter = mutableStateOf<CompletableDeferred<WekePinSubmission>?>(null)
    /**
     * Selects the new-account rules (format, weakness and match) or the existing-account rule
     * (format only).
     */
    private val isNewUser = mutableStateOf(true)
    private val error = mutableStateOf<String?>(null)
    private val phone = mutableStateOf("")
    /**
     * Read after SubmitPhone to see whether a code request was started.
     */
    private val busy = mutableStateOf(false)

    // Requests launched on this scope never run, so no code is asked for.
    private val handler = WekeAuthPresenterHandleEvent(
        mutableStateOf(true), mutableStateOf(0), mutableStateOf(0), mutableStateOf<Job?>(null), pinWaiter,
        mutableStateOf<CompletableDeferred<Unit>?>(null), mutableStateOf<String?>(null), mutableStateOf<String?>(null), busy, error,
        mutableStateOf(false), mutableStateOf(WekeAuthChannel.Phone), mutableStateOf(WekeAuthStep.Phone), mutableStateOf(""), phone,
        ApplicationProvider.getApplicationContext(), RootPresenter(null, null, WekeOtpClient(), null, 5),
        CoroutineScope(StandardTestDispatcher()), isNewUser, mutableStateOf<Job?>(null), mutableStateOf<InitiateStep?>(null),
    )

    /**
     * Returns the accepted submission, or null when the handler rejected the PIN and set error
     * instead.
     */
    private fun submitPin(pin: String, confirm: String?): WekePinSubmission? {
        val waiter = CompletableDeferred<WekePinSubmission>()
        pinWaiter.value = waiter
        // Every call starts from not busy and no error, so an error read afterwards belongs to
        // this call alone.
        busy.value = false
        error.value = null
        handler(WekeAuthEvent.SubmitPin(pin, confirm))
        // getCompleted is only valid on a completed deferred, hence the check.
        return if (waiter.isCompleted) waiter.getCompleted() else null
    }

    @Test
    fun `a new PIN must be 4 to 6 digits, not one repeated digit nor a weak one, and typed twice alike`() {
        // Too short, too long, and a non-digit each fail the format rule before any other check.
        for (bad in listOf("123", "1234567", "12a4")) {
            assertNull(submitPin(bad, bad))
            assertEquals("Your PIN must be 4 to 6 digits.", error.value)
        }
        // One repeated digit, an ascending run and a descending run all pass the format but are
        // refused as weak.
        for (weak in listOf("7777", "1234", "654321")) {
            assertNull(submitPin(weak, weak))
            assertEquals("That PIN is too easy to guess. Pick another one.", error.value)
        }
        // A valid PIN with a different confirmation is refused as a mismatch.
        assertNull(submitPin("2580", "2581"))
        assertEquals("The PINs don't match.", error.value)
        assertEquals("2580", submitPin("2580", "2580")?.pin)
    }

    @Test
    fun `an existing account's PIN only needs its format`() {
        // An existing account has no confirmation, so confirm is null below.
        isNewUser.value = false
        // A repeated-digit PIN is accepted here, so the weakness rule applies only to new PINs.
        assertEquals("1111", submitPin("1111", null)?.pin)
        assertNull(submitPin("11", null))
        // The existing-account format error has its own wording, unlike the new-PIN one.
        assertEquals("The PIN must have 4 to 6 digits.", error.value)
    }

    @Test
    fun `a phone number is normalized with the chosen dial code, and a bad one is refused`() {
        // Punctuation is dropped, the leading trunk 0 is removed and the dial code is prefixed,
        // turning "(030) 1234-567" with +49 into +49301234567.
        handler(WekeAuthEvent.SubmitPhone("(030) 1234-567", "+49"))
        assertEquals("+49301234567", phone.value)
        // A valid number starts a code request, so busy turns true even though the queued request
        // never runs.
        assertTrue(busy.value)
        busy.value = false
        // A leading 00 is read as an international prefix, so the number keeps its own 49 code and
        // the chosen +1 is ignored.
        handler(WekeAuthEvent.SubmitPhone("0049 301234568", "+1"))
        assertEquals("+49301234568", phone.value)
        busy.value = false
        // Clearing phone lets the check below show that a refused number writes nothing.
        phone.value = ""
        // Two digits is too short, so the error is set, phone stays empty and no request starts.
        handler(WekeAuthEvent.SubmitPhone("12", "+49"))
        assertEquals("Enter a valid phone number.", error.value)
        assertEquals("", phone.value)
        assertFalse(busy.value)
    }

    @Test
    fun `a wrong PIN of an existing account asks again, telling that recovery failed`() = runBlocking {
        val server = StandInServer().start().also { System.setProperty(WekeServer.PROPERTY, it.url) }
        try {
            val otp = WekeOtpClient()
            // Each call asks for a new email code, reads it from the outbox and verifies it,
            // giving a fresh session token for a new login.
            suspend fun session(): WekeOtpSession {
                val challenge = otp.requestCode(WekeAuthChannel.Email, "pin@example.org")
                val reply = URI("${server.url}/_standin/outbox?identity=pin%40example.org").toURL().readText()
                return otp.verifyEmail("pin@example.org", challenge.challengeId, Regex("\\d{6}").find(reply)!!.value)
            }
            val auth = RustMatrixAuthenticationService(DatabaseSessionStore(ApplicationProvider.getApplicationContext()))
            auth.setHomeserver("https://homeserver.example").getOrThrow()
            // The first login sets up recovery with the PIN the second login must enter.
            auth.loginWithJwt(session().token) { it.encryptionService.enableRecovery("1357").getOrThrow() }.getOrThrow()
            // setHomeserver runs again before the second login, which acts as a new device of the
            // same account.
            auth.setHomeserver("https://homeserver.example").getOrThrow()
            val asked = mutableListOf<Pair<Boolean, WekePreparationError?>>()
            auth.loginWithJwt(session().token) { client ->
                client.encryptionService.prepareWekeAccount({ isNew, error ->
                    asked += isNew to error
                    if (asked.size == 1) "1358" else "1357"
                }) { throw AssertionError("no failure expected: $it") }
            }.getOrThrow()
            // Two asks, both for an existing account: the first with no error, the second flagged
            // RecoveryFailed after the wrong PIN.
            assertEquals(listOf(false to null, false to WekePreparationError.RecoveryFailed), asked)
        } finally {
            server.stop()
        }
    }
}
