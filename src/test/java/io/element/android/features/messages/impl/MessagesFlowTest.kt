/*
 * Opens seeded rooms from home's chats and updates tabs in MainActivity against a StandInServer
 * signed in by the order-0 rule, which keeps the RustMatrixClient from that sign-in. Through that
 * client the tests seed messages before the UI opens, and serverEvents reads a room's events back
 * through a new timeline to check what was really sent. openGeneral and openNewsJoinScreen do the
 * shared navigation and wait until the target screen is ready. The tests cover paging back to a
 * room's start, sending text and events, a channel where posting is refused, and a join that fails
 * after the server stops.
 */
package io.element.android.features.messages.impl

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import io.element.android.features.login.impl.screens.wekeauth.WekeAuthChannel
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.timeline.EventContent
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.network.WekeServer
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.x.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import weke.standin.StandInServer
import weke.standin.signIn

/** A seeded room opened from home's chats tab, through the room's node chain (RoomFlowNode → … → MessagesNode). */
@RunWith(RobolectricTestRunner::class)
class MessagesFlowTest {
    private lateinit var server: StandInServer
    /**
     * Set by the sign-in callback in the order-0 rule, before any test runs.
     */
    private lateinit var client: RustMatrixClient
    /**
     * Room ids looked up in the client's room list to find the seeded rooms.
     */
    private val general = RoomId("!general:chat.example")
    private val news = RoomId("!news:chat.example")

