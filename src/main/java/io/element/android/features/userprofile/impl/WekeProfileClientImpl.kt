package io.element.android.features.userprofile.impl

import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** The user's Weke profile settings, kept in the account data of the session's user. */
class WekeProfileClientImpl(private val client: RustMatrixClient) {
    data class WekeProfile(val userId: UserId, val showPhone: Boolean)

    /** The profile of [userId], the session's own user; phone visibility is off until set. */
    suspend fun getProfile(userId: UserId): WekeProfile =
        WekeProfile(userId, client.accountData(TYPE).getOrThrow()?.get(SHOW_PHONE)?.jsonPrimitive?.booleanOrNull ?: false)

    /** Stores whether the user's phone number [phone] is shown to others. */
    suspend fun setShowPhone(show: Boolean, phone: String?) {
        val content = client.accountData(TYPE).getOrThrow() ?: JsonObject(emptyMap())
        client.setAccountData(TYPE, JsonObject(content + buildJsonObject {
            put(SHOW_PHONE, show)
            phone?.let { put(PHONE, it) }
        })).getOrThrow()
    }

    private companion object {
        const val TYPE = "com.weke.profile"
        const val SHOW_PHONE = "show_phone"
        const val PHONE = "phone"
    }
}
