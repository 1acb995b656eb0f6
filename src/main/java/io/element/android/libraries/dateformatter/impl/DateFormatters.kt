/*
 * Keeps a locale observer, a clock, the locale and a lookup from locale to pattern.
 */
package io.element.android.libraries.dateformatter.impl

import java.util.Locale
import kotlin.time.Clock

/**
 * localeToPattern may return null for a locale that has no pattern.
 */
class DateFormatters(
    private val localeChangeObserver: DefaultLocaleChangeObserver,
    private val clock: Clock,
    private val localeToPattern: (Locale) -> String?,
    private val locale: Locale,
)
