package io.element.android.libraries.usersearch.impl

import kotlinx.serialization.json.Json
import java.net.HttpURLConnection
import java.net.URL

internal class WekeDirectoryClient(
    private val baseUrl: String = "https://directory.example/otp",
    /** Posts JSON body and returns (statusCode, responseBody). */
    private val transport: (url: String, body: String, bearerToken: String) -> Pair<Int, String> =
        ::httpUrlConnectionTransport,
) {
    /**
     * Unknown response fields are skipped instead of failing decoding.
     */
    private val json = Json { ignoreUnknownKeys = true }
}

/** Posts [body] as JSON to [url] with a bearer token and returns (statusCode, responseBody). */
private fun httpUrlConnectionTransport(url: String, body: String, token: String): Pair<Int, String> {
    val conn = URL(url).openConnection() as HttpURLConnection
    try {
        conn.requestMethod = "POST"
        conn.connectTimeout = 15_000
        conn.readTimeout = 15_000
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        conn.setRequestProperty("Authorization", "Bearer $token")
        // The body is sent as UTF-8 and must be written before responseCode is read.
        conn.outputStream.use { it.write(body.toByteArray()) }
        val code = conn.responseCode
        // Statuses of 400 and above carry their body on errorStream, which can be null; the body
        // is then empty.
        val stream = if (code >= 400) conn.errorStream else conn.inputStream
        val text = stream?.bufferedReader()?.use { it.readText() } ?: ""
        return code to text
    } finally {
        conn.disconnect()
    }
}
