/*
 * Its nested MetroFactory object makes a new provider from the no-argument constructor each time
 * it is invoked.
 */
package io.element.android.features.rageshake.impl.reporter

import dev.zacsweers.metro.internal.Factory

class DefaultBugReportAppNameProvider {
    object MetroFactory : Factory<DefaultBugReportAppNameProvider> {
        override fun invoke(): DefaultBugReportAppNameProvider = DefaultBugReportAppNameProvider()
    }
}
