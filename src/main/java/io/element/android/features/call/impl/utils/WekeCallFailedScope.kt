package io.element.android.features.call.impl.utils

import io.sentry.IScope
import io.sentry.ScopeCallback
import io.sentry.Sentry
import io.sentry.SentryLevel

/** The Sentry scope of one failed call: the report [message] at [level], with the failure's [reason]. */
class WekeCallFailedScope(
    private val reason: String,
    private val message: String,
    private val level: SentryLevel,
) : ScopeCallback {
    override fun run(scope: IScope) {
        scope.level = level
        scope.setExtra("reason", reason)
        Sentry.captureMessage(message, level)
    }
}
