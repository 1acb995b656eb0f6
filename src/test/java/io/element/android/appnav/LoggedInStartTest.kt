package io.element.android.appnav

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import io.element.android.features.call.api.weke.WekeCallDirection
import io.element.android.features.call.api.weke.WekeCallHistoryEntry
import io.element.android.features.call.impl.weke.DefaultWekeCallHistory
import io.element.android.features.login.impl.screens.wekeauth.WekeAuthChannel
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.network.WekeServer
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.x.ElementXApplication
import io.element.android.x.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import weke.standin.StandInServer
import weke.standin.signIn

@RunWith(RobolectricTestRunner::class)
class LoggedInStartTest {
    private lateinit var server: StandInServer
    private lateinit var userId: String
    private val email = "home@example.org"
    private val app get() = ApplicationProvider.getApplicationContext<ElementXApplication>()

    /** Signs the account in by email code, as the sign-in screen does, and stores its session with [auth]. */
    private fun signIn(auth: RustMatrixAuthenticationService): String = runBlocking { server.signIn(auth, WekeAuthChannel.Email, email).value }

    /** Signs an account in and stores its session, before the start. */
    @get:Rule(order = 0)
    val storedSession = object : ExternalResource() {
        override fun before() {
            // The URL is set as a system property before the sign-in below runs, so the stored
            // session is made against this server.
            server = StandInServer().start().also { System.setProperty(WekeServer.PROPERTY, it.url) }
            userId = signIn(RustMatrixAuthenticationService(DatabaseSessionStore(ApplicationProvider.getApplicationContext())))
        }

        override fun after() = server.stop()
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Both waits poll for up to 10 seconds and fail the test with a timeout if the text never
     * appears, or never goes away.
     */
    private fun waitFor(text: String) = rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun waitGone(text: String) = rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    @Test
    fun `the start with a stored session shows home with its tabs`() {
        waitFor(userId)
        waitFor("Chats")
        waitFor("Updates")
        waitFor("Calls")
        rule.onNodeWithText("Calls").performClick()
        waitFor("No calls yet")
        assertTrue(rule.onAllNodesWithText("Continue with email").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun `the calls tab lists this session's calls and showing it marks the missed one seen`() {
        waitFor(userId)
        val history = app.appGraph.defaultWekeCallHistoryProvider()
        val now = System.currentTimeMillis()
        // Three entries, judged by the assertions below: an unanswered incoming call and an
        // answered outgoing one for this user, and one for another user id that the tab must leave
        // out.
        history.record(WekeCallHistoryEntry(userId, "!missed:example", WekeCallDirection.Incoming, false, true, now - 3_000))
        history.record(WekeCallHistoryEntry(userId, "!answered:example", WekeCallDirection.Outgoing, true, false, now - 2_000))
        history.record(WekeCallHistoryEntry("@other:example", "!other:example", WekeCallDirection.Outgoing, false, true, now - 1_000))
        // The label counts only this user's missed call, so it reads (1) even though the other
        // user's entry is also unanswered.
        waitFor("Calls (1)")
        rule.onNodeWithText("Calls (1)").performClick()
        waitFor("!missed:example")
        rule.onNodeWithText("!answered:example").assertExists()
        assertTrue(rule.onAllNodesWithText("!other:example").fetchSemanticsNodes().isEmpty())
        // The label drops back to plain Calls once the tab is shown. A new history instance
        // reading zero checks that the seen state is not held only by the graph's instance.
        waitFor("Calls")
        assertEquals(0, DefaultWekeCallHistory(app).unseenMissedCount.value)
    }

    @Test
    fun `settings opens on top of home and back returns home`() {
        waitFor("Settings")
        rule.onNodeWithText("Settings").performClick()
        // Home's Start chat text going away shows that settings now covers home.
        waitGone("Start chat")
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        waitFor("Start chat")
    }

    @Test
    fun `the root follows the stored session out to sign-in and back to home`() {
        waitFor(userId)
        // Removing the stored session directly, not signing out through the UI, is what should
        // move the root to sign-in.
        runBlocking { app.appGraph.databaseSessionStoreProvider().removeSession(userId) }
        waitFor("Continue with email")
        // Signing in again through the app graph's own auth service must give the same user id
        // before home shows it once more.
        assertEquals(userId, signIn(app.appGraph.rustMatrixAuthenticationServiceProvider()))
        waitFor(userId)
    }
}
