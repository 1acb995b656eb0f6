/*
 * Five lateinit fields are assigned after construction rather than through a constructor. They
 * hold the coordinator, a DefaultOnSharedData named notificationCreator, the preferences store,
 * the foreground state service and the app scope. Reading one before it is set throws
 * UninitializedPropertyAccessException.
 */
package io.element.android.features.location.impl.live.service

import io.element.android.features.share.impl.DefaultOnSharedData
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.services.appnavstate.impl.DefaultAppForegroundStateService
import kotlinx.coroutines.CoroutineScope

class LiveLocationSharingService {
    lateinit var coordinator: LiveLocationSharingCoordinator
    lateinit var notificationCreator: DefaultOnSharedData
    lateinit var appPreferencesStore: DefaultAppPreferencesStore
    lateinit var appForegroundStateService: DefaultAppForegroundStateService
    lateinit var appCoroutineScope: CoroutineScope
}
