/*
 * Holds three providers and a class id for a merged factory; invoke builds nothing and throws an
 * IllegalStateException that names the id.
 */
package io.element.android.appnav.di

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

class `MatrixSessionCache$MetroFactory`(
    @JvmField val first: Provider<*>,
    @JvmField val second: Provider<*>,
    @JvmField val third: Provider<*>,
    @JvmField val classId: Int,
) : Factory<Any?> {
    override fun invoke(): Any? = error("MatrixSessionCache.MetroFactory has no binding for id $classId")
}
