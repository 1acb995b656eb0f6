/*
 * Drives MainActivity's home screen under Robolectric against a StandInServer that the order-0
 * rule starts and signs into, so the session is already stored when the order-1 activity rule
 * launches the app. Every step waits on visible text instead of fixed delays, then taps invite,
 * leave, join and tab controls and checks what text appears or disappears. secondStart builds a
 * separate RustMatrixClient for the same user, so a test can change or read server state (create a
 * room, read account data) outside the UI. One test also posts a leave straight to the
 * client-server API with a freshly issued access token.
 */
package io.element.android.features.home.impl

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import io.element.android.features.home.impl.weke.DefaultWekeStatusClient
import io.element.android.features.login.impl.screens.wekeauth.WekeAuthChannel
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.network.WekeServer
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.x.MainActivity
import java.net.HttpURLConnection
import java.net.URI
import java.net.URLEncoder
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.matrix.rustcomponents.sdk.ClientBuilder
import org.matrix.rustcomponents.sdk.CreateRoomParameters
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import weke.standin.StandInServer
import weke.standin.signIn

/** What home does with rooms, run from the start on an account that the stand-in's seed gives its rooms. */
@RunWith(RobolectricTestRunner::class)
class RoomsTest {
    /**
     * Assigned in the order-0 rule's before() and stopped in its after(), so it is set before any
     * test body or activity code runs.
     */
    private lateinit var server: StandInServer
    /**
     * The signed-in account's id, reused by secondStart and by issueAccessToken when a test acts
     * as another device of this account.
     */
    private lateinit var userId: String
    /**
     * The sign-in identity shared by every test in this class.
     */
    private val email = "rooms@example.org"

    /**
     * Order 0 makes this the outer rule, so before() finishes storing the session before the
     * order-1 activity rule starts MainActivity, and after() runs only once the activity is torn
     * down.
     */
    @get:Rule(order = 0)
    val storedSession = object : ExternalResource() {
        override fun before() {
            // The server URL is published under WekeServer.PROPERTY before the sign-in and before
            // the activity starts, so code that reads that property sees this server.
            server = StandInServer().start().also { System.setProperty(WekeServer.PROPERTY, it.url) }
            val auth = RustMatrixAuthenticationService(DatabaseSessionStore(ApplicationProvider.getApplicationContext()))
            // runBlocking bridges the suspending sign-in into ExternalResource.before, which
            // cannot suspend; the returned id's value is kept as a plain string.
            userId = runBlocking { server.signIn(auth, WekeAuthChannel.Email, email).value }
        }

        override fun after() = server.stop()
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Polls the semantics tree for up to 10 s until some node's text equals this exactly (no
     * substring match); waitUntil throws on timeout, which fails the test.
     */
    private fun waitFor(text: String) = rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The inverse of waitFor: passes once no node has exactly this text, and fails after 10 s
     * otherwise.
     */
    private fun waitGone(text: String) = rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    /** The same account started again elsewhere: a new client logged in with a new token. */
    private fun secondStart(): RustMatrixClient = runBlocking {
        // customLoginWithJwt with a JWT the server issues for userId makes a separate login,
        // independent of the app's stored session; wrapping it in RustMatrixClient gives the test
        // the same createRoom and accountData calls the app uses.
        RustMatrixClient(ClientBuilder().homeserverUrl(server.url).build().apply { customLoginWithJwt(server.issueJwt(userId), null, null) })
    }

    @Test
    fun `the chats tab lists the seeded rooms and the invite, and accepting joins it`() {
        // The invited room's name showing means the room list has synced, so the Accept control
        // and the seeded rows can be queried.
        waitFor("Book Club")
        // Substring match, since the space's row text can hold more than its name.
        rule.onNodeWithText("Weke Community", substring = true).assertExists()
        rule.onNodeWithText("General").assertExists()
        rule.onNodeWithText("Accept").performClick()
        // The Accept button vanishing shows the invite row has turned into a joined row.
        waitGone("Accept")
        // The options button is checked as proof of joining; the test finds it for the room only
        // after accepting.
        rule.onNodeWithContentDescription("Options for Book Club", substring = true).assertExists()
    }

