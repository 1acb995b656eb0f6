/*
 * Six lateinit fields are assigned after construction: a CreatePollPresenter named presenter, the
 * lock screen service, the app preferences store, the feature flag service, the enterprise service
 * and build metadata. Reading any of them before it is set throws
 * UninitializedPropertyAccessException, so all must be assigned before use.
 */
package io.element.android.features.lockscreen.impl.unlock.activity

import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.lockscreen.impl.DefaultLockScreenService
import io.element.android.features.poll.impl.create.CreatePollPresenter
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore

class PinUnlockActivity {
    lateinit var presenter: CreatePollPresenter
    lateinit var lockScreenService: DefaultLockScreenService
    lateinit var appPreferencesStore: DefaultAppPreferencesStore
    lateinit var featureFlagService: DefaultFeatureFlagService
    lateinit var enterpriseService: DefaultEnterpriseService
    lateinit var buildMeta: BuildMeta
}
