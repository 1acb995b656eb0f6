package io.element.android.libraries.usersearch.impl

import io.element.android.libraries.network.WekeServer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

internal class WekeDirectoryClient(
    private val baseUrl: String = WekeServer.resolve("https://directory.example/otp"),
    /** Posts JSON body and returns (statusCode, responseBody). */
    private val transport: (url: String, body: String, bearerToken: String) -> Pair<Int, String> =
        ::httpUrlConnectionTransport,
) {
    /**
     * Unknown response fields are skipped instead of failing decoding.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /** Posts [body] to [path] under the base URL with [accessToken] and decodes the answer; a status outside 2xx throws. */
    fun <T> post(path: String, body: JsonElement, accessToken: String, deserializer: DeserializationStrategy<T>): T {
        val (status, text) = transport(baseUrl + path, body.toString(), accessToken)
        if (status !in 200..299) throw IOException("Directory request $path failed: HTTP $status")
        return json.decodeFromString(deserializer, text)
    }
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
