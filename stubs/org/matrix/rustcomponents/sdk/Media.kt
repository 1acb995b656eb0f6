// Stand-in: the native chat SDK's media (uploading to the homeserver's media store and fetching
// from it), which can't be had here. It works against the stand-in server's media routes
// (stubs/weke/standin/MediaRoutes.kt).
package org.matrix.rustcomponents.sdk

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** What is known of an image that is sent. */
data class ImageInfo(val mimetype: String?, val size: ULong?)

/** Uploads [data] to the media store; returns its mxc URI. */
suspend fun Client.uploadMedia(mimeType: String, data: ByteArray): String {
    val (status, body) = mediaRequest("POST", "/_matrix/media/v3/upload", mimeType, data)
    val json = runCatching { Json.parseToJsonElement(body.decodeToString()).jsonObject }.getOrNull()
    if (status !in 200..299) throw ClientException("HTTP $status ${json?.get("errcode")?.jsonPrimitive?.contentOrNull.orEmpty()}")
    return json?.get("content_uri")?.jsonPrimitive?.contentOrNull ?: throw ClientException("Malformed response")
}

/** The bytes of the media at [mxcUri] (mxc://SERVER/ID). */
suspend fun Client.getMediaContent(mxcUri: String): ByteArray {
    val (status, body) = mediaRequest("GET", "/_matrix/media/v3/download/${mxcUri.removePrefix("mxc://")}", null, null)
    if (status !in 200..299) throw ClientException("HTTP $status")
    return body
}

private suspend fun Client.mediaRequest(method: String, path: String, contentType: String?, data: ByteArray?): Pair<Int, ByteArray> =
    withContext(Dispatchers.IO) {
        val connection = URI(homeserver() + path).toURL().openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.connectTimeout = 10_000
            connection.readTimeout = 20_000
            connection.setRequestProperty("Authorization", "Bearer ${session().accessToken}")
            if (data != null) {
                connection.doOutput = true
                contentType?.let { connection.setRequestProperty("Content-Type", it) }
                connection.outputStream.use { it.write(data) }
            }
            val status = connection.responseCode
            val stream = if (status in 200..299) connection.inputStream else connection.errorStream
            status to (stream?.use { it.readBytes() } ?: ByteArray(0))
        } catch (e: IOException) {
            throw ClientException("Network error: ${e.message}")
        } finally {
            connection.disconnect()
        }
    }
