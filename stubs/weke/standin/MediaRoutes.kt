// Stand-in: the homeserver's media store and the Weke image generator, served by StandInServer.
// Uploads are kept in memory under an mxc URI and served back; the "generated" image of a prompt
// is a plain PNG of one solid colour taken from the prompt's hash.
package weke.standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

internal class MediaRoutes(private val userOfToken: (String) -> String?) {
    private class Media(val contentType: String, val bytes: ByteArray)

    private val media = ConcurrentHashMap<String, Media>()

    fun install(http: HttpServer) {
        http.createContext("/_matrix/media/v3/") { exchange -> answer(exchange) { mediaRoute(exchange) } }
        http.createContext("/v1/ai/image") { exchange -> answer(exchange) { generate(exchange) } }
    }

    /**
     * POST /_matrix/media/v3/upload?filename=... (Bearer) the bytes -> {"content_uri":"mxc://chat.example/ID"};
     * GET /_matrix/media/v3/download/chat.example/ID[/FILENAME] -> the bytes, 404 for an unknown ID.
     */
    private fun mediaRoute(exchange: HttpExchange): Reply {
        val path = exchange.requestURI.rawPath.trimEnd('/').split('/').drop(4)
        return when {
            path == listOf("upload") && exchange.requestMethod == "POST" -> {
                val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
                // A missing Authorization header is refused here with M_UNKNOWN_TOKEN, whereas the
                // Matrix spec answers a request that has no token with M_MISSING_TOKEN.
                if (token?.let(userOfToken) == null) return error(401, "M_UNKNOWN_TOKEN", "unknown access token")
                val id = UUID.randomUUID().toString().replace("-", "")
                val contentType = exchange.requestHeaders.getFirst("Content-Type") ?: "application/octet-stream"
                // The upload's filename query parameter is dropped and no size limit is checked,
                // unlike a Matrix homeserver, which keeps the filename with the upload and refuses
                // too large uploads with 413 M_TOO_LARGE.
                media[id] = Media(contentType, exchange.requestBody.use { it.readBytes() })
                json(200, buildJsonObject { put("content_uri", "mxc://$SERVER_NAME/$id") })
            }
            path.size >= 3 && path[0] == "download" && path[1] == SERVER_NAME && exchange.requestMethod == "GET" ->
                media[path[2]]?.let { Reply(200, it.contentType, it.bytes) } ?: error(404, "M_NOT_FOUND", "no such media")
            else -> error(404, "M_UNRECOGNIZED", "no route for ${exchange.requestMethod} ${exchange.requestURI.rawPath}")
        }
    }

    /** POST /v1/ai/image {"prompt":"..."} -> a 256x256 PNG; an empty prompt -> 400 WEKE_AI_EMPTY_PROMPT. */
    private fun generate(exchange: HttpExchange): Reply {
        if (exchange.requestMethod != "POST") return error(405, "M_UNRECOGNIZED", "method ${exchange.requestMethod}")
        val body = exchange.requestBody.use { it.readBytes() }.decodeToString()
        val prompt = runCatching { Json.parseToJsonElement(body).jsonObject["prompt"]?.jsonPrimitive?.contentOrNull }.getOrNull()
        if (prompt.isNullOrBlank()) return error(400, "WEKE_AI_EMPTY_PROMPT", "the prompt is empty")
        val hash = MessageDigest.getInstance("SHA-256").digest(prompt.trim().toByteArray())
        val rgb = (hash[0].toInt() and 0xff shl 16) or (hash[1].toInt() and 0xff shl 8) or (hash[2].toInt() and 0xff)
        val image = BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 256) for (y in 0 until 256) image.setRGB(x, y, rgb)
        val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        return Reply(200, "image/png", png)
    }

    private class Reply(val status: Int, val contentType: String, val bytes: ByteArray)

    private fun json(status: Int, body: JsonObject) = Reply(status, "application/json", body.toString().toByteArray())

    private fun error(status: Int, errcode: String, message: String) =
        json(status, buildJsonObject { put("errcode", errcode); put("error", message) })

    private fun answer(exchange: HttpExchange, route: () -> Reply) {
        val reply = try {
            route()
        } catch (e: Exception) {
            error(400, "M_UNKNOWN", e.toString())
        }
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, reply.bytes.size.toLong())
        exchange.responseBody.use { it.write(reply.bytes) }
    }

    companion object {
        const val SERVER_NAME = "chat.example"
    }
}
