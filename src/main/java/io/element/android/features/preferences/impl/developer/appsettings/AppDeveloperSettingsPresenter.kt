package io.element.android.features.preferences.impl.developer.appsettings

import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore

// rageshakePreferencesPresenter is an io.element.android.libraries.architecture.Presenter.
class AppDeveloperSettingsPresenter(
    private val featureFlagService: DefaultFeatureFlagService,
    private val rageshakePreferencesPresenter: Any,
    private val appPreferencesStore: DefaultAppPreferencesStore,
)
