/*
 * An empty type; its nested factory hands back a new, stateless instance on every invoke call.
 */
package io.element.android.libraries.matrix.impl.certificates

import dev.zacsweers.metro.internal.Factory

class DefaultUserCertificatesProvider {
    class MetroFactory : Factory<DefaultUserCertificatesProvider> {
        override fun invoke(): DefaultUserCertificatesProvider = DefaultUserCertificatesProvider()
    }
}
