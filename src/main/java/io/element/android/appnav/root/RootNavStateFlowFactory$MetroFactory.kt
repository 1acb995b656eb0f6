/*
 * Merged factory holding five providers. With classId 0, invoke reads each provider in declaration
 * order and passes the values by position to RootNavStateFlowFactory; any other id throws an
 * IllegalStateException carrying the id.
 */
package io.element.android.appnav.root

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

/** Merged binding factory: id 0 builds the [RootNavStateFlowFactory] from the five providers. */
class `RootNavStateFlowFactory$MetroFactory`(
    @JvmField val sessionStore: Provider<*>,
    @JvmField val cacheService: Provider<*>,
    @JvmField val matrixSessionCache: Provider<*>,
    @JvmField val imageLoaderHolder: Provider<*>,
    @JvmField val sessionPreferencesStoreFactory: Provider<*>,
    @JvmField val classId: Int,
) : Factory<Any?> {
    override fun invoke(): Any? = when (classId) {
        // The argument order must match the constructor's, since every parameter is typed Any? and
        // a swap would still compile.
        0 -> RootNavStateFlowFactory(sessionStore(), cacheService(), matrixSessionCache(), imageLoaderHolder(), sessionPreferencesStoreFactory())
        else -> error("RootNavStateFlowFactory.MetroFactory has no binding for id $classId")
    }
}
