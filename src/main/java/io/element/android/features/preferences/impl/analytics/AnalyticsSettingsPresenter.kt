package io.element.android.features.preferences.impl.analytics

// analyticsPreferencesPresenter is an io.element.android.libraries.architecture.Presenter;
// enterpriseService is a DefaultEnterpriseService (a first-commit Java file, not in the build yet).
class AnalyticsSettingsPresenter(
    private val analyticsPreferencesPresenter: Any,
    private val enterpriseService: Any,
)
