// Stand-in: the Weke servers the app talks to, which can't be had here, in one small HTTP server
// on loopback (the JDK's HttpServer). It serves the device-link relay (/v1/link/...), the
// one-time-code sign-in service (/otp/v1/code/..., with its outbox at /_standin/outbox) and the
// homeserver (/_matrix/client/v3/...). The app reaches it through the `weke.server` setting
// (io.element.android.libraries.network.WekeServer).
package weke.standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

/**
 * Answers the app's HTTP calls with JSON on a loopback port. One handler on the JDK HttpServer
 * reads the path and body, `route` picks the handler by path and method, and an HttpError or any
 * other exception becomes the error reply. Access tokens, link sessions, code challenges, their
 * outbox and the accounts those codes create live in concurrent maps shared by the pool's threads.
 * A verified code, or a token request from a signed-in user, yields an HS256 JWT signed with this
 * instance's random secret. `login` trades that JWT for an access token, which later calls send in
 * their Authorization header; homeserver paths not matched here go to AccountRoutes, then
 * RoomRoutes.
 */
class StandInServer(
    port: Int = 0,
    private val linkTtlMs: Long = 300_000L,
    private val codeTtlMs: Long = 600_000L,
) {
    private val random = SecureRandom()
    private val secret = ByteArray(32).also { random.nextBytes(it) }
    private val accessTokens = ConcurrentHashMap<String, String>()
    private val links = ConcurrentHashMap<String, LinkSession>()
    private val devices = ConcurrentHashMap<String, String>()
    private val accountData = ConcurrentHashMap<String, ConcurrentHashMap<String, JsonObject>>()
    private val challenges = ConcurrentHashMap<String, Challenge>()
    private val outbox = ConcurrentHashMap<String, String>()
    private val codeRequests = ConcurrentHashMap<String, MutableList<Long>>()
    private val accounts = ConcurrentHashMap<String, String>()
    private val roomRoutes = RoomRoutes()
    private val accountRoutes = AccountRoutes(accessTokens, devices)
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        executor = Executors.newCachedThreadPool { r -> Thread(r).apply { isDaemon = true } }
        createContext("/") { exchange ->
            val reply = try {
                route(exchange)
            } catch (e: HttpError) {
                Reply(e.status, buildJsonObject { put("errcode", e.errcode); put("error", e.message) })
            } catch (e: Exception) {
                // Every other exception becomes 400 M_BAD_JSON with the exception's text, even
                // when the body is not JSON at all; the Matrix client-server spec keeps M_NOT_JSON
                // for a body that is not valid JSON.
                Reply(400, buildJsonObject { put("errcode", "M_BAD_JSON"); put("error", e.toString()) })
            }
            val bytes = reply.body.toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        MediaRoutes { accessTokens[it] }.install(this)
    }

    val url: String get() = "http://127.0.0.1:${http.address.port}"

    fun start(): StandInServer = apply { http.start() }

    fun stop() = http.stop(0)

    /** A new access token for [userId], as the homeserver hands out at login. */
    fun issueAccessToken(userId: String): String = randomId(24).also { accessTokens[it] = userId }

    /** A signed login token (HS256 JWT) for [userId], valid for ten minutes. */
    fun issueJwt(userId: String): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        val header = enc.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val claims = buildJsonObject {
            put("sub", userId)
            put("exp", System.currentTimeMillis() / 1000 + 600)
        }
        val payload = enc.encodeToString(claims.toString().toByteArray())
        return "$header.$payload.${enc.encodeToString(sign("$header.$payload"))}"
    }

    /** The user a JWT of [issueJwt] names, or null when its signature or expiry fails. */
    fun verifyJwt(jwt: String): String? {
        val parts = jwt.split('.')
        if (parts.size != 3) return null
        val signature = runCatching { Base64.getUrlDecoder().decode(parts[2]) }.getOrNull() ?: return null
        if (!java.security.MessageDigest.isEqual(signature, sign("${parts[0]}.${parts[1]}"))) return null
        val claims = Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(parts[1]))).jsonObject
        if (claims.getValue("exp").jsonPrimitive.long * 1000 < System.currentTimeMillis()) return null
        return claims.getValue("sub").jsonPrimitive.content
    }

    private fun sign(data: String): ByteArray =
        Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }.doFinal(data.toByteArray())

    private fun randomId(bytes: Int): String =
        Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(bytes).also { random.nextBytes(it) })

    private fun route(exchange: HttpExchange): Reply {
        val path = exchange.requestURI.rawPath.trimEnd('/').split('/').drop(1)
        val method = exchange.requestMethod
        val body = exchange.requestBody.use { it.readBytes() }.decodeToString()
        val json = if (body.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(body).jsonObject
        return when {
            path == listOf("v1", "link", "sessions") && method == "POST" -> createLink(json)
            path.size == 5 && path.take(3) == listOf("v1", "link", "sessions") && method == "PUT" ->
                putSlot(path[3], path[4], json["value"], user(exchange))
            path.size == 5 && path.take(3) == listOf("v1", "link", "sessions") && method == "GET" ->
                getSlot(path[3], path[4], query(exchange)["wait"]?.toIntOrNull() ?: 0)
            path == listOf("v1", "link", "token") && method == "POST" -> user(exchange).let { userId ->
                Reply(200, buildJsonObject { put("jwt", issueJwt(userId)); put("user_id", userId) })
            }
            path == listOf("otp", "v1", "code", "request") && method == "POST" -> requestCode(json)
            path == listOf("otp", "v1", "code", "verify") && method == "POST" -> verifyCode(json)
            path == listOf("_standin", "outbox") && method == "GET" -> outboxCode(query(exchange)["identity"].orEmpty())
            path == listOf("_matrix", "client", "v3", "login") && method == "POST" -> login(json)
            path == listOf("_matrix", "client", "v3", "account", "whoami") && method == "GET" -> whoami(exchange)
            path.size == 7 && path.take(4) == listOf("_matrix", "client", "v3", "user") && path[5] == "account_data" ->
                accountData(exchange, decode(path[4]), decode(path[6]), method, json)
            path == listOf("otp", "v1", "directory", "lookup") && method == "POST" -> user(exchange).let { Reply(200, directoryLookup(json) { accounts[it] }) }
            path == listOf("_matrix", "client", "v3", "user_directory", "search") && method == "POST" -> user(exchange).let { Reply(200, userDirectorySearch(json, directoryUsers())) }
            path.size == 5 && path.take(4) == listOf("_matrix", "client", "v3", "profile") && method == "GET" ->
                Reply(200, profile(decode(path[4]), directoryUsers()) ?: throw HttpError(404, "M_NOT_FOUND", "no such user"))
            else -> accountRoutes.takeIf { path.take(3) == listOf("_matrix", "client", "v3") }?.route(method, path.drop(3), { user(exchange) }, {
                exchange.requestHeaders.getFirst("Authorization").removePrefix("Bearer ")
            }, json)
                ?: roomRoutes.takeIf { path.take(2) == listOf("_matrix", "client") }?.route(path.drop(3), method, json, query(exchange)) { user(exchange) }
                    ?.let { Reply(200, it) } ?: throw HttpError(404, "M_UNRECOGNIZED", "no route for $method ${exchange.requestURI.rawPath}")
        }
    }

    /** The homeserver's users: the accounts that signed in and the seed's users, with their display names. */
    private fun directoryUsers(): Map<String, String?> = accounts.values.associateWith { null } + roomRoutes.displayNames()

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { decode(it.substringBefore('=')) to decode(it.substringAfter('=')) }

    private fun decode(part: String): String = URLDecoder.decode(part, Charsets.UTF_8)

    private fun user(exchange: HttpExchange): String {
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        // A request with no Authorization header also gets 401 M_UNKNOWN_TOKEN here, whereas the
        // Matrix client-server spec answers a missing access token with M_MISSING_TOKEN.
        return token?.let { accessTokens[it] } ?: throw HttpError(401, "M_UNKNOWN_TOKEN", "unknown access token")
    }

    // ---- device-link relay ------------------------------------------------

    private class LinkSession(val expiresAt: Long) {
        val slots = HashMap<String, String>()
        var owner: String? = null
    }

    private fun createLink(json: JsonObject): Reply {
        val mode = json["mode"]?.jsonPrimitive?.contentOrNull
        if (mode !in listOf("move", "web")) throw HttpError(400, "WEKE_LINK_BAD_REQUEST", "unknown mode $mode")
        val id = randomId(16)
        links[id] = LinkSession(System.currentTimeMillis() + linkTtlMs)
        return Reply(200, buildJsonObject { put("session_id", id) })
    }

    private fun link(id: String): LinkSession {
        val session = links[id] ?: throw HttpError(404, "WEKE_LINK_NOT_FOUND", "no such link session")
        if (System.currentTimeMillis() >= session.expiresAt) {
            links.remove(id)
            throw HttpError(410, "WEKE_LINK_EXPIRED", "link session expired")
        }
        return session
    }

    private fun checkSlot(slot: String) {
        if (slot !in listOf("handshake", "grant", "done")) throw HttpError(404, "M_UNRECOGNIZED", "no slot $slot")
    }

    /** Each slot is written once; the account that writes the handshake owns the session. */
    private fun putSlot(id: String, slot: String, value: JsonElement?, userId: String): Reply {
        checkSlot(slot)
        val session = link(id)
        synchronized(session) {
            if (session.owner != null && session.owner != userId) throw HttpError(403, "WEKE_LINK_FORBIDDEN", "another account")
            if (slot in session.slots) throw HttpError(409, "WEKE_LINK_CONFLICT", "slot already written")
            if (slot != "handshake" && "handshake" !in session.slots) throw HttpError(409, "WEKE_LINK_CONFLICT", "no handshake yet")
            session.owner = userId
            session.slots[slot] = (value as? JsonPrimitive)?.contentOrNull.orEmpty()
            (session as Object).notifyAll()
        }
        return Reply(200, JsonObject(emptyMap()))
    }

    /** Long poll: answers as soon as the slot is written, or empty after [waitSeconds]. */
    private fun getSlot(id: String, slot: String, waitSeconds: Int): Reply {
        checkSlot(slot)
        val session = link(id)
        val deadline = minOf(System.currentTimeMillis() + waitSeconds.coerceIn(0, 30) * 1000L, session.expiresAt)
        synchronized(session) {
            while (slot !in session.slots) {
                val left = deadline - System.currentTimeMillis()
                if (left <= 0) break
                (session as Object).wait(left)
            }
            session.slots[slot]?.let { value ->
                return Reply(200, buildJsonObject { put("filled", true); put("value", value) })
            }
        }
        link(id)
        return Reply(200, buildJsonObject { put("filled", false) })
    }

    // ---- one-time-code sign-in service -------------------------------------

    private class Challenge(val channel: String, val identity: String, val code: String, val expiresAt: Long) {
        var wrongCodes = 0
    }

    private fun field(json: JsonObject, name: String): String? = (json[name] as? JsonPrimitive)?.contentOrNull

    /** The identity as accounts know it, checked against the form its channel takes. */
    private fun identityKey(channel: String, identity: String): String = when (channel) {
        "email" -> identity.trim().lowercase().also {
            if (!EMAIL.matches(it)) throw HttpError(400, "BAD_EMAIL", "not an email address")
        }
        "phone", "telegram" -> identity.trim().also {
            if (!PHONE.matches(it)) throw HttpError(400, "BAD_PHONE", "not an E.164 phone number")
        }
        else -> throw HttpError(400, "DELIVERY_UNAVAILABLE", "no delivery over channel $channel")
    }

    /** Phone and Telegram codes both go to a phone number; email codes to an address. */
    private fun family(channel: String) = if (channel == "email") "email" else "phone"

    private fun requestCode(json: JsonObject): Reply {
        val channel = field(json, "channel").orEmpty()
        val identity = identityKey(channel, field(json, "identity").orEmpty())
        val now = System.currentTimeMillis()
        val recent = codeRequests.computeIfAbsent(identity) { mutableListOf() }
        synchronized(recent) {
            recent.removeAll { it < now - RATE_WINDOW_MS }
            if (recent.size >= RATE_LIMIT) throw HttpError(429, "RATE_LIMITED", "too many code requests")
            recent += now
        }
        val id = randomId(16)
        val code = "%06d".format(random.nextInt(1_000_000))
        // A new code replaces the identity's earlier ones.
        challenges.values.removeIf { it.identity == identity }
        challenges[id] = Challenge(channel, identity, code, now + codeTtlMs)
        outbox[identity] = code
        return Reply(200, buildJsonObject {
            put("challenge_id", id)
            if (channel == "telegram") put("telegram_url", "https://t.me/WekeAuthBot?start=$id")
        })
    }

    private fun verifyCode(json: JsonObject): Reply {
        val channel = field(json, "channel").orEmpty()
        val identity = identityKey(channel, field(json, "identity").orEmpty())
        val challengeId = field(json, "challenge_id")
        val challenge = (if (challengeId != null) challenges[challengeId] else challenges.values.firstOrNull { it.identity == identity })
            ?.takeIf { it.identity == identity && family(it.channel) == family(channel) }
            ?: throw HttpError(404, "M_NOT_FOUND", "no code was sent for this request")
        synchronized(challenge) {
            if (challenge.wrongCodes >= MAX_WRONG_CODES) throw HttpError(403, "CODE_LOCKED", "too many wrong codes")
            if (System.currentTimeMillis() >= challenge.expiresAt) {
                challenges.values.remove(challenge)
                throw HttpError(410, "CODE_EXPIRED", "the code has expired")
            }
            if (!MessageDigest.isEqual(field(json, "code").orEmpty().toByteArray(), challenge.code.toByteArray())) {
                challenge.wrongCodes++
                if (challenge.wrongCodes >= MAX_WRONG_CODES) throw HttpError(403, "CODE_LOCKED", "too many wrong codes")
                throw HttpError(401, "WRONG_CODE", "the code is wrong")
            }
            challenges.values.remove(challenge)
            outbox.remove(identity, challenge.code)
        }
        val userId = accounts.computeIfAbsent(identity) {
            val hash = MessageDigest.getInstance("SHA-256").digest(it.toByteArray()).joinToString("") { b -> "%02x".format(b) }
            "@${family(channel)[0]}_${hash.take(16)}:chat.example"
        }
        return Reply(200, buildJsonObject { put("token", issueJwt(userId)); put("user_id", userId) })
    }

    /** The stand-in for the user's inbox, SMS or Telegram chat: the last code sent to [identity]. */
    private fun outboxCode(identity: String): Reply {
        val key = if ('@' in identity) identity.trim().lowercase() else identity.trim()
        val code = outbox[key] ?: throw HttpError(404, "M_NOT_FOUND", "no code for $identity")
        return Reply(200, buildJsonObject { put("code", code) })
    }

    // ---- homeserver ------------------------------------------------------------

    private fun login(json: JsonObject): Reply {
        if (field(json, "type") != "org.matrix.login.jwt") throw HttpError(400, "M_UNKNOWN", "unsupported login type")
        val userId = verifyJwt(field(json, "token").orEmpty()) ?: throw HttpError(403, "M_FORBIDDEN", "invalid login token")
        if (userId in accountRoutes.deactivated) throw HttpError(403, "M_USER_DEACTIVATED", "this account has been deactivated")
        val accessToken = issueAccessToken(userId)
        val deviceId = field(json, "device_id") ?: randomId(6).uppercase()
        devices[accessToken] = deviceId
        accountRoutes.loggedIn(deviceId, field(json, "initial_device_display_name"))
        return Reply(200, buildJsonObject {
            put("user_id", userId)
            put("access_token", accessToken)
            put("device_id", deviceId)
        })
    }

    private fun whoami(exchange: HttpExchange): Reply {
        val userId = user(exchange)
        val token = exchange.requestHeaders.getFirst("Authorization").removePrefix("Bearer ")
        return Reply(200, buildJsonObject {
            put("user_id", userId)
            devices[token]?.let { put("device_id", it) }
        })
    }

    private fun accountData(exchange: HttpExchange, userId: String, type: String, method: String, json: JsonObject): Reply {
        if (user(exchange) != userId) throw HttpError(403, "M_FORBIDDEN", "cannot access another user's account data")
        val data = accountData.computeIfAbsent(userId) { ConcurrentHashMap() }
        return when (method) {
            "GET" -> Reply(200, data[type] ?: throw HttpError(404, "M_NOT_FOUND", "no account data of type $type"))
            "PUT" -> Reply(200, JsonObject(emptyMap())).also { data[type] = json }
            else -> throw HttpError(405, "M_UNRECOGNIZED", "method $method")
        }
    }

    internal class Reply(val status: Int, val body: JsonObject)

    internal class HttpError(val status: Int, val errcode: String, message: String) : Exception(message)

    companion object {
        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
        private val PHONE = Regex("\\+[1-9][0-9]{6,14}")
        private const val MAX_WRONG_CODES = 5
        private const val RATE_LIMIT = 5
        private const val RATE_WINDOW_MS = 600_000L

        /** `mvn -q compile exec:java@standin [-Dexec.args=PORT]`: serves on 127.0.0.1:PORT (8448). */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StandInServer(args.firstOrNull()?.toInt() ?: 8448).start()
            println("Weke stand-in server on ${server.url}")
            Thread.currentThread().join()
        }
    }
}
