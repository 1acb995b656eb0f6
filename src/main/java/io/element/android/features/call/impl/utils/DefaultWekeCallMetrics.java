package io.element.android.features.call.impl.utils;

import io.sentry.Sentry;
import io.sentry.SentryLevel;

import timber.log.Timber;

/**
 * Logs a failed call and, when Sentry is enabled, reports it there as a warning.
 * No-op on the Sentry side if Sentry is not enabled.
 */
public final class DefaultWekeCallMetrics {
    public static void trackCallFailed(final String reason) {
        Timber.Forest forest = Timber.Forest;
        forest.tag("WekeCallMetrics");
        forest.w("call failed: %s", reason);
        SentryLevel level = SentryLevel.WARNING;
        // Logging comes first, so a failure still reaches the local log when Sentry is disabled
        // and the report is skipped.
        if (!Sentry.isEnabled()) {
            return;
        }
        Sentry.withScope(new WekeCallFailedScope(reason, "weke.call.failed", level));
    }
}
