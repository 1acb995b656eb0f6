package io.element.android.libraries.core.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A cold flow whose body is picked by [id], holding the [value] that body works on. Id 21
 * (DefaultEnterpriseService's semantic colors) emits the value once and completes.
 */
class SafeFlow(private val id: Int, private val value: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (id) {
            21 -> collector.emit(value)
            else -> error("SafeFlow: no body for id $id")
        }
    }
}
