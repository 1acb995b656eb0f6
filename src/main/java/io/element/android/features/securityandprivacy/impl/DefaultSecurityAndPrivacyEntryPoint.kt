/*
 * Its nested MetroFactory object returns a new entry point from the no-argument constructor on
 * each invoke.
 */
package io.element.android.features.securityandprivacy.impl

import dev.zacsweers.metro.internal.Factory

class DefaultSecurityAndPrivacyEntryPoint {
    object MetroFactory : Factory<DefaultSecurityAndPrivacyEntryPoint> {
        override fun invoke(): DefaultSecurityAndPrivacyEntryPoint = DefaultSecurityAndPrivacyEntryPoint()
    }
}
