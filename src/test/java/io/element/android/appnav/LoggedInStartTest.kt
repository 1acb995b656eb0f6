package io.element.android.appnav

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import io.element.android.features.login.impl.screens.wekeauth.WekeAuthChannel
import io.element.android.features.login.impl.screens.wekeauth.WekeOtpClient
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.network.WekeServer
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.x.MainActivity
import java.net.URI
import java.net.URLEncoder
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import weke.standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class LoggedInStartTest {
    private lateinit var userId: String

    /** Signs an account in by email code and stores its session, before the start. */
    @get:Rule(order = 0)
    val storedSession = object : ExternalResource() {
        private lateinit var server: StandInServer

        override fun before() = runBlocking {
            server = StandInServer().start().also { System.setProperty(WekeServer.PROPERTY, it.url) }
            val email = "home@example.org"
            val client = WekeOtpClient()
            val challenge = client.requestCode(WekeAuthChannel.Email, email)
            val outbox = URI("${server.url}/_standin/outbox?identity=${URLEncoder.encode(email, Charsets.UTF_8)}").toURL().readText()
            val code = Json.parseToJsonElement(outbox).jsonObject.getValue("code").jsonPrimitive.content
            val session = client.verifyEmail(email, challenge.challengeId, code)
            val auth = RustMatrixAuthenticationService(DatabaseSessionStore(ApplicationProvider.getApplicationContext()))
            auth.setHomeserver("https://homeserver.example").getOrThrow()
            userId = auth.loginWithJwt(session.token) {}.getOrThrow().value
        }

        override fun after() = server.stop()
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun `the start with a stored session shows home with the signed-in user`() {
        rule.waitUntil(10_000) { rule.onAllNodesWithText(userId).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("No calls yet").assertExists()
        assertTrue(rule.onAllNodesWithText("Continue with email").fetchSemanticsNodes().isEmpty())
    }
}
