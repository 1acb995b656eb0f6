/*
 * An empty entry point whose nested MetroFactory object needs no dependencies and returns a new
 * instance on every invoke.
 */
package io.element.android.features.knockrequests.impl.list

import dev.zacsweers.metro.internal.Factory

class DefaultKnockRequestsListEntryPoint {
    object MetroFactory : Factory<DefaultKnockRequestsListEntryPoint> {
        override fun invoke(): DefaultKnockRequestsListEntryPoint = DefaultKnockRequestsListEntryPoint()
    }
}
