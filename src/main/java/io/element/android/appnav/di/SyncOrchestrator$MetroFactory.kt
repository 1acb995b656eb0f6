package io.element.android.appnav.di

import dev.zacsweers.metro.Provider

/** Four providers read by the node and presenter factories that share this shape. */
class `SyncOrchestrator$MetroFactory`(
    @JvmField val appForegroundStateService: Provider<*>,
    @JvmField val networkMonitor: Provider<*>,
    @JvmField val dispatchers: Provider<*>,
    @JvmField val analyticsService: Provider<*>,
)
