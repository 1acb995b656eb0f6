package io.element.android.libraries.matrix.impl

import androidx.test.core.app.ApplicationProvider
import io.element.android.features.login.impl.screens.wekeauth.WekeAuthChannel
import io.element.android.features.login.impl.screens.wekeauth.WekeOtpClient
import io.element.android.features.login.impl.screens.wekeauth.WekeOtpSession
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.network.WekeServer
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import java.net.URI
import java.net.URLEncoder
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import weke.standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class WekeSignInTest {
    private val server = StandInServer().start().also { System.setProperty(WekeServer.PROPERTY, it.url) }
    private val store = DatabaseSessionStore(ApplicationProvider.getApplicationContext())

    @After
    fun tearDown() = server.stop()

    private suspend fun signIn(channel: WekeAuthChannel, identity: String): WekeOtpSession {
        val client = WekeOtpClient()
        val challenge = client.requestCode(channel, identity)
        val outbox = URI("${server.url}/_standin/outbox?identity=${URLEncoder.encode(identity, Charsets.UTF_8)}").toURL().readText()
        val code = Json.parseToJsonElement(outbox).jsonObject.getValue("code").jsonPrimitive.content
        return if (channel == WekeAuthChannel.Email) {
            client.verifyEmail(identity, challenge.challengeId, code)
        } else {
            client.verify(identity, challenge.challengeId, code)
        }
    }

    private suspend fun login(session: WekeOtpSession, prepare: suspend (RustMatrixClient) -> Unit) {
        val auth = RustMatrixAuthenticationService(store)
        auth.setHomeserver("https://homeserver.example").getOrThrow()
        auth.loginWithJwt(session.token, prepare).getOrThrow()
    }

    @Test
    fun `an email code signs a new account in, creates its PIN and stores the session`() = runBlocking {
        val session = signIn(WekeAuthChannel.Email, "new@example.org")
        login(session) { client ->
            assertEquals(false, client.encryptionService.doesRecoveryExistOnServer().getOrThrow())
            client.encryptionService.enableRecovery("2580").getOrThrow()
        }
        assertEquals(session.userId, store.getLatestSession()?.userId)
        val restored = RustMatrixAuthenticationService(store).restoreSession(UserId(session.userId)).getOrThrow()
        assertEquals(session.userId, restored.sessionId.value)
    }

    @Test
    fun `an existing account recovers with its PIN and not with a wrong one`() = runBlocking {
        login(signIn(WekeAuthChannel.Phone, "+14155550123")) { it.encryptionService.enableRecovery("1357").getOrThrow() }
        login(signIn(WekeAuthChannel.Phone, "+14155550123")) { client ->
            assertTrue(client.encryptionService.doesRecoveryExistOnServer().getOrThrow())
            assertTrue(client.encryptionService.recover("1358").isFailure)
            client.encryptionService.recover("1357").getOrThrow()
        }
    }
}
