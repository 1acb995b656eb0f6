/*
 * Merged factory whose classId 0 builds a RootPresenter from the first four providers; any other
 * id throws an IllegalStateException naming the id.
 */
package io.element.android.appnav.root

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

/** Merged binding factory: id 0 builds the root [RootPresenter] from its providers. */
class `RootPresenter$MetroFactory`(
    @JvmField val crashDetectionPresenter: Provider<*>,
    @JvmField val rageshakeDetectionPresenter: Provider<*>,
    @JvmField val appErrorStateService: Provider<*>,
    @JvmField val analyticsService: Provider<*>,
    @JvmField val sdkMetadata: Provider<*>,
    @JvmField val classId: Int,
) : Factory<Any?> {
    override fun invoke(): Any? = when (classId) {
        // The final 0 is the presenter's own classId, not a provider value, and it marks the root
        // presenter.
        0 -> RootPresenter(crashDetectionPresenter(), rageshakeDetectionPresenter(), appErrorStateService(), analyticsService(), 0)
        else -> error("RootPresenter.MetroFactory has no binding for id $classId")
    }
}
