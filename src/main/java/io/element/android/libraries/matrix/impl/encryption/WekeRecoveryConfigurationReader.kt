package io.element.android.libraries.matrix.impl.encryption

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Reads the user's secret-storage default-key account data to learn whether Weke
 * Continuity recovery is configured, without calling crypto-bound Rust APIs.
 *
 * The parsed recovery key is intentionally discarded and the JSON error body is not logged.
 */
class WekeRecoveryConfigurationReader(
    private val transport: (
        url: String,
        bearerToken: String,
    ) -> WekeRecoveryHttpResponse = Companion::httpTransport,
) {
  private val json = Json { ignoreUnknownKeys = true }

  companion object {
    /**
     * Performs the one supported GET for secret-storage-key discovery. The token is used only for
     * the Authorization header; production callers receive solely a boolean result. The request is
     * synchronous and therefore must run off the UI thread. Connect and read timeouts are bounded.
     */
    private fun httpTransport(url: String, bearerToken: String): WekeRecoveryHttpResponse {
      val connection = URL(url).openConnection() as HttpURLConnection
      return try {
        connection.requestMethod = "GET"
        connection.connectTimeout = 10_000
        connection.readTimeout = 20_000
        // A 3xx status is returned as-is rather than followed, so read() treats it as a failed
        // request and throws.
        connection.instanceFollowRedirects = false
        connection.setRequestProperty("Authorization", "Bearer $bearerToken")
        connection.setRequestProperty("Accept", "application/json")
        val statusCode = connection.responseCode
        // Error responses carry the Matrix errcode in the error stream.
        val stream = if (statusCode in 200..299) connection.inputStream else connection.errorStream
        val body =
            stream?.use { input ->
              input.readBytes().toString(StandardCharsets.UTF_8)
            } ?: ""
        WekeRecoveryHttpResponse(statusCode = statusCode, body = body)
      } finally {
        // Runs even if responseCode or reading throws.
        connection.disconnect()
      }
    }
  }

  /**
   * Returns true only when Synapse returns a nonblank default-key identifier. Missing account data
   * behaves exactly like a remote that does not yet advertise secret-storage recovery.
   * Malformed or unexpected responses throw [IllegalStateException].
   */
  fun read(homeserverUrl: String, userId: String, accessToken: String): Boolean {
    // URLEncoder form-encodes a space as "+", which a path segment would read literally, so it
    // becomes "%20". For example, "@a b:hs" becomes "%40a%20b%3Ahs".
    val encodedUserId = URLEncoder.encode(userId, StandardCharsets.UTF_8.name()).replace("+", "%20")
    val url =
        homeserverUrl.trimEnd('/') +
            "/_matrix/client/v3/user/$encodedUserId/account_data/m.secret_storage.default_key"
    val response = transport(url, accessToken)
    return when (response.statusCode) {
      HttpURLConnection.HTTP_OK -> {
        val responseObject =
            runCatching { json.parseToJsonElement(response.body) as? JsonObject }.getOrNull()
        if (responseObject == null) {
          error("Malformed secret-storage account data")
        }
        // An empty object counts as not configured, the same as absent account data.
        if (responseObject.isEmpty()) return false
        val defaultKey =
            responseObject["key"]?.jsonPrimitive ?: run {
              error("Secret-storage account data has no key")
            }
        // A JSON null or numeric key is rejected here, as well as a blank string.
        if (!defaultKey.isString || defaultKey.content.isBlank()) {
          error("Secret-storage account data key is not a nonblank string")
        }
        true
      }
      HttpURLConnection.HTTP_NOT_FOUND -> {
        val responseObject =
            runCatching { json.parseToJsonElement(response.body) as? JsonObject }.getOrNull()
        if (responseObject == null) {
          error("Malformed secret-storage account data error")
        }
        val errorCode = responseObject["errcode"]?.jsonPrimitive
        // Only the Matrix M_NOT_FOUND errcode means the account data is absent. Any other 404,
        // such as an unrecognised endpoint, throws.
        if (errorCode?.isString == true && errorCode.content == "M_NOT_FOUND") {
          return false
        }
        error("Unexpected secret-storage account data error")
      }
      else -> {
        error("Secret-storage account data request failed with HTTP ${response.statusCode}")
      }
    }
  }
}
