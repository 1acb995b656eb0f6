package io.element.android.libraries.usersearch.impl

internal class WekeContactMatchCache(
    private val ttlMillis: Long = 60 * 60 * 1000L, // 1h, in-memory only
    private val clock: () -> Long = System::currentTimeMillis,
) {
    companion object {
        /** Shared instance. */
        val shared: WekeContactMatchCache = WekeContactMatchCache()
    }

    private data class Entry(val key: String, val matches: List<WekeMatch>, val storedAt: Long)

    /**
     * Keeps insertion order and lives only in memory, so entries are lost when the process ends.
     */
    private val entries: MutableMap<String, Entry> = LinkedHashMap()
}
