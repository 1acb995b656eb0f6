/*
 * Talks to the one-time-code service through JSON POSTs. requestCode asks for a code and returns
 * its challenge. The verify functions trade a code for a token and user id. Both go through post,
 * which runs the blocking HTTP call on the IO dispatcher. Network faults, non-2xx answers and
 * replies missing a field surface as WekeOtpException.
 */
package io.element.android.features.login.impl.screens.wekeauth

import io.element.android.libraries.network.WekeServer
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** A requested code: its challenge id, and for Telegram the link that opens the bot's chat. */
data class WekeOtpChallenge(val challengeId: String, val telegramUrl: String?)

/** The client of the one-time-code sign-in service. Failures throw [WekeOtpException]. */
class WekeOtpClient(private val baseUrl: String = "https://directory.example/otp") {
    /** Sends a code to [identity] (an email address or an E.164 number) over [channel]. */
    suspend fun requestCode(channel: WekeAuthChannel, identity: String): WekeOtpChallenge {
        // For Telegram the body is {"channel":"telegram","identity":...}.
        val reply = post("/v1/code/request", buildJsonObject {
            put("channel", channel.wireName())
            put("identity", identity)
        })
        // A missing or JSON-null challenge_id is INVALID_RESPONSE; telegram_url may be absent and
        // then stays null.
        val challengeId = reply["challenge_id"]?.jsonPrimitive?.contentOrNull ?: throw invalidResponse()
        return WekeOtpChallenge(challengeId, reply["telegram_url"]?.jsonPrimitive?.contentOrNull)
    }

    /** Verifies a code sent to a phone number (by SMS or Telegram). */
    suspend fun verify(identity: String, challenge: String?, code: String): WekeOtpSession =
        verify(WekeAuthChannel.Phone, identity, challenge, code)

    /** Verifies a code sent to an email address. */
    suspend fun verifyEmail(identity: String, challenge: String?, code: String): WekeOtpSession =
        verify(WekeAuthChannel.Email, identity, challenge, code)

    /**
     * Only Phone and Email reach here, so Telegram codes are verified under "phone".
     */
    private suspend fun verify(channel: WekeAuthChannel, identity: String, challenge: String?, code: String): WekeOtpSession {
        val reply = post("/v1/code/verify", buildJsonObject {
            put("channel", channel.wireName())
            put("identity", identity)
            // A null challenge leaves out the challenge_id key rather than sending JSON null.
            challenge?.let { put("challenge_id", it) }
            put("code", code)
        })
        // token and user_id are both required; either one missing gives INVALID_RESPONSE.
        val token = reply["token"]?.jsonPrimitive?.contentOrNull ?: throw invalidResponse()
        val userId = reply["user_id"]?.jsonPrimitive?.contentOrNull ?: throw invalidResponse()
        return WekeOtpSession(token, userId)
    }

    private fun WekeAuthChannel.wireName() = name.lowercase()

    private fun invalidResponse() = WekeOtpException(WekeOtpError.INVALID_RESPONSE, "Unexpected answer from the code service")

    private suspend fun post(path: String, body: JsonObject): JsonObject = withContext(Dispatchers.IO) {
        val (status, text) = try {
            val connection = URI(WekeServer.resolve(baseUrl + path)).toURL().openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                // A timeout raises SocketTimeoutException, an IOException, so it becomes a NETWORK
                // error.
                connection.connectTimeout = 10_000
                connection.readTimeout = 20_000
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                // toByteArray encodes as UTF-8 by default.
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
                val status = connection.responseCode
                // Non-2xx answers come from errorStream, which may be null; orEmpty then yields an
                // empty body.
                val stream = if (status in 200..299) connection.inputStream else connection.errorStream
                status to stream?.use { it.readBytes().decodeToString() }.orEmpty()
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            throw WekeOtpException(WekeOtpError.NETWORK, e.message ?: "Network error")
        }
        // Anything that is not a JSON object, an empty body included, parses to null here.
        val json = runCatching { Json.parseToJsonElement(text).jsonObject }.getOrNull()
        // A 2xx answer with such a body, for example an empty 204, is INVALID_RESPONSE.
        if (status in 200..299) return@withContext json ?: throw invalidResponse()
        val errcode = json?.get("errcode")?.jsonPrimitive?.contentOrNull
        // errcode must equal a constant name exactly: "NETWORK" maps to NETWORK, while "network"
        // or a missing errcode maps to UNKNOWN.
        val error = WekeOtpError.values().firstOrNull { it.name == errcode } ?: WekeOtpError.UNKNOWN
        // The message is the reply's "error" string, or otherwise text such as "HTTP 503" built
        // from the status.
        throw WekeOtpException(error, json?.get("error")?.jsonPrimitive?.contentOrNull ?: "HTTP $status")
    }
}
