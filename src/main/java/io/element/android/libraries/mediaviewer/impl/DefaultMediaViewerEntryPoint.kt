/*
 * Pairs an empty class with a Metro factory whose invoke() builds a new instance on every call,
 * with nothing cached.
 */
package io.element.android.libraries.mediaviewer.impl

import dev.zacsweers.metro.internal.Factory

class DefaultMediaViewerEntryPoint {
    class MetroFactory : Factory<DefaultMediaViewerEntryPoint> {
        override fun invoke(): DefaultMediaViewerEntryPoint = DefaultMediaViewerEntryPoint()
    }
}
