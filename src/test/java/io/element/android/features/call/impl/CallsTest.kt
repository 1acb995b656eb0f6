package io.element.android.features.call.impl

import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import io.element.android.features.call.api.weke.WekeCallDirection
import io.element.android.features.call.api.weke.WekeCallHistoryEntry
import io.element.android.features.call.impl.ui.ElementCallActivity
import io.element.android.features.call.impl.ui.IncomingCallActivity
import io.element.android.features.call.impl.utils.DefaultActiveCallManager.Status
import io.element.android.features.login.impl.screens.wekeauth.WekeAuthChannel
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.network.WekeServer
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.x.ElementXApplication
import io.element.android.x.MainActivity
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.matrix.rustcomponents.sdk.ClientBuilder
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import weke.standin.StandInServer
import weke.standin.signIn

/** Two accounts in the seeded room General: the app's (the stored session) and the other one's, through the SDK stand-in. */
@RunWith(RobolectricTestRunner::class)
class CallsTest {
    private lateinit var server: StandInServer
    private lateinit var me: String
    private lateinit var other: RustMatrixClient
    private val general = RoomId("!general:chat.example")
    private val app get() = ApplicationProvider.getApplicationContext<ElementXApplication>()
    /**
     * Getters, so each read fetches the app graph's current instance.
     */
    private val calls get() = app.appGraph.defaultActiveCallManagerProvider()
    private val history get() = app.appGraph.defaultWekeCallHistoryProvider()

    @get:Rule(order = 0)
    val accounts = object : ExternalResource() {
        override fun before() = runBlocking {
            server = StandInServer().start().also { System.setProperty(WekeServer.PROPERTY, it.url) }
            val auth = RustMatrixAuthenticationService(DatabaseSessionStore(ApplicationProvider.getApplicationContext()))
            me = server.signIn(auth, WekeAuthChannel.Email, "caller@example.org").value
            val client = ClientBuilder().homeserverUrl(server.url).build()
            client.customLoginWithJwt(server.issueJwt("@other:chat.example"), null, null)
            other = RustMatrixClient(client)
        }

        override fun after() = server.stop()
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun waitFor(text: String) = rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** Waits for [condition], letting the main looper run meanwhile. */
    private fun until(condition: () -> Boolean) = rule.waitUntil(10_000) {
        // Runs posted main-looper work on each poll, so conditions fed by main-thread work can
        // change while the test waits.
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    /** Calls back the room of a history row from the calls tab, with its voice button. */
    private fun callBack(roomId: RoomId) {
        waitFor("General")
        // Seeds an answered incoming history row, a minute old, for the given room, so the calls
        // tab has a row to call back from.
        history.record(WekeCallHistoryEntry(me, roomId.value, WekeCallDirection.Incoming, true, true, System.currentTimeMillis() - 60_000))
        rule.onNodeWithText("Calls").performClick()
        // Icon buttons are found as buttons with no text; the first one found is clicked as the
        // row's call-back button.
        val iconButton = SemanticsMatcher("icon button") {
            it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty()
        }
        rule.waitUntil(10_000) { rule.onAllNodes(iconButton).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(iconButton)[0].performClick()
        // Robolectric records the started intent without launching it; this assertion reads that
        // record.
        assertEquals(ElementCallActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun `a call back from the history rings the room and the callee's decline ends it`() {
        // Listening starts before the call back, so the other account's first incoming call cannot
        // be missed.
        val ring = CoroutineScope(Dispatchers.IO).async { other.callService.incomingCalls().first() }
        callBack(general)
        // The row is named by its room.
        assertEquals(1, rule.onAllNodesWithText("General").fetchSemanticsNodes().size)
        until { ring.isCompleted }
        assertEquals(me, ring.getCompleted().callerId)
        runBlocking { other.callService.declineCall(general, ring.getCompleted().callId).getOrThrow() }
        // Two history entries are expected, the seeded row and the new call, with the newest first
        // in the list.
        until { calls.activeCall.value?.status == Status.Declined && (history.entries.value as List<*>).size == 2 }
        val entry = (history.entries.value as List<*>).first() as WekeCallHistoryEntry
        assertEquals(listOf(general.value, WekeCallDirection.Outgoing, false, true), listOf(entry.roomId, entry.direction, entry.answered, entry.isAudioCall))
    }

    @Test
    fun `an incoming call left ringing past the timeout is a missed call`() {
        waitFor("General")
        runBlocking { other.callService.startCall(general, false).getOrThrow() }
        until { calls.activeCall.value?.status == Status.Ringing }
        assertEquals(IncomingCallActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // Advances the main looper's clock by 61 seconds and runs the delayed work due in that
        // span, with no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(Status.Unanswered, calls.activeCall.value?.status)
        val entry = (history.entries.value as List<*>).first() as WekeCallHistoryEntry
        assertEquals(listOf(general.value, WekeCallDirection.Incoming, false), listOf(entry.roomId, entry.direction, entry.answered))
        waitFor("Calls (1)")
    }

    @Test
    fun `a call the stand-in refuses is reported and shows its failure`() {
        val logged = mutableListOf<String>()
        // Collects every logged message so the failure log line can be checked below.
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                logged += message
            }
        })
        callBack(RoomId("!staff:chat.example"))
        // A room the session doesn't know keeps its id.
        assertEquals(1, rule.onAllNodesWithText("!staff:chat.example").fetchSemanticsNodes().size)
        until { calls.activeCall.value?.status == Status.Failed }
        assert(logged.any { it.startsWith("call failed: ") }) { logged }
        // The call activity was only recorded, not launched, so it is built and set up here to
        // show its failure text.
        Robolectric.buildActivity(ElementCallActivity::class.java).setup()
        waitFor("Call failed: ")
    }
}
