/*
 * Finds Matrix users for a text query, a single phone number, or a batch of device contacts. Text
 * queries use the client's user search. Phone numbers and contact lists go through a directory
 * lookup that uses the current session's access token, and each match is then filled in with its
 * profile. Contact results are cached per session, with a freshness window and a key built from
 * the sorted phone list.
 */
package io.element.android.libraries.usersearch.impl

import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.user.MatrixUser
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.usersearch.api.ContactMatch
import io.element.android.libraries.usersearch.api.ContactPhone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

class MatrixUserListDataSource internal constructor(
    private val client: RustMatrixClient,
    private val sessionStore: DatabaseSessionStore,
    private val directoryClient: WekeDirectoryClient,
    private val contactMatchCache: WekeContactMatchCache,
) {
    suspend fun search(query: String, limit: Long): List<MatrixUser> {
        // When normalize returns a non-null value, only the phone lookup runs. A failed user
        // search yields an empty list.
        WekeDirectoryPhone.normalize(query, null)?.let { return searchByPhone(it) }
        return client.searchUsers(query, limit).getOrNull()?.results ?: emptyList()
    }

    suspend fun searchByPhone(phone: String): List<MatrixUser> {
        return try {
            val accessToken = sessionStore.getSession(client.sessionId.value)?.accessToken
                ?: error("The current session is unavailable")
            val results = withContext(Dispatchers.IO) {
                WekeDirectoryPhoneClient(directoryClient, accessToken).lookup(listOf(phone))
            }
            // A failed profile fetch falls back to a user with only the id, so the result holds at
            // most one user.
            results[phone]
                ?.let { UserId(it) }
                ?.let { client.getProfile(it).getOrNull() ?: MatrixUser(it, null, null) }
                ?.let(::listOf)
                ?: emptyList()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation still works. Any other failure,
            // including a missing session, is logged without details and returns an empty list.
            throw e
        } catch (e: Exception) {
            Timber.w("Weke phone discovery lookup failed")
            emptyList()
        }
    }

    suspend fun getProfile(userId: UserId): MatrixUser? =
        client.getProfile(userId).getOrNull()

    suspend fun searchContacts(
        contacts: List<ContactPhone>,
        limit: Long,
    ): List<ContactMatch> {
        // Only numbers starting with "+" are kept, and for duplicate numbers the first contact
        // wins. The limit is clamped to 0..10,000, so a zero or negative limit returns early.
        val candidates = contacts.asSequence()
            .filter { it.phoneE164.startsWith("+") }
            .distinctBy { it.phoneE164 }
            .take(limit.coerceIn(0, 10_000).toInt())
            .toList()
        if (candidates.isEmpty()) return emptyList()
        val sessionId = client.sessionId.value
        val keys = candidates.map { it.phoneE164 }
        // A cached entry is only used while it is fresh and was stored for the same set of phones.
        val cached = synchronized(contactMatchCache.entries) {
            val entry = contactMatchCache.entries[sessionId]
            if (entry != null) {
                if (contactMatchCache.clock() - entry.storedAt < contactMatchCache.ttlMillis) {
                    entry.matches.takeIf { entry.key == keys.sorted().joinToString(",") }
                } else {
                    contactMatchCache.entries.remove(sessionId)
                    null
                }
            } else {
                null
            }
        }
        cached?.let { return it }

        // Unlike searchByPhone, a missing session or a lookup failure here propagates to the
        // caller.
        val accessToken = sessionStore.getSession(client.sessionId.value)?.accessToken
            ?: error("The current session is unavailable")
        // Lookups run one after another in chunks of 500 and are merged into one map, so 1,200
        // candidates make three requests.
        val results = candidates.chunked(500).map { chunk ->
            withContext(Dispatchers.IO) {
                WekeDirectoryPhoneClient(directoryClient, accessToken).lookup(chunk.map { it.phoneE164 })
            }
        }.fold(mutableMapOf<String, String>()) { all, page ->
            all.putAll(page)
            all
        }
        val matches = candidates.mapNotNull { contact ->
            val matchedUserId = results[contact.phoneE164]?.let { UserId(it) } ?: return@mapNotNull null
            // A match that resolves to the signed-in user is dropped.
            if (client.isMe(matchedUserId)) {
                return@mapNotNull null
            }
            ContactMatch(
                contact,
                client.getProfile(matchedUserId).getOrNull()
                    ?: MatrixUser(matchedUserId, null, null),
            )
        }
        synchronized(contactMatchCache.entries) {
            val key = keys.sorted().joinToString(",")
            // This replaces any earlier entry for the session, and an empty match list is cached
            // too.
            contactMatchCache.entries[sessionId] = WekeContactMatchCache.Entry(contactMatchCache.clock(), key, matches)
        }
        return matches
    }
}
