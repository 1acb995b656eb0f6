package io.element.android.features.messages.impl.weke

import io.element.android.libraries.network.WekeServer
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * The Weke image generator: POST {base}/v1/ai/image {"prompt": ...} answers the image's bytes
 * (PNG); a failure answers {"errcode", "error"}, whose error is the failure's message.
 */
class WekeAiImageClient(private val baseUrl: String = "https://chat.example") {
    suspend fun generate(prompt: String): Result<ByteArray> = withContext(Dispatchers.IO) {
        runCatching {
            val connection = URI(WekeServer.resolve("$baseUrl/v1/ai/image")).toURL().openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                connection.connectTimeout = 10_000
                connection.readTimeout = 60_000
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(buildJsonObject { put("prompt", prompt) }.toString().toByteArray()) }
                val status = connection.responseCode
                if (status in 200..299) return@runCatching connection.inputStream.use { it.readBytes() }
                val text = connection.errorStream?.use { it.readBytes().decodeToString() }.orEmpty()
                val error = runCatching { Json.parseToJsonElement(text).jsonObject["error"]?.jsonPrimitive?.contentOrNull }.getOrNull()
                throw IOException(error ?: "HTTP $status")
            } finally {
                connection.disconnect()
            }
        }
    }
}
