/*
 * Wraps an upstream flow so that collecting it routes upstream values through one of two collector
 * types chosen by classId. collect builds that collector around the downstream collector with a
 * fixed integer argument, then calls flow.collect with it. Each collect call therefore starts its
 * own upstream collection. Ids 0 through 16 use FlowExtKtWithPreviousFilterCollector; 17 through
 * 28 and every other id use SpacePresenterPresentLambda2MapCollector.
 */
package com.bumble.appyx.core.children

import com.bumble.appyx.core.FlowExtKtWithPreviousFilterCollector
import io.element.android.features.space.impl.root.SpacePresenterPresentLambda2MapCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * flow is the upstream source and classId selects the branch in collect. The class holds no other
 * state, so one instance can be collected more than once.
 */
class ChildAwareObserveChangesFlow(
    val flow: Flow<Any?>,
    val classId: Int,
) : Flow<Any?> {

    /**
     * Suspends until the upstream collect returns. Values go to the wrapping collector rather than
     * straight to collector, so what reaches downstream, and when, depends on that collector's
     * code.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The id picks the collector variant that transforms the upstream values
        when (classId) {
            // ChildAwareImpl.observeChanges passes id 0, so child-change notifications take this
            // branch: the children StateFlow feeds FlowExtKtWithPreviousFilterCollector built with
            // argument 5.
            0 -> flow.collect(FlowExtKtWithPreviousFilterCollector(collector, 5))
            1 -> flow.collect(FlowExtKtWithPreviousFilterCollector(collector, 1))
            2 -> flow.collect(FlowExtKtWithPreviousFilterCollector(collector, 2))
            3 -> flow.collect(FlowExtKtWithPreviousFilterCollector(collector, 6))
            4 -> flow.collect(FlowExtKtWithPreviousFilterCollector(collector, 9))
            5 -> flow.collect(FlowExtKtWithPreviousFilterCollector(collector, 10))
            6 -> flow.collect(FlowExtKtWithPreviousFilterCollector(collector, 11))
            7 -> flow.collect(FlowExtKtWithPreviousFilterCollector(collector, 12))
            8 -> flow.collect(FlowExtKtWithPreviousFilterCollector(collector, 14))
            9 -> flow.collect(FlowExtKtWithPreviousFilterCollector(collector, 15))
            10 -> flow.collect(FlowExtKtWithPreviousFilterCollector(collector, 19))
            11 -> flow.collect(FlowExtKtWithPreviousFilterCollector(collector, 20))
            12 -> flow.collect(FlowExtKtWithPreviousFilterCollector(collector, 21))
            13 -> flow.collect(FlowExtKtWithPreviousFilterCollector(collector, 23))
            14 -> flow.collect(FlowExtKtWithPreviousFilterCollector(collector, 26))
            15 -> flow.collect(FlowExtKtWithPreviousFilterCollector(collector, 27))
            16 -> flow.collect(FlowExtKtWithPreviousFilterCollector(collector, 28))
            // From id 17 on, the collector type switches, and the argument does not track the id
            // in step: id 17 gives 2 and id 28 gives 22.
            17 -> flow.collect(SpacePresenterPresentLambda2MapCollector(collector, 2))
            18 -> flow.collect(SpacePresenterPresentLambda2MapCollector(collector, 3))
            19 -> flow.collect(SpacePresenterPresentLambda2MapCollector(collector, 4))
            20 -> flow.collect(SpacePresenterPresentLambda2MapCollector(collector, 8))
            21 -> flow.collect(SpacePresenterPresentLambda2MapCollector(collector, 9))
            22 -> flow.collect(SpacePresenterPresentLambda2MapCollector(collector, 10))
            23 -> flow.collect(SpacePresenterPresentLambda2MapCollector(collector, 13))
            24 -> flow.collect(SpacePresenterPresentLambda2MapCollector(collector, 14))
            25 -> flow.collect(SpacePresenterPresentLambda2MapCollector(collector, 15))
            26 -> flow.collect(SpacePresenterPresentLambda2MapCollector(collector, 16))
            27 -> flow.collect(SpacePresenterPresentLambda2MapCollector(collector, 17))
            // Id 28 and the else branch differ only in argument, 22 versus 23. Any id outside 0 to
            // 28, negatives included, gets 23.
            28 -> flow.collect(SpacePresenterPresentLambda2MapCollector(collector, 22))
            else -> flow.collect(SpacePresenterPresentLambda2MapCollector(collector, 23))
        }
    }
}
