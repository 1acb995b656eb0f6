/*
 * Exercises the device link between WekeLinkInitiator on the new phone and WekeLinkApprover on the
 * signed-in phone, through the StandInServer relay. Each test starts the initiator in the
 * background, takes its QR text once ShowQr appears, then either drives an approver or writes
 * relay slots by hand. Each test then checks the step each side ends in. Plain JUnit runs them
 * without Robolectric, and useServer swaps in a server with a shorter link lifetime when a test
 * needs one.
 */
package io.element.android.libraries.wekelink

import com.google.crypto.tink.subtle.X25519
import io.element.android.libraries.network.WekeServer
import java.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import weke.standin.StandInServer

class WekeLinkTest {
    /**
     * A var, so useServer can replace the server; tearDown stops whichever one is current.
     */
    private var server = StandInServer().start()

    private fun useServer(ttlMs: Long) {
        // The old server is stopped before its replacement starts.
        server.stop()
        server = StandInServer(linkTtlMs = ttlMs).start()
    }

    @After
    fun tearDown() {
        // runCatching covers a test that has already stopped the server itself.
        runCatching { server.stop() }
    }

    /** The new device runs its side until it shows the QR, through the relay the setting names. */
    private suspend fun startInitiator(scope: kotlinx.coroutines.CoroutineScope): Pair<WekeLinkInitiator, String> {
        // The property is set on every call, so after useServer the initiator uses the new
        // server's URL.
        System.setProperty(WekeServer.PROPERTY, server.url)
        val initiator = WekeLinkInitiator(WekeLinkClient(), "New phone", WekeLinkMode.MOVE)
        // Launched in the caller's scope, so the test's runBlocking waits for the initiator unless
        // it is cancelled; its step flow reports progress.
        scope.launch(Dispatchers.IO) { initiator.run() }
        val qr = withTimeout(10_000) { initiator.step.first { it is InitiateStep.ShowQr } } as InitiateStep.ShowQr
        return initiator to qr.qrText
    }

    /**
     * Returns the first final step, Granted or Failed, or throws once 20 seconds pass.
     */
    private suspend fun awaitEnd(initiator: WekeLinkInitiator) = withTimeout(20_000) {
        initiator.step.first { it is InitiateStep.Granted || it is InitiateStep.Failed }
    }

    @Test
    fun `a link through the relay grants the issued JWT and ends when the new phone is done`() = runBlocking {
        val token = server.issueAccessToken("@alice:chat.example")
        val (initiator, qr) = startInitiator(this)
        val approver = WekeLinkApprover(WekeLinkClient()) { token }

        // onScanned finishes before the next line reads the step, so Confirm must already be set
        // by then.
        approver.onScanned(qr)
        val confirm = approver.step.value as ApproveStep.Confirm
        val shown = withTimeout(10_000) { initiator.step.first { it is InitiateStep.ShowCheckCode } }
        // Both sides must show the same check code.
        assertEquals(confirm.checkCode, (shown as InitiateStep.ShowCheckCode).checkCode)

        // onPin runs in its own coroutine because it keeps running until confirmDone, so join()
        // waits for it and Done is checked after.
        val approving = launch(Dispatchers.IO) { approver.onPin("4821".toCharArray()) }
        val granted = awaitEnd(initiator) as InitiateStep.Granted
        assertEquals("@alice:chat.example", granted.userId)
        assertEquals("@alice:chat.example", server.verifyJwt(granted.jwt))
        assertEquals("4821", String(granted.pin))

        // After sending, the approver waits and shows the new phone's name from the QR.
        assertEquals(ApproveStep.WaitingForNewPhone("New phone"), withTimeout(10_000) { approver.step.first { it !is ApproveStep.Sending } })
        initiator.confirmDone(granted.sessionId, server.issueAccessToken(granted.userId))
        approving.join()
        assertEquals(ApproveStep.Done(WekeLinkMode.MOVE), approver.step.value)
    }

