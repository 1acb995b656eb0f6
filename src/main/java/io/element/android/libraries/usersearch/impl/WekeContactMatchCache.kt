/*
 * Holds contact matches in memory, keyed by string, with a one-hour default lifetime and a
 * replaceable clock that callers can compare against each entry's storedAt.
 */
package io.element.android.libraries.usersearch.impl

import io.element.android.libraries.usersearch.api.ContactMatch

internal class WekeContactMatchCache(
    val ttlMillis: Long = 60 * 60 * 1000L, // 1h, in-memory only
    val clock: () -> Long = System::currentTimeMillis,
) {
    companion object {
        /** Shared instance. */
        val shared: WekeContactMatchCache = WekeContactMatchCache()
    }

    data class Entry(val storedAt: Long, val key: String, val matches: List<ContactMatch>)

    /**
     * LinkedHashMap keeps entries in insertion order, oldest first.
     */
    val entries: MutableMap<String, Entry> = LinkedHashMap()
}
