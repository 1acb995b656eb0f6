/*
 * Tests searching for people from home's Start chat screen against a StandInServer. Rule order 0
 * starts the server and signs two phone accounts in through the session store before MainActivity
 * launches, the second as the current user. Each test types into the only text field and waits up
 * to 10 seconds for results, matching exact text.
 */
package io.element.android.features.startchat.impl

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import io.element.android.features.login.impl.screens.wekeauth.WekeAuthChannel
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.network.WekeServer
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.x.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import weke.standin.StandInServer
import weke.standin.signIn

/** Start chat from home, with the phone account +14155550123 known to the stand-in and +14155550124 signed in. */
@RunWith(RobolectricTestRunner::class)
class StartChatTest {
    /**
     * These hold the user ids that signIn returns.
     */
    private lateinit var server: StandInServer
    private lateinit var friend: String
    private lateinit var me: String

    /** Signs [phone] in by its code and stores its session, which becomes the latest. */
    private fun signIn(phone: String): String = runBlocking {
        // Every call builds its own DatabaseSessionStore on the application context, and both
        // stores write sessions that the app later reads.
        val auth = RustMatrixAuthenticationService(DatabaseSessionStore(ApplicationProvider.getApplicationContext()))
        server.signIn(auth, WekeAuthChannel.Phone, phone).value
    }

    @get:Rule(order = 0)
    val storedSessions = object : ExternalResource() {
        override fun before() {
            server = StandInServer().start().also { System.setProperty(WekeServer.PROPERTY, it.url) }
            friend = signIn("+14155550123")
            // Signed in second, so this account's session is the latest one.
            me = signIn("+14155550124")
        }

        override fun after() = server.stop()
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Unlike a substring match, the text must equal a node's text exactly.
     */
    private fun waitFor(text: String) = rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun search(term: String) {
        // Waits for the own user id on home before opening Start chat.
        waitFor(me)
        waitFor("Start chat")
        rule.onNodeWithText("Start chat").performClick()
        // Waits for any editable field; onNode then needs exactly one, so the screen must have a
        // single search field.
        rule.waitUntil(10_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasSetTextAction()).performTextReplacement(term)
    }

    @Test
    fun `a phone number in any format finds its account, and the own number finds nothing`() {
        // Spaces in the number must not stop it resolving to the other account.
        search("+1 415 555 0123")
        waitFor(friend)
        // Searching for the signed-in user's own number must give no result, not the searcher.
        rule.onNode(hasSetTextAction()).performTextReplacement("+1 415 555 0124")
        waitFor("No one found")
    }

    @Test
    fun `an unknown full user id gives one unresolved entry`() {
        search("@nobody:chat.example")
        waitFor("No profile found for this user id")
        // Counts nodes outside the search field, so exactly one entry shows the id and it is
        // listed once.
        assertEquals(1, rule.onAllNodes(hasText("@nobody:chat.example") and !hasSetTextAction()).fetchSemanticsNodes().size)
        assertEquals(1, rule.onAllNodesWithText("No profile found for this user id").fetchSemanticsNodes().size)
    }
}
