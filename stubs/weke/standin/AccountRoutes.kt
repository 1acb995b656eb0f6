// Stand-in: the homeserver's account routes, served by StandInServer: each account's devices with
// their display names (login's `initial_device_display_name`), removing a device, logout and
// account deactivation. The accounts sign in by one-time code and have no password, so
// deactivation refuses only an empty password. A removed device's token, a logged-out token and
// every token of a deactivated account are refused afterwards, and so is a deactivated account's login.
package weke.standin

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/** The devices and tokens of the accounts: [accessTokens] maps a token to its user, [devices] to its device id. */
internal class AccountRoutes(
    private val accessTokens: MutableMap<String, String>,
    private val devices: MutableMap<String, String>,
) {
    private class Device(val displayName: String?, val lastSeenTs: Long)

    private val known = ConcurrentHashMap<String, Device>()

    /** The accounts deactivated, whose login the homeserver refuses. */
    val deactivated: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Keeps the display name that a login gave its new device. */
    fun loggedIn(deviceId: String, displayName: String?) {
        known[deviceId] = Device(displayName, System.currentTimeMillis())
    }

    /** The reply for `/_matrix/client/v3/`[path] of the caller [userId] holding [token], or null when no route here matches. */
    fun route(method: String, path: List<String>, userId: () -> String, token: () -> String, json: JsonObject): StandInServer.Reply? = when {
        path == listOf("devices") && method == "GET" -> listDevices(userId())
        path.size == 2 && path[0] == "devices" && method == "DELETE" -> deleteDevice(userId(), path[1])
        path == listOf("logout") && method == "POST" -> userId().let { revoke(setOf(token())) }
        path == listOf("account", "deactivate") && method == "POST" -> deactivate(userId(), json)
        else -> null
    }

    private fun tokensOf(userId: String) = accessTokens.filterValues { it == userId }.keys

    private fun listDevices(userId: String) = StandInServer.Reply(200, buildJsonObject {
        putJsonArray("devices") {
            tokensOf(userId).mapNotNull { devices[it] }.distinct().sorted().forEach { id ->
                add(buildJsonObject {
                    put("device_id", id)
                    put("display_name", known[id]?.displayName)
                    put("last_seen_ts", known[id]?.lastSeenTs)
                })
            }
        }
    })

    private fun deleteDevice(userId: String, deviceId: String): StandInServer.Reply {
        val tokens = tokensOf(userId).filter { devices[it] == deviceId }.toSet()
        if (tokens.isEmpty()) throw StandInServer.HttpError(404, "M_NOT_FOUND", "no such device")
        return revoke(tokens)
    }

    private fun deactivate(userId: String, json: JsonObject): StandInServer.Reply {
        val password = json["auth"]?.jsonObject?.get("password")?.jsonPrimitive?.contentOrNull
        if (password.isNullOrEmpty()) throw StandInServer.HttpError(401, "M_FORBIDDEN", "a password is needed")
        deactivated += userId
        return revoke(tokensOf(userId).toSet())
    }

    private fun revoke(tokens: Set<String>): StandInServer.Reply {
        tokens.forEach { token -> accessTokens.remove(token); devices.remove(token)?.let(known::remove) }
        return StandInServer.Reply(200, JsonObject(emptyMap()))
    }
}
