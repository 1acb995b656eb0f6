/*
 * A singleton factory whose invoke builds a new RecoveryKeyTools on every call.
 */
package io.element.android.features.securebackup.impl.tools

import dev.zacsweers.metro.internal.Factory

object `RecoveryKeyTools$MetroFactory` : Factory<RecoveryKeyTools> {
    override fun invoke(): RecoveryKeyTools = RecoveryKeyTools()
}
