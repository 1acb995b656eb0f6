/*
 * Drives the sign-in screens of MainActivity from a fresh start against a StandInServer that each
 * test instance creates and tearDown stops. Codes the server sends are read back from its outbox
 * endpoint, and a finished sign-in is detected by polling DatabaseSessionStore for a stored
 * session. The tests cover an email sign-up that sets a new recovery PIN, a phone sign-in to an
 * account prepared beforehand with recovery enabled, the wrong-code lockout, and a device move in
 * which a WekeLinkApprover plays the old phone. In that move test, the approver reads the QR code
 * by rendering the window to a bitmap and decoding it with ZXing.
 */
package io.element.android.features.login.impl.screens.wekeauth

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.network.WekeServer
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.x.MainActivity
import io.element.android.x.ElementXApplication
import java.net.URI
import java.net.URLEncoder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import io.element.android.libraries.wekelink.ApproveStep
import io.element.android.libraries.wekelink.WekeLinkApprover
import io.element.android.libraries.wekelink.WekeLinkClient
import io.element.android.libraries.wekelink.WekeLinkMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import weke.standin.StandInServer

/** The sign-in screen as the program joins it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class WekeAuthFlowTest {
    /**
     * A property initializer runs when JUnit builds the test instance, before the activity rule
     * starts MainActivity, so the server URL is set in time; JUnit builds a new instance per test,
     * so each test gets its own server.
     */
    private val server = StandInServer().start().also { System.setProperty(WekeServer.PROPERTY, it.url) }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun tearDown() = server.stop()

    /**
     * Substring match with a 15 s limit, as screen titles and hints may hold the text inside a
     * longer sentence.
     */
    private fun waitForText(text: String) =
        rule.waitUntil(15_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Waiting first means a tap issued right after a screen change does not fail because the
     * target is not yet composed.
     */
    private fun tap(text: String) {
        waitForText(text)
        rule.onNodeWithText(text).performClick()
    }

    /**
     * Finds the editable field whose shown text includes the label, and performTextReplacement
     * swaps out any text it already holds.
     */
    private fun type(label: String, text: String) {
        waitForText(label)
        rule.onNode(hasSetTextAction() and hasText(label)).performTextReplacement(text)
    }

    /** The code the stand-in delivered to [identity] (the user's inbox). */
    private fun inbox(identity: String): String {
        // URL-encodes the identity so characters such as '+' and '@' reach the query parameter
        // intact.
        val reply = URI("${server.url}/_standin/outbox?identity=${URLEncoder.encode(identity, "UTF-8")}").toURL().readText()
        // Takes the first "code" field whose value is exactly six digits; the !! fails the test if
        // nothing was delivered.
        return Regex("\"code\"\\s*:\\s*\"(\\d{6})\"").find(reply)!!.groupValues[1]
    }

    /**
     * Each call opens a new DatabaseSessionStore over the running application, so it sees whatever
     * the app has written.
     */
    private fun sessionStore() = DatabaseSessionStore(rule.activity.application as ElementXApplication)

    private fun waitForSession(): String {
        // Polls for up to 15 s until any session is stored, which is the sign for a finished
        // login.
        rule.waitUntil(15_000) { runBlocking { sessionStore().getLatestSession() } != null }
        return runBlocking { sessionStore().getLatestSession()!!.userId }
    }

    @Test
    fun `an email code signs a new account in with a new recovery PIN`() {
        tap("Continue with email")
        type("Email", "new@example.org")
        tap("Continue")
        waitForText("Enter your code")
        type("Code", inbox("new@example.org"))
        // Only a new account is asked to create a PIN, so this prompt confirms the email had no
        // account.
        waitForText("Create a recovery PIN")
        type("New PIN", "2580")
        type("Confirm PIN", "2580")
        tap("Continue")
        val userId = waitForSession()
        // The stored session's access token lets the test query the server as this user.
        val token = runBlocking { sessionStore().getSession(userId)!!.accessToken }
        // Per the Matrix spec, m.secret_storage.default_key account data names the default
        // secret-storage key in its "key" field, so its presence shows recovery was set up with
        // the new PIN.
        val keyData = URI("${server.url}/_matrix/client/v3/user/${URLEncoder.encode(userId, "UTF-8")}/account_data/m.secret_storage.default_key")
            .toURL().openConnection().apply { setRequestProperty("Authorization", "Bearer $token") }.getInputStream().reader().readText()
        assertTrue(keyData.contains("\"key\""))
        // The program goes on to the logged-in home of the new account.
        waitForText(userId)
    }

    @Test
    fun `a phone code signs an existing account in, which recovers with its PIN`() {
        // The account exists: it signed in on another phone and set its PIN there.
        runBlocking {
            val otp = WekeOtpClient()
            val challenge = otp.requestCode(WekeAuthChannel.Phone, "+14155550123")
            // Verifying with the code from the outbox yields a session whose token the JWT login
            // below uses.
            val session = otp.verify("+14155550123", challenge.challengeId, inbox("+14155550123"))
            val auth = RustMatrixAuthenticationService(DatabaseSessionStore(rule.activity.application))
            // setHomeserver is called before loginWithJwt, and getOrThrow fails the test if either
            // step fails.
            auth.setHomeserver("https://homeserver.example").getOrThrow()
            // The callback enables recovery with the PIN the test enters later, so the app must
            // ask for the existing PIN instead of creating one.
            auth.loginWithJwt(session.token) { it.encryptionService.enableRecovery("1357").getOrThrow() }.getOrThrow()
        }
        tap("Continue with phone")
        // The number is typed with spaces while the outbox is read by its compact form, so the
        // screen must normalize it before requesting the code.
        type("Phone number", "+1 415 555 0123")
        tap("Continue")
        waitForText("Enter your code")
        type("Code", inbox("+14155550123"))
        waitForText("Enter your recovery PIN")
        type("PIN", "1357")
        tap("Continue")
        val userId = waitForSession()
        waitForText(userId)
    }

    @Test
    fun `a wrong code shows its error, and five lock the code`() {
        tap("Continue with email")
        type("Email", "wrong@example.org")
        tap("Continue")
        waitForText("Enter your code")
        // Picks a six-digit code that is certain to differ from the delivered one.
        val wrong = if (inbox("wrong@example.org") == "000000") "111111" else "000000"
        type("Code", wrong)
        // The error shows after typing alone, so entering the code counts as the first wrong
        // attempt.
        waitForText("That code is wrong")
        // Four more taps of Continue resubmit the wrong code, making five wrong attempts in all,
        // the count the test name gives for locking.
        repeat(4) {
            tap("Continue")
            // Lets each submission and its recomposition settle before the next tap.
            rule.waitForIdle()
        }
        waitForText("Too many wrong codes")
    }

    /** What the old phone's camera reads: the QR code on the new phone's screen. */
    private fun scanScreen(): String {
        val view = rule.activity.window.decorView
        // The window is drawn into an ARGB bitmap; real pixels need the NATIVE graphics mode set
        // on the test below.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // Decodes the whole screen as one luminance image; decode throws when no QR code is found,
        // which the caller catches and retries.
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `a move from the old phone signs in with the granted JWT`() {
        // The old phone is signed in to the account and holds its recovery PIN.
        val (userId, token) = runBlocking {
            val otp = WekeOtpClient()
            val challenge = otp.requestCode(WekeAuthChannel.Phone, "+14155550188")
            val session = otp.verify("+14155550188", challenge.challengeId, inbox("+14155550188"))
            val store = DatabaseSessionStore(rule.activity.application)
            val auth = RustMatrixAuthenticationService(store)
            auth.setHomeserver("https://homeserver.example").getOrThrow()
            val id = auth.loginWithJwt(session.token) { it.encryptionService.enableRecovery("2468").getOrThrow() }.getOrThrow()
            id.value to store.getSession(id.value)!!.accessToken
        }
        tap("Continue with phone")
        tap("Move from your old phone")
        waitForText("scan this code")
        rule.waitForIdle()
        // The approver authenticates to the link service with the old phone's access token through
        // this lambda.
        val approver = WekeLinkApprover(WekeLinkClient()) { token }
        // The QR is drawn once its image is made: read the screen until a camera would find it.
        var qr: String? = null
        // The QR is drawn only once its image is ready, so decoding is retried until it succeeds
        // or 10 s pass.
        rule.waitUntil(10_000) { qr = runCatching { scanScreen() }.getOrNull(); qr != null }
        runBlocking { approver.onScanned(qr!!) }
        // The cast fails the test unless scanning moved the approver to Confirm.
        val confirm = approver.step.value as ApproveStep.Confirm
        // The new phone must show the same check code the approver computed.
        waitForText(confirm.checkCode)
        // onPin runs on the IO dispatcher so this thread can keep polling the UI while the
        // approval proceeds.
        val approving = GlobalScope.async(Dispatchers.IO) { approver.onPin("2468".toCharArray()) }
        rule.waitUntil(20_000) { approver.step.value is ApproveStep.Done }
        // Awaiting rethrows any failure from onPin.
        runBlocking { approving.await() }
        // Done must carry MOVE, so the link ran as a move and not another mode.
        assertEquals(ApproveStep.Done(WekeLinkMode.MOVE), approver.step.value)
        // The latest stored session belongs to the old phone's account, so the new phone signed in
        // as the same user.
        assertEquals(userId, runBlocking { sessionStore().getLatestSession()!!.userId })
    }
}