    @Test
    fun `a grant for another homeserver ends in WRONG_SERVER`() = runBlocking {
        val token = server.issueAccessToken("@mallory:other.example")
        val (initiator, qr) = startInitiator(this)
        // Reads the id and k fields straight out of the QR text so the test can act as the
        // approver without WekeLinkApprover.
        val sessionId = qr.substringAfter("id=").substringBefore('&')
        val initiatorPublic = Base64.getUrlDecoder().decode(qr.substringAfter("k=").substringBefore('&'))
        val private = X25519.generatePrivateKey()
        val client = WekeLinkClient()

        // Posts the test's X25519 public key to the handshake slot as unpadded base64url.
        client.putSlot(sessionId, "handshake", Base64.getUrlEncoder().withoutPadding().encodeToString(X25519.publicFromPrivate(private)), token)
        val key = WekeLinkCrypto.deriveKey(sessionId, private, initiatorPublic)
        // The payload names a homeserver other than the relay's, which must end the initiator in
        // WRONG_SERVER.
        val payload = """{"v":1,"jwt":"j","pin":"1357","user_id":"@mallory:other.example","hs":"https://other.example"}"""
        client.putSlot(sessionId, "grant", WekeLinkCrypto.encryptGrant(sessionId, key, payload.toByteArray()), token)

        assertEquals(InitiateStep.Failed(InitiateFailure.WRONG_SERVER), awaitEnd(initiator))
    }

    @Test
    fun `an unknown or expired session ends in EXPIRED`() = runBlocking {
        val approver = WekeLinkApprover(WekeLinkClient(server.url)) { server.issueAccessToken("@alice:chat.example") }
        // Builds a QR for a session id the server never created, with a freshly generated public
        // key.
        val unknown = WekeLinkQr("AAAAAAAAAAAAAAAAAAAAAA", X25519.publicFromPrivate(X25519.generatePrivateKey()), WekeLinkMode.MOVE, "Phone")
        approver.onScanned(unknown.encode())
        assertEquals(ApproveStep.Failed(ApproveFailure.EXPIRED), approver.step.value)

        // A one-second lifetime with no approver lets the session expire while the initiator
        // waits.
        useServer(ttlMs = 1_000)
        val (initiator, _) = startInitiator(this)
        assertEquals(InitiateStep.Failed(InitiateFailure.EXPIRED), awaitEnd(initiator))
    }

    @Test
    fun `another account scanning a QR already taken ends in WRONG_ACCOUNT`() = runBlocking {
        val (_, qr) = startInitiator(this)
        val first = WekeLinkApprover(WekeLinkClient()) { server.issueAccessToken("@alice:chat.example") }
        first.onScanned(qr)
        val second = WekeLinkApprover(WekeLinkClient()) { server.issueAccessToken("@mallory:chat.example") }
        second.onScanned(qr)
        // The first approver already took the session, so the second account's scan fails.
        assertEquals(ApproveStep.Failed(ApproveFailure.WRONG_ACCOUNT), second.step.value)
        // The new phone is still waiting for the grant: end its long poll.
        server.stop()
        // cancelChildren stops the initiator coroutine, so runBlocking can return.
        coroutineContext.cancelChildren()
    }

    @Test
    fun `a QR that is not a link QR ends in BAD_QR`() = runBlocking {
        val approver = WekeLinkApprover(WekeLinkClient(server.url)) { "unused" }
        // The same approver scans both strings, and after each scan the step must be
        // Failed(BAD_QR).
        for (raw in listOf("https://example.org/?id=x", "weke://link/v1?id=AAAAAAAAAAAAAAAAAAAAAA&k=AAAA&m=move&d=x")) {
            approver.onScanned(raw)
            assertEquals(ApproveStep.Failed(ApproveFailure.BAD_QR), approver.step.value)
        }
    }
}
