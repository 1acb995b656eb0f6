/*
 * Keeps an app name provider, an enterprise service and a session store, all fixed at
 * construction, and declares no methods that use them.
 */
package io.element.android.features.rageshake.impl.reporter

import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore

class DefaultBugReporterUrlProvider(
    private val appNameProvider: DefaultBugReportAppNameProvider,
    private val enterpriseService: DefaultEnterpriseService,
    private val sessionStore: DatabaseSessionStore,
)
