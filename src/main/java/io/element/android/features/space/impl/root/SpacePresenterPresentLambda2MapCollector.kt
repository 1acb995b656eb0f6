package io.element.android.features.space.impl.root

import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector of the space screen's merged lambda bag: [classId] picks the mapping applied before
 * values reach [downstream]. No id has a mapping here, so values go on unchanged.
 */
class SpacePresenterPresentLambda2MapCollector(
    private val downstream: FlowCollector<Any?>,
    @JvmField val classId: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}
