package io.element.android.appnav.root

/** Builds the root navigation state flow from the stores and caches it is given. */
class RootNavStateFlowFactory(
    private val sessionStore: Any?,
    private val cacheService: Any?,
    private val matrixSessionCache: Any?,
    private val imageLoaderHolder: Any?,
    private val sessionPreferencesStoreFactory: Any?,
) {
    typealias MetroFactory = `RootNavStateFlowFactory$MetroFactory`
}