    /** Signs an account in and stores its session, before the start. */
    @get:Rule(order = 0)
    val storedSession = object : ExternalResource() {
        // before() returns Unit, so the runBlocking block must end in Unit, which the trailing
        // line provides.
        override fun before() = runBlocking {
            server = StandInServer().start().also { System.setProperty(WekeServer.PROPERTY, it.url) }
            val auth = RustMatrixAuthenticationService(DatabaseSessionStore(ApplicationProvider.getApplicationContext()))
            // The callback keeps the signed-in client so tests can seed and read events as this
            // same account.
            server.signIn(auth, WekeAuthChannel.Email, "messages@example.org") { client = it }
            Unit
        }

        override fun after() = server.stop()
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * newest is the text whose presence shows the timeline has loaded to its latest message; tests
     * that add messages pass their own.
     */
    private fun openGeneral(newest: String = "Say hello to your neighbours.") {
        waitFor("General")
        rule.onNodeWithText("General").performClick()
        waitFor(newest)
        // The composer shows once the room's power levels let the user post.
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("Add attachment").fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * Substring match with a 20 s limit, longer than the room-list waits since a room's timeline
     * can take longer to load.
     */
    private fun waitFor(text: String) = rule.waitUntil(20_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private fun waitGone(text: String) = rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    /** The room's events as the homeserver has them, read back through a new timeline. */
    private fun serverEvents(): List<EventContent> = runBlocking {
        // Waits until the room list has the room, so getRoom below returns non-null.
        client.roomListService.allRooms.summaries.first { list -> list.any { it.roomId == general } }
        val timeline = client.getRoom(general)!!.liveTimeline
        // One back pagination before reading the items, so the events stored on the server are
        // loaded.
        timeline.paginateBackwards().getOrThrow()
        timeline.timelineItems.value.map { it.content }
    }

    @Test
    fun `opening a seeded room shows its name and messages oldest first and paging back reaches its start`() {
        // A page more than the first page's 20 events: the seeded ones load when the list is scrolled up.
        runBlocking {
            // Same wait as in serverEvents, so getRoom finds the room before messages are sent.
            client.roomListService.allRooms.summaries.first { list -> list.any { it.roomId == general } }
            val timeline = client.getRoom(general)!!.liveTimeline
            repeat(20) { timeline.sendMessage("later ${it + 1}").getOrThrow() }
        }
        openGeneral(newest = "later 20")
        rule.onNodeWithText("General").assertExists()
        // The oldest seeded message is not on screen until the list is paged back.
        assertEquals(0, rule.onAllNodesWithText("Welcome to General!").fetchSemanticsNodes().size)
        // Scrolling to index 0 reaches the top of the list, which makes the timeline load older
        // events.
        rule.onNode(hasScrollAction()).performScrollToIndex(0)
        waitFor("This is the start of the room")
        val tops = listOf("Welcome to General!", "Hi all, I'm Ada.", "Say hello to your neighbours.")
            .map { text -> rule.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top }
        // Tops in ascending order mean the three seeded messages appear oldest first, top to
        // bottom.
        assertEquals(tops.sorted(), tops)
        // Sender labels are shown once per group of messages, so the counts check how the seeded
        // messages were grouped by sender.
        assertEquals(1, rule.onAllNodesWithText("Ada · ", substring = true).fetchSemanticsNodes().size)
        assertEquals(2, rule.onAllNodesWithText("Weke Team · ", substring = true).fetchSemanticsNodes().size)
        // Back from the room returns to home, where the other room's row is shown and the timeline
        // is gone.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        waitFor("Book Club")
        waitGone("Welcome to General!")
    }

    @Test
    fun `sending hello shows it in the timeline and an empty composer sends nothing`() {
        openGeneral()
        // Send with an empty composer must not post anything.
        rule.onNodeWithText("Send").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("hello")
        rule.onNodeWithText("Send").performClick()
        waitFor("hello")
        // Three seeded messages plus the sent one make four; an extra send from the empty composer
        // would make five.
        rule.waitUntil(10_000) { serverEvents().count { it is EventContent.Message } == 4 }
        // The newest server event must be the typed text as a plain message.
        assertEquals(EventContent.Message("hello"), serverEvents().last())
    }

    @Test
    fun `a weke event created with a blank location is sent without one and shows its title, and dismiss sends nothing`() {
        openGeneral()
        rule.onNodeWithContentDescription("Add attachment").performClick()
        rule.onNodeWithText("Event").performClick()
        waitFor("New event")
        rule.onNodeWithText("Cancel").performClick()
        waitGone("New event")
        // Cancel sent nothing, so the room still holds only its three seeded events.
        assertEquals(3, serverEvents().size)

        rule.onNodeWithContentDescription("Add attachment").performClick()
        rule.onNodeWithText("Event").performClick()
        waitFor("New event")
        rule.onNode(hasSetTextAction() and hasText("Title")).performTextInput("Lunch")
        rule.onNodeWithText("Date").performClick()
        // Confirming the date and time pickers unchanged accepts their defaults.
        rule.onNodeWithText("OK").performClick()
        rule.onNodeWithText("Time").performClick()
        rule.onNodeWithText("OK").performClick()
        rule.onNodeWithText("Create").performClick()
        waitGone("New event")
        waitFor("Lunch")
        // Four events means the one event was sent after the three seeded ones.
        rule.waitUntil(10_000) { serverEvents().size == 4 }
        val event = serverEvents().last() as EventContent.WekeEvent
        assertEquals("Lunch", event.title)
        // The location field was left blank, so the event must carry no location rather than an
        // empty one.
        assertNull(event.location)
    }

    @Test
    fun `a channel opened from the updates tab is joined from its join screen, and as only the team may post it shows no composer and the stand-in refuses a send`() {
        openNewsJoinScreen()
        rule.onNodeWithText("Join").performClick()
        waitFor("only the team posts here")
        // Waits until the joined channel is in the client's room list so getRoom finds it.
        runBlocking { client.roomListService.allRooms.summaries.first { list -> list.any { it.roomId == news } } }
        val refused = runBlocking { client.getRoom(news)!!.liveTimeline.sendMessage("hi") }
        // The server refuses the send and the failure message carries M_FORBIDDEN.
        assertEquals(true, refused.exceptionOrNull()?.message?.contains("M_FORBIDDEN"))
        waitFor("You cannot post in this room")
        // No attachment button means no composer is shown for this channel.
        assertEquals(0, rule.onAllNodesWithContentDescription("Add attachment").fetchSemanticsNodes().size)
    }

    @Test
    fun `a join that fails shows its error and Retry in place of Join`() {
        openNewsJoinScreen()
        // Stopping the server before tapping Join makes the join fail.
        server.stop()
        rule.onNodeWithText("Join").performClick()
        waitFor("Couldn't join Weke News")
        rule.onNodeWithText("Retry").assertExists()
        // Exact matching, so no button labelled just Join is left once Retry replaces it.
        assertEquals(0, rule.onAllNodesWithText("Join").fetchSemanticsNodes().size)
    }

    private fun openNewsJoinScreen() {
        waitFor("Updates")
        rule.onNodeWithText("Updates").performClick()
        waitFor("Weke News")
        // Ada's status comes above the channel once her name is known: the row is tapped after that.
        waitFor("Ada")
        rule.onNodeWithText("Weke News").performClick()
        // The channel's description text shows the join screen has opened.
        waitFor("News from the Weke team")
        waitFor("Join")
    }
}
