/*
 * Holds the fields a link QR code carries and renders them as a weke URI. Equality compares the
 * public key by content, since arrays compare by reference.
 */
package io.element.android.libraries.wekelink

import java.net.URLEncoder
import java.util.Base64

/** The QR payload. */
internal class WekeLinkQr(
    val sessionId: String,
    val initiatorPublic: ByteArray,
    val mode: WekeLinkMode,
    val deviceLabel: String,
) {
    /** `weke://link/v1?id=…&k=…&m=…&d=…` — unpadded base64url key, URL-encoded label. */
    fun encode(): String {
        // The label is cut to 32 characters, then encoded; URLEncoder writes spaces as "+", so "My
        // Phone" becomes "My%20Phone".
        val label = URLEncoder.encode(deviceLabel.take(32), "UTF-8").replace("+", "%20")
        val k = Base64.getUrlEncoder().withoutPadding().encodeToString(initiatorPublic)
        return "weke://link/v1?id=$sessionId&k=$k&m=${mode.wire}&d=$label"
    }

    override fun equals(other: Any?): Boolean = other is WekeLinkQr &&
        sessionId == other.sessionId &&
        initiatorPublic.contentEquals(other.initiatorPublic) &&
        mode == other.mode &&
        deviceLabel == other.deviceLabel

    /**
     * Fields that are equal yield the same encoding, so this stays consistent with equals.
     */
    override fun hashCode(): Int = encode().hashCode()
    override fun toString(): String = "WekeLinkQr(sessionId=$sessionId, initiatorPublic=${initiatorPublic.contentToString()}, mode=$mode, deviceLabel=$deviceLabel)"

    /**
     * 16 bytes are 128 bits, and at 6 bits a character that rounds up to 22 characters.
     */
    companion object {
        // 16 random bytes, unpadded base64url.
        val SESSION_ID = Regex("^[A-Za-z0-9_-]{22}$")
    }
}
