/*
 * Shows a seeded room without home's navigation: signIn replaces MainActivity's content with a
 * NodeHost rooted at RoomFlowNode, built from a session graph that DefaultSessionGraphFactory
 * makes around the test's own signed-in client. The tests then pick the AI image and contact
 * attachments from the composer and check both the timeline row and the event the server stored.
 * AI image files are tracked in the temp directory by name prefix, to see that the sent one is
 * deleted. Contacts come from the CONTACT_PROPERTY system property, which stop clears along with
 * stopping the server.
 */
package io.element.android.features.messages.impl

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.bumble.appyx.core.integration.NodeHost
import io.element.android.appnav.room.RoomFlowNode
import io.element.android.features.login.impl.screens.wekeauth.WekeAuthChannel
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.timeline.EventContent
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.network.WekeServer
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.x.ElementXApplication
import io.element.android.x.MainActivity
import io.element.android.x.di.DefaultSessionGraphFactory
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.contacts.CONTACT_PROPERTY
import weke.standin.StandInServer
import weke.standin.verify
import weke.standin.signIn

/** The composer's AI image and contact card, in a seeded room opened through the room's node chain. */
@RunWith(RobolectricTestRunner::class)
class WekeAttachmentsTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private lateinit var server: StandInServer
    private lateinit var client: RustMatrixClient
    private val general = RoomId("!general:chat.example")

    @Before
    fun signIn(): Unit = runBlocking {
        // The server URL is published under WekeServer.PROPERTY before signing in.
        server = StandInServer().start().also { System.setProperty(WekeServer.PROPERTY, it.url) }
        val auth = RustMatrixAuthenticationService(DatabaseSessionStore(ApplicationProvider.getApplicationContext()))
        server.signIn(auth, WekeAuthChannel.Email, "attachments@example.org") { client = it }
        // Waits until the room list has the room, so RoomFlowNode can open it.
        client.roomListService.allRooms.summaries.first { list -> list.any { it.roomId == general } }
        // The session graph is built around this test's client, so the room's nodes use the same
        // session the test reads back from.
        val sessionGraph = DefaultSessionGraphFactory(ApplicationProvider.getApplicationContext<ElementXApplication>().appGraph, 0).create(client)
        // setContent must run on the UI thread.
        rule.runOnUiThread {
            rule.activity.setContent {
                NodeHost { buildContext ->
                    (sessionGraph.nodeFactories()[RoomFlowNode::class] as AssistedNodeFactory)
                        .create(buildContext, listOf(RoomFlowNode.Inputs(general), sessionGraph))
                }
            }
        }
        // The oldest seeded message showing means the room's timeline has loaded.
        waitFor("Welcome to General!")
    }

    @After
    fun stop() {
        // Cleared so the next test does not inherit this test's contacts.
        System.clearProperty(CONTACT_PROPERTY)
        server.stop()
    }

    private fun waitFor(text: String) = rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** The room's events as the homeserver has them, read back through a new timeline. */
    private fun serverEvents(): List<EventContent> = runBlocking {
        // A new timeline paged back once, so events stored on the server are read rather than what
        // the screen shows.
        val timeline = client.getRoom(general)!!.liveTimeline
        timeline.paginateBackwards().getOrThrow()
        timeline.timelineItems.value.map { it.content }
    }

    private fun pickAttachment(source: String) {
        // Waits until exactly one attachment button exists, so the composer is ready and the click
        // below finds a single node.
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("Add attachment").fetchSemanticsNodes().size == 1 }
        rule.onNodeWithContentDescription("Add attachment").performClick()
        rule.onNodeWithText(source).performClick()
    }

    /**
     * listFiles returns null if the directory cannot be listed, which orEmpty turns into an empty
     * set.
     */
    private fun aiImageFiles() = File(System.getProperty("java.io.tmpdir")).listFiles { file -> file.name.startsWith("weke-ai-image") }.orEmpty().toSet()

    @Test
    fun `a generated image is sent as an image message and its file deleted, and a failing generation shows the error`() {
        pickAttachment("AI image")
        // The first Generate runs with no description typed and must end in the generation error.
        rule.onNodeWithText("Generate").performClick()
        waitFor("The image could not be generated")

        // Files present beforehand are noted so only the file this generation makes is picked out.
        val before = aiImageFiles()
        rule.onNode(hasSetTextAction() and hasText("Describe the image")).performTextInput("a red bicycle")
        rule.onNodeWithText("Generate").performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasContentDescription("Generated image") or hasText("Generated image")).fetchSemanticsNodes().isNotEmpty() }
        // single fails the test unless exactly one new image file appeared.
        val file = (aiImageFiles() - before).single()
        rule.onNodeWithText("Send image").performClick()

        // The sent image's row shows the file name, as a description or as text.
        rule.waitUntil(10_000) { rule.onAllNodes(hasContentDescription(file.name) or hasText(file.name)).fetchSemanticsNodes().isNotEmpty() }
        // The temp file is deleted once the image has been sent.
        rule.waitUntil(10_000) { !file.exists() }
        // The newest server event is an image message whose body is that file name.
        assertEquals(file.name, (serverEvents().last() as EventContent.Image).body)
    }

    @Test
    fun `a contact whose number is an account's is sent with it and the row shows it, and one with no Weke number without`() {
        // Verifying this phone number gives it an account, whose id the contact card should carry.
        val account = runBlocking { server.verify(WekeAuthChannel.Phone, "+14155550123") }.userId
        // The property holds a name, a colon, then comma-separated numbers; the first number is
        // the verified one written with spaces, so matching must normalize it.
        System.setProperty(CONTACT_PROPERTY, "Ada:+1 415 555 0123,+14155550100")
        pickAttachment("Contact")
        // The picker shows the matched account before sending.
        waitFor("On Weke: $account")
        rule.onNodeWithText("Send contact").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Send contact").fetchSemanticsNodes().isEmpty() }
        // After sending, the timeline row shows the same account.
        waitFor("On Weke: $account")
        // Both numbers are kept as typed, and the account id is attached.
        assertEquals(EventContent.WekeContactCard("Ada", listOf("+1 415 555 0123", "+14155550100"), account), serverEvents().last())

        System.setProperty(CONTACT_PROPERTY, "Bob:+14155550199")
        pickAttachment("Contact")
        // A number without an account is shown as is.
        waitFor("+14155550199")
        rule.onNodeWithText("Send contact").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Send contact").fetchSemanticsNodes().isEmpty() }
        // The newest row, scrolled to as the user does.
        rule.waitUntil(10_000) { runCatching { rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Bob")) }.isSuccess }
        // The card carries no account id when none of its numbers match an account.
        assertEquals(EventContent.WekeContactCard("Bob", listOf("+14155550199"), null), serverEvents().last())
    }
}
