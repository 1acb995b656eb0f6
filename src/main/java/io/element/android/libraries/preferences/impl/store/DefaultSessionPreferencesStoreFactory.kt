/*
 * Caches one SessionPreferencesStore per session id for as long as the factory lives, and creates
 * each store on the first request for it.
 */
package io.element.android.libraries.preferences.impl.store

import kotlinx.coroutines.CoroutineScope

class DefaultSessionPreferencesStoreFactory {
    // One store per session, kept for the factory's lifetime.
    class SessionPreferencesStore(val sessionId: String, val sessionCoroutineScope: CoroutineScope)

    private val stores = mutableMapOf<String, SessionPreferencesStore>()

    /**
     * Locking on the map makes get-or-create atomic across threads. A repeat call with the same id
     * returns the first store and ignores the new scope.
     */
    fun get_a4Af_BQ(sessionId: String, sessionCoroutineScope: CoroutineScope): SessionPreferencesStore = synchronized(stores) {
        stores.getOrPut(sessionId) { SessionPreferencesStore(sessionId, sessionCoroutineScope) }
    }
}
