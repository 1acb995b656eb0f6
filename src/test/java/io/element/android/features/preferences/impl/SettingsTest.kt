/*
 * Drives the settings screen end to end under Robolectric against a StandInServer. A rule ordered
 * before the Compose rule starts the server, sets WekeServer.PROPERTY to its URL, stores a
 * signed-in email session and grants the camera permission, all before MainActivity launches.
 * Tests then walk the UI by its visible text through small helpers (waitFor, waitGone, tap,
 * confirm, type) that poll the semantics tree for up to 15 seconds. They check the server side
 * with raw HTTP calls that carry access tokens read from the session store. The link tests run the
 * new phone's WekeLinkInitiator in the background and hand its QR text to the app through
 * SCAN_PROPERTY.
 */
package io.element.android.features.preferences.impl

import android.Manifest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isOff
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import io.element.android.features.login.impl.screens.wekeauth.WekeAuthChannel
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.network.WekeServer
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.wekelink.InitiateStep
import io.element.android.libraries.wekelink.WekeLinkApprover
import io.element.android.libraries.wekelink.WekeLinkClient
import io.element.android.libraries.wekelink.WekeLinkInitiator
import io.element.android.libraries.wekelink.WekeLinkMode
import io.element.android.x.ElementXApplication
import io.element.android.x.MainActivity
import java.net.HttpURLConnection
import java.net.URI
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.matrix.rustcomponents.sdk.ClientBuilder
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.camera.SCAN_PROPERTY
import weke.standin.StandInServer
import weke.standin.inbox
import weke.standin.verify
import weke.standin.signIn

