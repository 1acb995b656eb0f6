/*
 * Runs the side of the link that signs a new device in, from session creation to the decrypted
 * grant. `run` makes an X25519 key pair, creates a session and publishes the QR with the public
 * key. It then long-polls the `handshake` slot for the approver's key, derives the check code from
 * it and long-polls the `grant` slot. Progress and every outcome are reported only through `step`:
 * each handled failure sets `Failed` and makes its helper return null, which ends `run`.
 * `confirmDone` is called separately afterwards; it writes the `done` slot that the approver waits
 * on in modes other than `WEB`.
 */
package io.element.android.libraries.wekelink

import com.google.crypto.tink.subtle.X25519.computeSharedSecret
import com.google.crypto.tink.internal.Random
import io.element.android.libraries.core.FieldPair
import java.security.InvalidKeyException
import java.util.Base64
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlin.coroutines.cancellation.CancellationException

/**
 * Initiating side of the link protocol, used by the device that wants to sign in.
 * It shows a QR, waits for the approver's handshake, shows the check code and
 * opens the encrypted grant.
 */
class WekeLinkInitiator(
    private val client: WekeLinkClient,
    private val deviceLabel: String,
    private val mode: WekeLinkMode,
) {

    private val homeserverUrl = "https://chat.example"
    /**
     * Wait passed to each `getSlot` long-poll request; a single request can block this long on top
     * of the overall deadline.
     */
    private val waitSeconds = 25
    /**
     * One budget shared by both waits: if the handshake arrives after 200 000 ms, the grant has
     * only 100 000 ms left.
     */
    private val timeoutMs = 300_000L
    private val now: () -> Long = System::currentTimeMillis

    /**
     * Stays `Creating` until the session exists and the QR has been built.
     */
    private val _step = MutableStateFlow<InitiateStep>(InitiateStep.Creating)
    val step: StateFlow<InitiateStep> = _step.asStateFlow()

    /** Called with the encoded QR once the session exists. */
    var onQr: (String) -> Unit = {}

    /**
     * Exceptions other than `WekeLinkException`, such as cancellation, propagate, but only after
     * the private key has been wiped.
     */
    suspend fun run() {
        val pair = generateKeyPair()
        val privateKey = pair.first as ByteArray
        try {
            val sessionId = client.createSession(mode)
            val qr = WekeLinkQr(sessionId, pair.second as ByteArray, mode, deviceLabel).encode()
            onQr(qr)
            _step.value = InitiateStep.ShowQr(qr, sessionId)
            val deadline = now() + timeoutMs
            // A null result from any helper here means it has already set `Failed`, so `run` just
            // stops.
            val approverPublic = awaitApproverKey(sessionId, deadline) ?: return
            val checkCode = checkCodeOf(sessionId, privateKey, approverPublic) ?: return
            _step.value = InitiateStep.ShowCheckCode(checkCode)
            val grant = poll(sessionId, "grant", deadline) ?: return
            // `openGrant` turns every error except cancellation into a `Failed` step, so this
            // assignment is the final state.
            _step.value = openGrant(privateKey, approverPublic, sessionId, grant)
        } catch (e: WekeLinkException) {
            // Unlike the approver's mapping, `WEKE_LINK_CONFLICT` falls through to `UNKNOWN` here.
            _step.value = InitiateStep.Failed(
                when (e.code) {
                    "WEKE_LINK_NOT_FOUND", "WEKE_LINK_EXPIRED" -> InitiateFailure.EXPIRED
                    "NETWORK" -> InitiateFailure.NETWORK
                    else -> InitiateFailure.UNKNOWN
                }
            )
        } finally {
            // Runs on every path, including early returns and cancellation.
            privateKey.fill(0)
        }
    }

    /** Tells the approver that this device is done; errors other than cancellation are ignored. */
    suspend fun confirmDone(sessionId: String, bearer: String) {
        try {
            // A null value marks completion; the approver only checks that the slot is non-null.
            client.putSlot(sessionId, "done", null, bearer)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
        }
    }

    /** Waits for the approver's public key in the `handshake` slot. */
    @Throws(WekeLinkException::class)
    private suspend fun awaitApproverKey(sessionId: String, deadline: Long): ByteArray? {
        val encoded = poll(sessionId, "handshake", deadline) ?: return null
        val key = try {
            Base64.getUrlDecoder().decode(encoded)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            null
        }
        // A key that fails to decode or has the wrong length (for example 31 bytes) never reaches
        // the key derivation; it ends as `UNKNOWN`.
        if (key != null && key.size == WekeLinkCrypto.X25519_LEN) return key
        _step.value = InitiateStep.Failed(InitiateFailure.UNKNOWN)
        return null
    }

    private fun checkCodeOf(sessionId: String, privateKey: ByteArray, approverPublic: ByteArray): String? =
        try {
            WekeLinkCrypto.checkCode(sessionId, privateKey, approverPublic)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            _step.value = InitiateStep.Failed(InitiateFailure.UNKNOWN)
            null
        }

    private fun openGrant(privateKey: ByteArray, approverPublic: ByteArray, sessionId: String, blob: String): InitiateStep {
        var key: ByteArray? = null
        val plain = try {
            val derived = WekeLinkCrypto.deriveKey(sessionId, privateKey, approverPublic)
            key = derived
            WekeLinkCrypto.decryptGrant(sessionId, derived, blob)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            null
        } finally {
            // The derived key is wiped whether or not decryption succeeds.
            key?.fill(0)
        }
        // Any derivation or decryption error, such as a tampered blob, is reported as `UNKNOWN`.
        if (plain == null) return InitiateStep.Failed(InitiateFailure.UNKNOWN)
        try {
            return parseGrant(sessionId, plain)
        } finally {
            plain.fill(0)
        }
    }

    /** Reads the grant payload; a grant for another homeserver is rejected. */
    private fun parseGrant(sessionId: String, plain: ByteArray): InitiateStep = try {
        val obj = Json.parseToJsonElement(String(plain, Charsets.UTF_8)).jsonObject
        // Only version 1 is read. With `"v":2` or no `v`, `hs` becomes null, which never equals
        // `homeserverUrl`, so the grant is refused as `WRONG_SERVER`.
        val hs = if (obj["v"]?.jsonPrimitive?.intOrNull == 1) obj["hs"]?.jsonPrimitive?.contentOrNull else null
        if (hs == homeserverUrl) {
            // If `hs` matches but `jwt`, `pin` or `user_id` is missing, `getValue` throws and the
            // result is `UNKNOWN`.
            InitiateStep.Granted(
                obj.getValue("jwt").jsonPrimitive.content,
                obj.getValue("pin").jsonPrimitive.content.toCharArray(),
                obj.getValue("user_id").jsonPrimitive.content,
                sessionId,
            )
        } else {
            InitiateStep.Failed(InitiateFailure.WRONG_SERVER)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (_: Exception) {
        InitiateStep.Failed(InitiateFailure.UNKNOWN)
    }

    /** Long-polls a slot until it has a value or the deadline passes. */
    @Throws(WekeLinkException::class)
    private suspend fun poll(sessionId: String, slot: String, deadline: Long): String? {
        // The deadline is checked only before each request, so a value returned by a poll that
        // started just before the deadline is still accepted.
        while (true) {
            if (now() >= deadline) {
                _step.value = InitiateStep.Failed(InitiateFailure.EXPIRED)
                return null
            }
            val value = client.getSlot(sessionId, slot, waitSeconds)
            if (value != null) return value
            // Pause after each empty answer so the server is not queried again at once.
            delay(1000)
        }
    }

    /** New ephemeral key pair (private, public): a clamped random scalar and its public point. */
    private fun generateKeyPair(): FieldPair {
        val privateKey = Random.randBytes(WekeLinkCrypto.X25519_LEN)
        privateKey[0] = (privateKey[0].toInt() and 248).toByte()
        privateKey[31] = (privateKey[31].toInt() and 0x7f or 0x40).toByte()
        if (privateKey.size != WekeLinkCrypto.X25519_LEN) throw InvalidKeyException("Private key must have 32 bytes.")
        val basePoint = ByteArray(WekeLinkCrypto.X25519_LEN)
        // 9 is the standard X25519 base point; multiplying the scalar by it gives the public key
        // sent in the QR.
        basePoint[0] = 9
        return FieldPair(privateKey, computeSharedSecret(privateKey, basePoint))
    }
}
