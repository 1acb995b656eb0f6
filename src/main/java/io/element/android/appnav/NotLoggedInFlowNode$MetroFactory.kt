package io.element.android.appnav

import dev.zacsweers.metro.Provider

/** The two providers a NotLoggedInFlowNode (or a presenter factory sharing this shape) is built from. */
class `NotLoggedInFlowNode$MetroFactory`(
    @JvmField val imageLoaderHolder: Provider<*>,
    @JvmField val analyticsColdStartWatcher: Provider<*>,
)
