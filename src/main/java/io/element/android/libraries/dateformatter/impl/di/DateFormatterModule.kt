/*
 * Provides the locale to the graph.
 */
package io.element.android.libraries.dateformatter.impl.di

import dev.zacsweers.metro.internal.Factory
import java.util.Locale

class DateFormatterModule {
    class ProvidesLocaleMetroFactory : Factory<Locale> {
        /**
         * Reads the JVM default on each call, so a changed default shows on the next call.
         */
        override fun invoke(): Locale = Locale.getDefault()
    }
}
