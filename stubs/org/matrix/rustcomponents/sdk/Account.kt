// Stand-in: the native chat SDK's account members (devices, logout, deactivation), which can't be
// had here, working over HTTP against the homeserver routes of the stand-in server
// (stubs/weke/standin/AccountRoutes.kt).
package org.matrix.rustcomponents.sdk

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/** One device signed in to the account. */
data class Device(val deviceId: String, val displayName: String?, val lastSeenTs: Long?)

/** The devices signed in to this client's account. */
suspend fun Client.devices(): List<Device> =
    request("GET", "/_matrix/client/v3/devices", null, session().accessToken).orThrow()["devices"]?.jsonArray.orEmpty().map {
        val device = it.jsonObject
        Device(
            deviceId = device.getValue("device_id").jsonPrimitive.content,
            displayName = device["display_name"]?.jsonPrimitive?.contentOrNull,
            lastSeenTs = device["last_seen_ts"]?.jsonPrimitive?.longOrNull,
        )
    }

/** Signs the device [deviceId] out of this client's account. */
suspend fun Client.deleteDevice(deviceId: String) {
    request("DELETE", "/_matrix/client/v3/devices/${encode(deviceId)}", null, session().accessToken).orThrow()
}

/** Ends this client's session on the homeserver. */
suspend fun Client.logout() {
    request("POST", "/_matrix/client/v3/logout", buildJsonObject {}, session().accessToken).orThrow()
}

/** Deactivates this client's account, confirmed with [password]. */
suspend fun Client.deactivateAccount(password: String) {
    val body = buildJsonObject {
        putJsonObject("auth") {
            put("type", "m.login.password")
            put("user", userId())
            put("password", password)
        }
    }
    request("POST", "/_matrix/client/v3/account/deactivate", body, session().accessToken).orThrow()
}
