package io.element.android.features.rageshake.impl.reporter

import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore

// enterpriseService is a DefaultEnterpriseService (a first-commit Java file, not in the build yet).
class DefaultBugReporterUrlProvider(
    private val appNameProvider: DefaultBugReportAppNameProvider,
    private val enterpriseService: Any,
    private val sessionStore: DatabaseSessionStore,
)
