// Stand-in: the directories of the Weke servers, served by StandInServer: the phone directory's
// lookup (E.164 phone numbers of the accounts that signed in with a one-time code sent to them)
// and the homeserver's user directory search and profiles: the accounts that signed in (no display
// name or avatar) and the seed's users with the display names their member events give.
package weke.standin

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

private val E164 = Regex("\\+[1-9][0-9]{6,14}")

/**
 * POST {otp base}/v1/directory/lookup (Bearer: a homeserver access token) {"phones":["+E164", ...]}
 * -> 200 {"matches":{"+E164":"@user:chat.example", ...}}, only for the phones that [accountOf] knows.
 */
internal fun directoryLookup(request: JsonObject, accountOf: (phone: String) -> String?): JsonObject = buildJsonObject {
    putJsonObject("matches") {
        request["phones"]?.jsonArray.orEmpty().map { it.jsonPrimitive.content }.filter { E164.matches(it) }.forEach { phone ->
            accountOf(phone)?.let { put(phone, it) }
        }
    }
}

/**
 * POST /_matrix/client/v3/user_directory/search {"search_term":..., "limit":10}
 * -> {"results":[{"user_id":..., "display_name":...}], "limited":...}: the [users] (id to display name)
 * whose id or display name holds the term, ignoring case.
 */
internal fun userDirectorySearch(request: JsonObject, users: Map<String, String?>): JsonObject {
    val term = request["search_term"]?.jsonPrimitive?.contentOrNull.orEmpty().trim()
    val limit = request["limit"]?.jsonPrimitive?.int ?: 10
    val found = users.keys.sorted().filter { id ->
        term.isNotEmpty() && (id.contains(term, ignoreCase = true) || users[id]?.contains(term, ignoreCase = true) == true)
    }
    return buildJsonObject {
        putJsonArray("results") { found.take(limit).forEach { add(buildJsonObject { put("user_id", it); put("display_name", users[it]) }) } }
        put("limited", found.size > limit)
    }
}

/** GET /_matrix/client/v3/profile/{userId} -> {"displayname":...} for one of [users], null (404) for others. */
internal fun profile(userId: String, users: Map<String, String?>): JsonObject? =
    if (userId in users) buildJsonObject { users[userId]?.let { put("displayname", it) } } else null
