package io.element.android.features.call.impl.ui

import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import kotlinx.coroutines.CoroutineScope

class IncomingCallActivity {
    lateinit var elementCallEntryPoint: DefaultElementCallEntryPoint
    lateinit var activeCallManager: DefaultActiveCallManager
    lateinit var appPreferencesStore: DefaultAppPreferencesStore
    lateinit var featureFlagService: DefaultFeatureFlagService
    // A DefaultEnterpriseService; typed Any while that Java file is out of the build.
    lateinit var enterpriseService: Any
    lateinit var buildMeta: BuildMeta
    lateinit var appCoroutineScope: CoroutineScope
}
