/*
 * An empty type whose nested factory builds a fresh instance on each invoke.
 */
package io.element.android.libraries.matrix.impl

import dev.zacsweers.metro.internal.Factory

class RustSdkMetadata {
    class MetroFactory : Factory<RustSdkMetadata> {
        override fun invoke(): RustSdkMetadata = RustSdkMetadata()
    }
}
