package io.element.android.appnav

import dev.zacsweers.metro.Provider

/** The providers a LoggedInFlowNode is built from (RootFlowNode_AssistedFactory id 2). */
class `LoggedInFlowNode$MetroFactory`(
    @JvmField val preferencesEntryPoint: Provider<*>,
    @JvmField val appNavigationStateService: Provider<*>,
    @JvmField val secureBackupEntryPoint: Provider<*>,
    @JvmField val sessionCoroutineScope: Provider<*>,
    @JvmField val ftueService: Provider<*>,
    @JvmField val matrixClient: Provider<*>,
    @JvmField val sendingQueue: Provider<*>,
    @JvmField val mediaPreviewConfigMigration: Provider<*>,
    @JvmField val sessionEnterpriseService: Provider<*>,
    @JvmField val networkMonitor: Provider<*>,
    @JvmField val notificationConversationService: Provider<*>,
    @JvmField val syncService: Provider<*>,
    @JvmField val enterpriseService: Provider<*>,
    @JvmField val appPreferencesStore: Provider<*>,
    @JvmField val featureFlagService: Provider<*>,
    @JvmField val buildMeta: Provider<*>,
    @JvmField val snackbarDispatcher: Provider<*>,
    @JvmField val analyticsService: Provider<*>,
    @JvmField val analyticsRoomListStateWatcher: Provider<*>,
    @JvmField val createRoomEntryPoint: Provider<*>,
    @JvmField val activeLiveLocationShareManager: Provider<*>,
)
