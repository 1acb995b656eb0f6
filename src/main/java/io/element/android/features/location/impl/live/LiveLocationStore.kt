/*
 * Holds a preferences data store factory and a session id string as private fields; it declares no
 * members.
 */
package io.element.android.features.location.impl.live

import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory

class LiveLocationStore(
    private val preferencesDataStoreFactory: DefaultPreferencesDataStoreFactory,
    private val sessionId: String,
)
