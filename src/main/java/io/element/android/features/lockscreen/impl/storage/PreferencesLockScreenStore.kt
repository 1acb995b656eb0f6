/*
 * Holds a preferences data store factory and a LockScreenConfig as private constructor fields; it
 * declares no members.
 */
package io.element.android.features.lockscreen.impl.storage

import io.element.android.features.lockscreen.impl.LockScreenConfig
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory

class PreferencesLockScreenStore(
    private val preferencesDataStoreFactory: DefaultPreferencesDataStoreFactory,
    private val lockScreenConfig: LockScreenConfig,
)
