/*
 * A stateless entry point whose nested MetroFactory object builds a new instance on each invoke
 * call.
 */
package io.element.android.features.verifysession.impl.outgoing

import dev.zacsweers.metro.internal.Factory

class DefaultOutgoingVerificationEntryPoint {
    object MetroFactory : Factory<DefaultOutgoingVerificationEntryPoint> {
        override fun invoke(): DefaultOutgoingVerificationEntryPoint = DefaultOutgoingVerificationEntryPoint()
    }
}
