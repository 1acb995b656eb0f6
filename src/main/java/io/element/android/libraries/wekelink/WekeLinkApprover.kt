package io.element.android.libraries.wekelink

import com.google.crypto.tink.subtle.X25519.computeSharedSecret
import com.google.crypto.tink.internal.Random
import io.element.android.libraries.core.FieldPair
import java.net.URLDecoder
import java.security.InvalidKeyException
import java.util.Base64
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlin.coroutines.cancellation.CancellationException

/**
 * Approve side of the link protocol, used by the phone that is
 * ALREADY SIGNED IN. It scans the QR, shows the check code to compare, and
 * upon PIN releases an activation grant encrypted with the shared key.
 *
 * In modes other than `WEB`, after uploading the grant the approver waits
 * for the new phone to confirm that it is done.
 */
class WekeLinkApprover(
    private val client: WekeLinkClient,
    private val bearer: suspend () -> String,
) {

    /**
     * Must match exactly the `hs` value the new device expects, or it rejects the grant as
     * WRONG_SERVER.
     */
    private val homeserverUrl = "https://chat.example"
    private val waitSeconds = 25
    /**
     * 300_000 ms is five minutes for the new phone to write `done` after the grant is uploaded.
     */
    private val moveTimeoutMs = 300_000L
    private val now: () -> Long = System::currentTimeMillis

    private val _step = MutableStateFlow<ApproveStep>(ApproveStep.Idle)
    val step: StateFlow<ApproveStep> = _step.asStateFlow()

    private var pendingQr: WekeLinkQr? = null
    // Ephemeral key pair of the approver (private, public); the private key is wiped after use.
    private var keyPair: FieldPair? = null

    /** A QR scanned from another device. Sends the handshake and shows the check code. */
    suspend fun onScanned(raw: String) {
        // Only a fresh or failed approver accepts a scan; a scan while confirming, sending or
        // waiting is silently ignored.
        if (_step.value != ApproveStep.Idle && _step.value !is ApproveStep.Failed) return
        val qr = parseQr(raw) ?: run {
            _step.value = ApproveStep.Failed(ApproveFailure.BAD_QR)
            return
        }
        val pair = generateKeyPair()
        val privateKey = pair.first as ByteArray
        val publicKey = pair.second as ByteArray
        // The check code is computed before anything is uploaded, so a bad initiator key fails
        // with BAD_QR without publishing a handshake.
        val checkCode = try {
            WekeLinkCrypto.checkCode(qr.sessionId, privateKey, qr.initiatorPublic)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            privateKey.fill(0)
            _step.value = ApproveStep.Failed(ApproveFailure.BAD_QR)
            return
        }
        try {
            // Unpadded URL-safe Base64; the initiator decodes it with the URL decoder and requires
            // exactly 32 bytes.
            val handshake = Base64.getUrlEncoder().withoutPadding().encodeToString(publicKey)
            client.putSlot(qr.sessionId, "handshake", handshake, bearer())
        } catch (e: WekeLinkException) {
            privateKey.fill(0)
            _step.value = ApproveStep.Failed(map(e))
            return
        }
        // Wipes the private key of an earlier scan (e.g. a rescan after Failed) before the new
        // pair replaces it.
        keyPair?.let { (it.first as ByteArray).fill(0) }
        pendingQr = qr
        keyPair = pair
        _step.value = ApproveStep.Confirm(checkCode, qr.deviceLabel, qr.mode)
    }

    /**
     * The PIN typed by the user once the check code matched. Derives the key,
     * encrypts (JWT, PIN, user_id, hs) and uploads the grant.
     */
    suspend fun onPin(pin: CharArray) {
        // Every early return wipes the PIN before leaving.
        val qr = pendingQr ?: return pin.fill('\u0000').let { return }
        val pair = keyPair ?: return pin.fill('\u0000').let { return }
        // The PIN is taken once the check code is shown (Confirm); leaving Confirm before any
        // network call makes a repeated onPin return at the check above.
        if (_step.value !is ApproveStep.Confirm) return pin.fill('\u0000').let { return }
        _step.value = ApproveStep.Sending
        val privateKey = pair.first as ByteArray
        var key: ByteArray? = null
        try {
            val derived = WekeLinkCrypto.deriveKey(qr.sessionId, privateKey, qr.initiatorPublic)
            key = derived
            // The token endpoint answers with the JWT for the new device and the account's user_id.
            val (grantJwt, userId) = client.call("POST", "/v1/link/token", bearer(), "{}") { body: String ->
                val obj = Json.parseToJsonElement(body).jsonObject
                obj.getValue("jwt").jsonPrimitive.content to obj.getValue("user_id").jsonPrimitive.content
            }
            val plain = createPayloadJson(grantJwt, pin, userId, homeserverUrl)
            // The plaintext holding JWT and PIN is wiped even when encryption throws.
            val blob = try {
                WekeLinkCrypto.encryptGrant(qr.sessionId, derived, plain)
            } finally {
                plain.fill(0)
            }
            client.putSlot(qr.sessionId, "grant", blob, bearer())
        } catch (e: WekeLinkException) {
            _step.value = ApproveStep.Failed(map(e))
            return
        } finally {
            key?.fill(0)
            pin.fill('\u0000')
            privateKey.fill(0)
        }
        // WEB finishes as soon as the grant is uploaded; other modes wait for the `done` slot.
        if (qr.mode == WekeLinkMode.WEB) {
            _step.value = ApproveStep.Done(qr.mode)
        } else {
            // Otherwise wait until the new phone confirms that it is done.
            awaitNewPhone(qr)
        }
    }

    /** Waits for the new phone to write the `done` slot, until the move times out. */
    private suspend fun awaitNewPhone(qr: WekeLinkQr) {
        _step.value = ApproveStep.WaitingForNewPhone(qr.deviceLabel)
        // The deadline is checked before each request, so a request started just before it still
        // runs to completion.
        val deadline = now() + moveTimeoutMs
        while (true) {
            if (now() >= deadline) {
                _step.value = ApproveStep.Failed(ApproveFailure.MOVE_TIMEOUT)
                return
            }
            val done = try {
                client.getSlot(qr.sessionId, "done", waitSeconds)
            } catch (e: WekeLinkException) {
                _step.value = ApproveStep.Failed(
                    when (e.code) {
                        "WEKE_LINK_NOT_FOUND", "WEKE_LINK_CONFLICT", "WEKE_LINK_EXPIRED" -> ApproveFailure.MOVE_TIMEOUT
                        "NETWORK" -> ApproveFailure.NETWORK
                        else -> ApproveFailure.UNKNOWN
                    }
                )
                return
            }
            if (done != null) {
                _step.value = ApproveStep.Done(WekeLinkMode.MOVE)
                return
            }
            // One second between polls keeps an empty answer from looping without pause.
            delay(1000)
        }
    }

    fun reset() {
        // Wipes the private key before dropping the pair.
        keyPair?.let { (it.first as ByteArray).fill(0) }
        keyPair = null
        pendingQr = null
        _step.value = ApproveStep.Idle
    }

    // ---- helpers ----------------------------------------------------------

    /** New ephemeral key pair (private, public): a clamped random scalar and its public point. */
    private fun generateKeyPair(): FieldPair {
        val privateKey = Random.randBytes(WekeLinkCrypto.X25519_LEN)
        privateKey[0] = (privateKey[0].toInt() and 248).toByte()
        privateKey[31] = (privateKey[31].toInt() and 0x7f or 0x40).toByte()
        if (privateKey.size != WekeLinkCrypto.X25519_LEN) throw InvalidKeyException("Private key must have 32 bytes.")
        val basePoint = ByteArray(WekeLinkCrypto.X25519_LEN)
        // Byte 0 set to 9 with the rest zero gives the base point used to derive the public key
        // from the private scalar.
        basePoint[0] = 9
        return FieldPair(privateKey, computeSharedSecret(privateKey, basePoint))
    }

    private fun parseQr(raw: String): WekeLinkQr? {
        val prefix = "weke://link/v1?"
        if (!raw.startsWith(prefix)) return null
        val params = raw.substring(prefix.length).split('&')
            .mapNotNull {
                val i = it.indexOf('=')
                // Parts without '=' or with an empty name are dropped; for duplicate names the
                // last value wins.
                if (i <= 0) null else it.substring(0, i) to it.substring(i + 1)
            }.toMap()
        val sessionId = params["id"]?.takeIf { it.matches(WekeLinkQr.SESSION_ID) } ?: return null
        val keyB64 = params["k"] ?: return null
        val key = try {
            Base64.getUrlDecoder().decode(keyB64)
        } catch (_: Exception) {
            return null
        }
        if (key.size != WekeLinkCrypto.X25519_LEN) return null
        // The mode must match a known wire value, otherwise the whole QR is rejected.
        val mode = WekeLinkMode.entries.firstOrNull { it.wire == params["m"] } ?: return null
        val label = params["d"]?.let {
            try {
                URLDecoder.decode(it, "UTF-8")
            } catch (_: Exception) {
                null
            }
        }?.take(32)
            ?.ifBlank { null }
            ?: "Another device"
        return WekeLinkQr(sessionId, key, mode, label)
    }

    /**
     * Payload of the encrypted grant (UTF-8 JSON): `{"v":1,"jwt","pin","user_id","hs"}`.
     * It is written with `kotlinx.serialization`, so a PIN with quotes/backslashes
     * cannot break the JSON.
     *
     * `hs` is the homeserver URL where the account lives; the new device rejects
     * a grant whose `hs` is not its own homeserver.
     */
    private fun createPayloadJson(jwt: String, pin: CharArray, userId: String, homeserver: String): ByteArray = buildJsonObject {
        // The initiator only reads `hs` when `v` is 1.
        put("v", 1)
        put("jwt", jwt)
        put("pin", String(pin))
        put("user_id", userId)
        put("hs", homeserver)
    }.toString().toByteArray(Charsets.UTF_8)

    /** Maps a server error code to the failure shown to the user. */
    private fun map(e: WekeLinkException): ApproveFailure = when (e.code) {
        "WEKE_LINK_NOT_FOUND", "WEKE_LINK_CONFLICT", "WEKE_LINK_EXPIRED" -> ApproveFailure.EXPIRED
        "WEKE_LINK_FORBIDDEN" -> ApproveFailure.WRONG_ACCOUNT
        "NETWORK" -> ApproveFailure.NETWORK
        else -> ApproveFailure.UNKNOWN
    }
}
