/*
 * Wraps a Sentry DSN string; equal wrappers hold equal strings.
 */
package io.element.android.libraries.di.identifiers

data class SentryDsn(val value: String)
