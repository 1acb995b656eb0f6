// Stand-in: the native chat SDK's client (ClientBuilder, Client, Session), which can't be had here.
// Only the members the app's wrappers call, doing their work over HTTP against the homeserver
// routes of the stand-in server (stubs/weke/standin/StandInServer.kt).
package org.matrix.rustcomponents.sdk

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URI
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class ClientException(message: String) : Exception(message)

/** What a logged-in client needs to be restored. */
data class Session(
    val accessToken: String,
    val userId: String,
    val deviceId: String,
    val homeserverUrl: String,
)

data class UserProfile(val userId: String, val displayName: String?, val avatarUrl: String?)

data class SearchUsersResults(val results: List<UserProfile>, val limited: Boolean)

class ClientBuilder {
    private var homeserverUrl: String? = null

    fun homeserverUrl(url: String): ClientBuilder = apply { homeserverUrl = url }

    fun build(): Client {
        val url = homeserverUrl ?: throw ClientException("No homeserver URL")
        val scheme = runCatching { URI(url).scheme }.getOrNull()
        if (scheme != "https" && scheme != "http") throw ClientException("Invalid homeserver URL $url")
        return Client(url.trimEnd('/'))
    }
}

class Client internal constructor(private val homeserverUrl: String) {
    private var session: Session? = null

    fun homeserver(): String = homeserverUrl

    fun session(): Session = session ?: throw ClientException("Not logged in")

    fun userId(): String = session().userId

    fun deviceId(): String = session().deviceId

    fun encryption(): Encryption = Encryption(this)

    /** The rooms as the last sync told of them, with the room list built on them (Rooms.kt). */
    internal val rooms = SyncedRooms(this)

    fun roomListService(): RoomListService = RoomListService(rooms)

    /** The room [roomId] as the last sync knows it (joined, invited or left), or null. */
    fun getRoom(roomId: String): Room? = rooms.room(roomId)

    /** Creates a room as [parameters] say; returns its id once the room list knows it. */
    suspend fun createRoom(parameters: CreateRoomParameters): String {
        val reply = request("POST", "/_matrix/client/v3/createRoom", parameters.toJson(), session().accessToken).orThrow()
        return reply.getValue("room_id").jsonPrimitive.content.also { rooms.sync() }
    }

    /** Logs in with a JWT (login type org.matrix.login.jwt). */
    suspend fun customLoginWithJwt(jwt: String, initialDeviceName: String?, deviceId: String?) {
        val body = buildJsonObject {
            put("type", "org.matrix.login.jwt")
            put("token", jwt)
            initialDeviceName?.let { put("initial_device_display_name", it) }
            deviceId?.let { put("device_id", it) }
        }
        val reply = request("POST", "/_matrix/client/v3/login", body, null).orThrow()
        session = Session(
            accessToken = reply.getValue("access_token").jsonPrimitive.content,
            userId = reply.getValue("user_id").jsonPrimitive.content,
            deviceId = reply.getValue("device_id").jsonPrimitive.content,
            homeserverUrl = homeserverUrl,
        )
    }

    /** Takes up a stored session after checking its access token with the homeserver. */
    suspend fun restoreSession(session: Session) {
        val reply = request("GET", "/_matrix/client/v3/account/whoami", null, session.accessToken).orThrow()
        if (reply["user_id"]?.jsonPrimitive?.content != session.userId) throw ClientException("Session belongs to another user")
        this.session = session
    }

    /** The homeserver's user directory: the accounts that [searchTerm] finds, at most [limit]. */
    suspend fun searchUsers(searchTerm: String, limit: ULong): SearchUsersResults {
        val body = buildJsonObject { put("search_term", searchTerm); put("limit", limit.toLong()) }
        val reply = request("POST", "/_matrix/client/v3/user_directory/search", body, session().accessToken).orThrow()
        val results = reply["results"]?.jsonArray.orEmpty().map { it.jsonObject }.map {
            UserProfile(it.getValue("user_id").jsonPrimitive.content, it["display_name"]?.jsonPrimitive?.contentOrNull, it["avatar_url"]?.jsonPrimitive?.contentOrNull)
        }
        return SearchUsersResults(results, reply["limited"]?.jsonPrimitive?.boolean ?: false)
    }

    /** The profile of [userId]. */
    suspend fun getProfile(userId: String): UserProfile {
        val reply = request("GET", "/_matrix/client/v3/profile/${encode(userId)}", null, session().accessToken).orThrow()
        return UserProfile(userId, reply["displayname"]?.jsonPrimitive?.contentOrNull, reply["avatar_url"]?.jsonPrimitive?.contentOrNull)
    }

    /** Joins [roomIdOrAlias] through the servers [serverNames]; returns the joined room's id. */
    suspend fun joinRoomByIdOrAlias(roomIdOrAlias: String, serverNames: List<String>): String {
        val query = serverNames.joinToString("&") { "server_name=${encode(it)}" }.let { if (it.isEmpty()) "" else "?$it" }
        val reply = request("POST", "/_matrix/client/v3/join/${encode(roomIdOrAlias)}$query", buildJsonObject {}, session().accessToken).orThrow()
        return reply.getValue("room_id").jsonPrimitive.content.also { rooms.sync() }
    }

    /** The account data of [type], or null when there is none. */
    suspend fun accountData(type: String): JsonObject? {
        val reply = request("GET", accountDataPath(type), null, session().accessToken)
        if (reply.status == HttpURLConnection.HTTP_NOT_FOUND) return null
        return reply.orThrow()
    }

    suspend fun setAccountData(type: String, content: JsonObject) {
        request("PUT", accountDataPath(type), content, session().accessToken).orThrow()
    }

    private fun accountDataPath(type: String): String =
        "/_matrix/client/v3/user/${encode(userId())}/account_data/${encode(type)}"

    internal fun encode(segment: String) = URLEncoder.encode(segment, Charsets.UTF_8).replace("+", "%20")

    internal class Reply(val status: Int, val body: String) {
        fun orThrow(): JsonObject {
            val json = runCatching { Json.parseToJsonElement(body).jsonObject }.getOrNull()
            if (status !in 200..299) {
                throw ClientException("HTTP $status ${json?.get("errcode")?.jsonPrimitive?.content.orEmpty()}")
            }
            return json ?: throw ClientException("Malformed response")
        }
    }

    internal suspend fun request(method: String, path: String, body: JsonObject?, token: String?): Reply =
        withContext(Dispatchers.IO) {
            val connection = URI(homeserverUrl + path).toURL().openConnection() as HttpURLConnection
            try {
                connection.requestMethod = method
                connection.connectTimeout = 10_000
                connection.readTimeout = 20_000
                token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
                if (body != null) {
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/json")
                    connection.outputStream.use { it.write(body.toString().toByteArray()) }
                }
                val status = connection.responseCode
                val stream = if (status in 200..299) connection.inputStream else connection.errorStream
                Reply(status, stream?.use { it.readBytes().decodeToString() }.orEmpty())
            } catch (e: IOException) {
                throw ClientException("Network error: ${e.message}")
            } finally {
                connection.disconnect()
            }
        }
}
