package io.element.android.libraries.wekelink

import androidx.annotation.VisibleForTesting
import com.google.crypto.tink.subtle.Hkdf.computeHkdf
import com.google.crypto.tink.subtle.X25519.computeSharedSecret
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

internal object WekeLinkCrypto {
    // HKDF info strings and AAD prefix of the link protocol.
    private const val KEY_INFO = "weke-link-v1/key"
    private const val CHECK_INFO = "weke-link-v1/check"
    private const val AAD_PREFIX = "weke-link-v1/grant"
    const val X25519_LEN = 32

    private fun b64uDecode(s: String): ByteArray =
        Base64.getUrlDecoder().decode(s)

    /**
     * The two-digit cross-check: HKDF of the X25519 shared secret, salted with
     * the session id, reduced to a number below 100.
     */
    fun checkCode(sessionId: String, approverPrivate: ByteArray, newPhonePublic: ByteArray): String {
        val shared = computeSharedSecret(approverPrivate, newPhonePublic)
        // Rejects an all-zero secret before it is fed into HKDF.
        requireAccept(shared)
        try {
            // The session id is base64url-decoded for the salt; malformed input throws
            // IllegalArgumentException.
            val okm = computeHkdf("HMACSHA256", shared, b64uDecode(sessionId), CHECK_INFO.toByteArray(), 2)
            // Big-endian 16-bit value in 0..65535; bytes 0x12 0x34 give 4660, so the code is "60".
            val v = ((okm[0].toInt() and 0xff) shl 8) or (okm[1].toInt() and 0xff)
            // %02d keeps two digits, so 3 becomes "03".
            return "%02d".format(v % 100)
        } finally {
            // Wiped in finally so the secret is cleared whether HKDF returns or throws.
            shared.fill(0, 0, X25519_LEN)
        }
    }

    /** Derives the AES-256-GCM envelope key from the X25519 shared secret. */
    fun deriveKey(sessionId: String, approverPrivate: ByteArray, newPhonePublic: ByteArray): ByteArray {
        val shared = computeSharedSecret(approverPrivate, newPhonePublic)
        requireAccept(shared)
        try {
            return computeHkdf("HMACSHA256", shared, b64uDecode(sessionId), KEY_INFO.toByteArray(), 32)
        } finally {
            shared.fill(0, 0, X25519_LEN)
        }
    }

    /** Seals the grant as `base64url(nonce || ciphertext || tag)`, AAD `weke-link-v1/grant || session_id`. */
    fun encryptGrant(
        sessionId: String,
        key: ByteArray,
        grant: ByteArray,
        nonce: ByteArray = ByteArray(12).also { SecureRandom().nextBytes(it) },
    ): String {
        // Twelve bytes, matching the fixed split in decryptGrant.
        require(nonce.size == 12)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding").apply {
            init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, nonce))
            // The session id in the AAD ties the ciphertext to this session; another id fails the
            // tag check.
            updateAAD(AAD_PREFIX.toByteArray() + b64uDecode(sessionId))
        }
        // Output is 12 + grant + 16 bytes; a 20-byte grant gives 48 bytes, 64 characters.
        return Base64.getUrlEncoder().withoutPadding().encodeToString(nonce + cipher.doFinal(grant))
    }

    /** Opens a [payload] produced by [encryptGrant]. */
    @VisibleForTesting
    internal fun decryptGrant(sessionId: String, key: ByteArray, payload: String): ByteArray {
        val blob = b64uDecode(payload)
        // Needs more than the 12-byte nonce plus the 16-byte tag.
        require(blob.size > 12 + 16) { "payload too short" }
        val nonce = blob.copyOfRange(0, 12)
        val ciphertext = blob.copyOfRange(12, blob.size)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding").apply {
            init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, nonce))
            updateAAD(AAD_PREFIX.toByteArray() + b64uDecode(sessionId))
        }
        // Throws AEADBadTagException if key, session id or payload do not match.
        return cipher.doFinal(ciphertext)
    }

    private fun requireAccept(shared: ByteArray) {
        // A degenerate peer key (low-order point) zeroes the shared secret.
        require((0 until X25519_LEN).any { shared[it] != 0.toByte() }) { "degenerate shared secret" }
    }
}
