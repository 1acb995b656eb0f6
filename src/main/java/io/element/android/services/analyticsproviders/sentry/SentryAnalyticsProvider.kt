package io.element.android.services.analyticsproviders.sentry

import android.content.Context
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.matrix.impl.analytics.DefaultGetDatabaseSizesUseCase
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService

// Error reporting provider; a null dsn means no reporting is configured.
class SentryAnalyticsProvider(
    private val context: Context,
    private val dsn: String?,
    private val buildMeta: BuildMeta,
    private val getDatabaseSizesUseCase: DefaultGetDatabaseSizesUseCase,
    private val appNavigationStateService: DefaultAppNavigationStateService,
)
