/*
 * Keeps the preferences data-store factory it is constructed with and declares no methods.
 */
package io.element.android.libraries.permissions.impl

import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory

class DefaultPermissionsStore(private val preferencesDataStoreFactory: DefaultPreferencesDataStoreFactory)
