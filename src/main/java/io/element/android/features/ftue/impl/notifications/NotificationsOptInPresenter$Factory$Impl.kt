package io.element.android.features.ftue.impl.notifications

import io.element.android.appnav.di.`SyncOrchestrator$MetroFactory`

// Only keeps the delegate factory that holds the presenter's providers.
class `NotificationsOptInPresenter$Factory$Impl`(
    @JvmField val delegateFactory: `SyncOrchestrator$MetroFactory`,
)
