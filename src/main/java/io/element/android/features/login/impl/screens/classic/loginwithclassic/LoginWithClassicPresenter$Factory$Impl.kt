/*
 * Holds a SyncOrchestrator$MetroFactory as delegateFactory, exposed as a plain JVM field by
 * @JvmField.
 */
package io.element.android.features.login.impl.screens.classic.loginwithclassic

import io.element.android.appnav.di.`SyncOrchestrator$MetroFactory`

class `LoginWithClassicPresenter$Factory$Impl`(
    @JvmField val delegateFactory: `SyncOrchestrator$MetroFactory`,
)
