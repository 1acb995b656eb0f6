/*
 * An empty entry point whose MetroFactory object needs no dependencies and returns a new instance
 * on every invoke.
 */
package io.element.android.features.lockscreen.impl

import dev.zacsweers.metro.internal.Factory

class DefaultLockScreenEntryPoint {
    object MetroFactory : Factory<DefaultLockScreenEntryPoint> {
        override fun invoke(): DefaultLockScreenEntryPoint = DefaultLockScreenEntryPoint()
    }
}
