package io.element.android.features.logout.impl

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow

// The voice message player's state pipeline (DefaultLogoutUseCase.MetroFactory id 17): the optimised
// build parks these steps on library lambda classes; here they are app classes of their own.

/** Pairs a value with the one before it. */
class PreviousValueStep(arity: Int, completion: Continuation<*>?, @JvmField val classId: Int) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(previous: Any?, current: Any?): Any? = previous to current
}

/** Combines two flows through [step]; from an initial value and one flow it starts with that value. */
class PipelineFlow(
    private val first: Any?,
    private val second: Any?,
    private val step: Any?,
    @JvmField val classId: Int = 0,
) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val upstream = second as? Flow<Any?> ?: emptyFlow()
        if (first is Flow<*>) {
            val transform = step as? suspend (Any?, Any?) -> Any?
            combine(first, upstream) { a, b -> transform?.invoke(a, b) ?: (a to b) }.collect(collector)
        } else {
            collector.emit(first)
            upstream.collect(collector)
        }
    }
}

/** The player's state flow: what [upstream] emits, for the player held in [owner]. */
class PlayerStateFlow(@JvmField val classId: Int, private val upstream: Flow<Any?>, @JvmField val owner: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect(collector)
}