/** Settings as the program joins it, on top of home, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Both are lateinit because storedSession.before() assigns them, so reading either one before
     * that rule has run throws.
     */
    private lateinit var server: StandInServer
    private lateinit var userId: String
    private val email = "settings@example.org"
    /**
     * These are getters, so every use reads the application and its app graph afresh rather than
     * capturing them while the test instance is built.
     */
    private val app get() = ApplicationProvider.getApplicationContext<ElementXApplication>()
    private val store get() = app.appGraph.databaseSessionStoreProvider()

    /** Signs [address] in by email code and stores the session with [auth]; returns the user id. */
    private fun signIn(address: String, auth: RustMatrixAuthenticationService): String =
        runBlocking { server.signIn(auth, WekeAuthChannel.Email, address).value }

    /** The login JWT that an email code for [address] earns. */
    private fun jwt(address: String): String = runBlocking { server.verify(WekeAuthChannel.Email, address).token }

    /** The status of a homeserver request with [token], as the stand-in answers it. */
    private fun request(method: String, path: String, token: String, body: String? = null): Int {
        // Returns only the HTTP status and never reads the response body; the tests use a 401 from
        // whoami as proof that the server no longer accepts a token.
        val connection = URI(server.url + path).toURL().openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Authorization", "Bearer $token")
        // The body has to be written before responseCode is read, because reading responseCode is
        // what sends the request.
        body?.let { connection.doOutput = true; connection.outputStream.use { out -> out.write(it.toByteArray()) } }
        return connection.responseCode.also { connection.disconnect() }
    }

    /**
     * Throws NullPointerException through !! when no session is stored for the user, so tests read
     * a token before signing that account out.
     */
    private fun token(user: String = userId) = runBlocking { store.getSession(user)!!.accessToken }

    /** A stored session of [email] before the start; the camera is already allowed. */
    @get:Rule(order = 0)
    val storedSession = object : ExternalResource() {
        // Rule order 0 runs this before the Compose rule at order 1, so the server, the stored
        // session and the permission all exist before the activity starts.
        override fun before() {
            server = StandInServer().start().also { System.setProperty(WekeServer.PROPERTY, it.url) }
            userId = signIn(email, RustMatrixAuthenticationService(DatabaseSessionStore(ApplicationProvider.getApplicationContext())))
            shadowOf(ApplicationProvider.getApplicationContext<ElementXApplication>()).grantPermissions(Manifest.permission.CAMERA)
        }

        override fun after() {
            // Clears any QR a test set for scanning so it cannot reach the next test, then stops
            // the server.
            System.clearProperty(SCAN_PROPERTY)
            server.stop()
        }
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Matches by substring, so waitFor(userId) also succeeds on a row such as "$userId (this
     * account)"; the wait throws if 15 seconds pass.
     */
    private fun waitFor(text: String) =
        rule.waitUntil(15_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Passes once no node contains the text, including when the screen that showed it has closed.
     */
    private fun waitGone(text: String) =
        rule.waitUntil(15_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isEmpty() }

    private fun tap(text: String) {
        waitFor(text)
        // onNodeWithText matches the exact text and needs exactly one node. runCatching ignores
        // the failure performScrollTo raises for a node outside a scrollable container, and the
        // click still happens.
        rule.onNodeWithText(text).apply { runCatching { performScrollTo() } }.performClick()
    }

    /** Taps the confirming button of the dialog that [text]'s button opened. */
    private fun confirm(text: String) {
        // Waits for two or more clickable nodes with that text, the opening button and the
        // dialog's button, and relies on the dialog's button coming last in the tree.
        rule.waitUntil(15_000) { rule.onAllNodes(hasText(text) and hasClickAction()).fetchSemanticsNodes().size > 1 }
        rule.onAllNodes(hasText(text) and hasClickAction()).onLast().performClick()
    }

    private fun type(label: String, text: String) {
        waitFor(label)
        // Selects the editable node whose text equals the label and replaces its whole content, so
        // an earlier value in the field does not remain.
        rule.onNode(hasSetTextAction() and hasText(label)).performTextReplacement(text)
    }

    private fun openSettings(user: String = userId) {
        // Waits for the user id on home before tapping, then for the phone switch row, which shows
        // that the settings screen is up.
        waitFor(user)
        tap("Settings")
        waitFor("Show my phone number")
    }

    @Test
    fun `linked devices list two sign-ins of one account and signing one out refuses its token`() {
        // Signs the same email in a second time directly through the Rust SDK with a fresh JWT, so
        // the account has two devices.
        val otherPhone = ClientBuilder().homeserverUrl(server.url).build()
        runBlocking { otherPhone.customLoginWithJwt(jwt(email), "Other phone", null) }
        openSettings()
        tap("Linked devices")
        waitFor("This device")
        rule.onNodeWithText("Other phone").assertExists()
        // Exactly one "Sign out" is expected, for the other device; the current device's row has
        // none, and after sign-out none remain.
        rule.waitUntil(15_000) { rule.onAllNodesWithText("Sign out").fetchSemanticsNodes().size == 1 }
        rule.onNodeWithText("Sign out").performClick()
        waitGone("Other phone")
        rule.onNodeWithText("This device").assertExists()
        rule.onNodeWithText("Sign out").assertDoesNotExist()
        // A 401 here shows that signing the device out revoked its token on the server, not just
        // removed it from the list.
        assertEquals(401, request("GET", "/_matrix/client/v3/account/whoami", otherPhone.session().accessToken))
    }

    @Test
    fun `the phone visibility switch is stored, and a failed load offers a retry that loads`() {
        openSettings()
        // Waits for an enabled switch in the off state, meaning the setting has loaded as hidden,
        // so the tap toggles a loaded value.
        rule.waitUntil(15_000) { rule.onAllNodes(isOff() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Show my phone number").performClick()
        // Polls the server's account data until it holds show_phone true, which shows the toggle
        // was saved and not only drawn.
        rule.waitUntil(15_000) { runBlocking { profileShowsPhone() } }
        // Malformed profile data on the server: the load fails until it is mended.
        request("PUT", "/_matrix/client/v3/user/${URLEncoder.encode(userId, Charsets.UTF_8)}/account_data/com.weke.profile", token(), """{"show_phone":{}}""")
        // Leaving settings and opening it again starts a fresh load, and that load meets the
        // malformed data.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        openSettings()
        waitFor("Couldn't load or save this setting.")
        // Restores valid data before "Try again", so the retry succeeds and the switch ends up on.
        request("PUT", "/_matrix/client/v3/user/${URLEncoder.encode(userId, Charsets.UTF_8)}/account_data/com.weke.profile", token(), """{"show_phone":true}""")
        tap("Try again")
        waitGone("Couldn't load or save this setting.")
        rule.waitUntil(15_000) { rule.onAllNodes(isOn()).fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * Returns true only on status 200 with the exact compact substring "show_phone":true in the
     * body; any other JSON spacing would not match.
     */
    private fun profileShowsPhone(): Boolean {
        val connection = URI("${server.url}/_matrix/client/v3/user/${URLEncoder.encode(userId, Charsets.UTF_8)}/account_data/com.weke.profile").toURL()
            .openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer ${token()}")
        return connection.responseCode == 200 && "\"show_phone\":true" in connection.inputStream.readBytes().decodeToString()
    }

    @Test
    fun `a second account is added and switched, and signing out goes to the other account, then to sign-in`() {
        // Adds a second account through the full email code and PIN flow, switches between the two
        // accounts, then signs each of them out.
        openSettings()
        tap("Add another account")
        tap("Continue with email")
        type("Email", "second@example.org")
        tap("Continue")
        waitFor("Enter your code")
        type("Code", server.inbox("second@example.org"))
        type("New PIN", "2580")
        type("Confirm PIN", "2580")
        tap("Continue")
        // A count of 2 shows the new session was stored beside the first one rather than replacing
        // it.
        rule.waitUntil(15_000) { runBlocking { store.getAllSessions().size } == 2 }
        // The latest session is the account that was just added.
        val second = runBlocking { store.getLatestSession()!!.userId }
        openSettings(second)
        waitFor("$second (this account)")
        // Switching back to the first account must remove every mention of the second from home.
        tap("Switch to $userId")
        waitFor(userId)
        waitGone(second)

        // The token is read while its session is still stored; after sign-out, token() would
        // throw.
        val first = token()
        openSettings()
        tap("Sign out")
        confirm("Sign out")
        // Once the first account signs out, home shows the remaining account instead of the
        // sign-in screen.
        waitGone("Show my phone number")
        waitFor(second)
        assertEquals(401, request("GET", "/_matrix/client/v3/account/whoami", first))
        openSettings(second)
        tap("Sign out")
        confirm("Sign out")
        waitFor("Continue with email")
        // After the last sign-out the store holds no sessions and the app is back at sign-in.
        assertEquals(emptyList<Any>(), runBlocking { store.getAllSessions() })
    }

    @Test
    fun `deactivating the account ends the session and the stand-in refuses its token`() {
        // The token is captured before deactivation, because the session is gone afterwards.
        val token = token()
        openSettings()
        tap("Deactivate account")
        type("Password", "anything")
        tap("Deactivate")
        confirm("Deactivate")
        waitFor("Continue with email")
        assertEquals(401, request("GET", "/_matrix/client/v3/account/whoami", token))
    }

    /** The new phone's side, run by the test: it shows its QR and, once granted, signs in with the JWT. */
    private fun startNewPhone(): Pair<WekeLinkInitiator, String> = runBlocking {
        // GlobalScope lets the initiator keep running after this runBlocking returns with the QR,
        // so the test can read its step flow later.
        val initiator = WekeLinkInitiator(WekeLinkClient(), "New phone", WekeLinkMode.MOVE)
        GlobalScope.launch(Dispatchers.IO) { initiator.run() }
        // Waits at most 10 seconds for the ShowQr step, then returns that step's QR text.
        val qr = withTimeout(10_000) { initiator.step.first { it is InitiateStep.ShowQr } } as InitiateStep.ShowQr
        initiator to qr.qrText
    }

    @Test
    fun `moving to a new phone signs the new phone in to the same account`() {
        val (initiator, qr) = startNewPhone()
        // Sets SCAN_PROPERTY to this QR text before the move flow is opened.
        System.setProperty(SCAN_PROPERTY, qr)
        openSettings()
        tap("Move to a new phone")
        waitFor("Check that New phone shows this code")
        type("PIN (4 to 6 digits)", "2580")
        // The PIN shows as dots.
        rule.onNode(hasSetTextAction() and hasText("PIN (4 to 6 digits)")).assert(SemanticsMatcher.keyIsDefined(SemanticsProperties.Password))
        tap("Approve")
        // The Granted step on the new phone's side carries the JWT, the PIN, the session id and
        // the user id.
        rule.waitUntil(15_000) { initiator.step.value is InitiateStep.Granted }
        val granted = initiator.step.value as InitiateStep.Granted
        val newPhone = ClientBuilder().homeserverUrl(server.url).build()
        runBlocking { newPhone.customLoginWithJwt(granted.jwt, "New phone", null) }
        // Signing in with the granted JWT gives the same user id, so the new phone joined the same
        // account.
        assertEquals(userId, newPhone.userId())
        assertEquals("2580", String(granted.pin))
        // Once the new phone reports its access token back, the approving app returns to the
        // settings screen.
        runBlocking { initiator.confirmDone(granted.sessionId, newPhone.session().accessToken) }
        waitFor("Show my phone number")
    }

    @Test
    fun `a QR taken by another account shows that it belongs to another account`() {
        val (_, qr) = startNewPhone()
        // An approver for another user scans the QR first and takes the link session before this
        // device opens it.
        runBlocking { WekeLinkApprover(WekeLinkClient()) { server.issueAccessToken("@mallory:chat.example") }.onScanned(qr) }
        System.setProperty(SCAN_PROPERTY, qr)
        openSettings()
        tap("Move to a new phone")
        waitFor("This link belongs to another account.")
    }
}
