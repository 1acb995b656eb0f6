// Stand-in for the Appyx navigation library (com.bumble.appyx:core): only the members the app calls.
package com.bumble.appyx.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits mapper's result for each value of flow. */
class `FlowExtKt$mapState$$inlined$map$1`(
    private val flow: Flow<Any?>,
    private val mapper: (Any?) -> Any?,
    val classId: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect { collector.emit(mapper(it)) }
    }
}
