package io.element.android.features.login.impl.screens.wekeauth

import io.element.android.libraries.network.WekeServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import weke.standin.StandInServer

class WekeOtpClientTest {
    private val server = StandInServer().start().also { System.setProperty(WekeServer.PROPERTY, it.url) }

    @After
    fun tearDown() = server.stop()

    private suspend fun errorOf(block: suspend () -> Unit): WekeOtpError? =
        try {
            block()
            null
        } catch (e: WekeOtpException) {
            e.error
        }

    @Test
    fun `a wrong code gives WRONG_CODE and the fifth locks the code`() = runBlocking {
        val client = WekeOtpClient()
        val challenge = client.requestCode(WekeAuthChannel.Email, "someone@example.org").challengeId
        repeat(4) {
            assertEquals(WekeOtpError.WRONG_CODE, errorOf { client.verifyEmail("someone@example.org", challenge, "abcdef") })
        }
        assertEquals(WekeOtpError.CODE_LOCKED, errorOf { client.verifyEmail("someone@example.org", challenge, "abcdef") })
    }
}
