package io.element.android.libraries.usersearch.impl

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonArray

/**
 * The phone directory's lookup, with the signed-in account's access token. It blocks: callers run
 * it on Dispatchers.IO.
 */
internal class WekeDirectoryPhoneClient(
    private val directoryClient: WekeDirectoryClient,
    private val accessToken: String,
) {
    /** The user id of each of [phones] (E.164) that belongs to an account; the others are left out. */
    fun lookup(phones: List<String>): Map<String, String> {
        val body = buildJsonObject { putJsonArray("phones") { phones.forEach { add(it) } } }
        return directoryClient.post("/v1/directory/lookup", body, accessToken, LookupResponse.serializer()).matches
    }

    @Serializable
    private class LookupResponse(val matches: Map<String, String> = emptyMap())
}