    @Test
    fun `declining the invite leaves it`() {
        waitFor("Book Club")
        rule.onNodeWithText("Decline").performClick()
        // The declined invite's row leaves the list entirely.
        waitGone("Book Club")
    }

    @Test
    fun `leaving a room the user alone owns asks the last-owner confirmation`() {
        waitFor("Book Club")
        // The room is created by the second login, so this account is its only owner; getOrThrow
        // fails the test if creation is refused.
        runBlocking { secondStart().createRoom(CreateRoomParameters(name = "Own Room")).getOrThrow() }
        // Accepting the invite syncs the room list, which then knows the room made elsewhere.
        rule.onNodeWithText("Accept").performClick()
        waitFor("Own Room")
        rule.onNodeWithContentDescription("Options for Own Room", substring = true).performClick()
        rule.onNodeWithText("Leave Own Room").performClick()
        // The last-owner wording is asserted in full, which tells it apart from the generic
        // confirmation checked in the next test.
        waitFor("You are the last owner of this room. If you leave, nobody can manage it. Leave anyway?")
    }

    @Test
    fun `leaving a room with two owners asks the generic confirmation, and a refused leave shows its failure`() {
        waitFor("General")
        rule.onNodeWithContentDescription("Options for General", substring = true).performClick()
        rule.onNodeWithText("Leave General").performClick()
        waitFor("Are you sure you want to leave this room?")
        rule.onNodeWithText("Leave").performClick()
        // Confirming removes the room's row, so the leave succeeded.
        waitGone("General")

        // Another device of the account leaves the space, so the homeserver refuses this one's leave.
        val connection = URI("${server.url}/_matrix/client/v3/rooms/${URLEncoder.encode("!community:chat.example", Charsets.UTF_8)}/leave").toURL().openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.setRequestProperty("Authorization", "Bearer ${server.issueAccessToken(userId)}")
        // A 200 proves the other device's leave went through before the UI tries the same leave.
        assertEquals(200, connection.responseCode)
        rule.onNodeWithContentDescription("Options for Weke Community", substring = true).performClick()
        rule.onNodeWithText("Leave Weke Community").performClick()
        waitFor("Are you sure you want to leave this room?")
        rule.onNodeWithText("Leave").performClick()
        // Since the account already left the space, this leave is refused and the UI must show the
        // failure text instead of removing the row.
        waitFor("Couldn't leave the room")
    }

    @Test
    fun `the space screen lists the space's rooms, joins the public one and shows the invite-only one's error`() {
        waitFor("Weke Community")
        rule.onNodeWithText("Weke Community", substring = true).performClick()
        // Each child room the user has not joined offers a Join button labelled with its name.
        waitFor("Join Open Lounge")
        rule.onNodeWithText("Staff Room").assertExists()
        rule.onNodeWithText("Join Open Lounge").performClick()
        // The public room's Join button disappears once its join succeeds.
        waitGone("Join Open Lounge")
        rule.onNodeWithText("Join Staff Room").performClick()
        // The invite-only room's join is refused, and the screen names the room in its error.
        waitFor("Couldn't join Staff Room")
    }

    @Test
    fun `the updates tab shows the seeded channel and Ada's status by her name, and a second start finds the same status room`() {
        waitFor("Updates")
        rule.onNodeWithText("Updates").performClick()
        waitFor("Weke News")
        waitFor("Ada")
        val second = secondStart()
        // Polls through the second login until the status room's account data exists; each check
        // blocks in runBlocking, which waitUntil repeats until it turns true or 10 s pass.
        rule.waitUntil(10_000) { runBlocking { second.accountData("weke.status_room").getOrNull() != null } }
        // The room id the app saved, read from the account data's JSON "room_id" field.
        val created = runBlocking { second.accountData("weke.status_room").getOrThrow()!!.getValue("room_id").jsonPrimitive.content }
        // Bootstrapping again from the second login must return that same room id rather than
        // making a new room.
        assertEquals(created, runBlocking { DefaultWekeStatusClient(second).bootstrapMyStatusRoom().getOrThrow().value })
    }
}
