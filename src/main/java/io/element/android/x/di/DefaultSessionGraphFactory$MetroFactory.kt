/*
 * Builds a DefaultSessionGraphFactory over the held app graph, variant 1; a null graph throws.
 */
package io.element.android.x.di

import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.InstanceFactory

class `DefaultSessionGraphFactory$MetroFactory`(
    val appGraph: InstanceFactory<*>,
) : Factory<Any> {
    override fun invoke(): Any = DefaultSessionGraphFactory(appGraph()!!, 1)
}
