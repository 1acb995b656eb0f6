package io.element.android.features.preferences.impl.analytics

// analyticsPreferencesPresenter is an io.element.android.libraries.architecture.Presenter;
// enterpriseService is a DefaultEnterpriseService, held as Any.
class AnalyticsSettingsPresenter(
    private val analyticsPreferencesPresenter: Any,
    private val enterpriseService: Any,
)
