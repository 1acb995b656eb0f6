package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.DistinctFlowImplCollect2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.foldCopies
import kotlinx.coroutines.internal.threadContextElements

/**
 * Operator over an upstream Flow<S> that emits T; subclasses define how upstream values reach a
 * collector through flowCollect.
 */
public abstract class ChannelFlowOperator<S, T>(
    capacity: Int,
    context: CoroutineContext,
    onBufferOverflow: BufferOverflow,
    flow: Flow<S>
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    @JvmField
    public val flow: Flow<S> = flow

    // Collects the upstream flow into the given collector
    public abstract suspend fun flowCollect(collector: FlowCollector<T>)

    /**
     * OPTIONAL_CHANNEL means no buffer was requested, so the fast paths below can skip creating a
     * channel.
     */
    final override suspend fun collect(collector: FlowCollector<T>) {
        // fast path when only collecting is fused
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = currentCoroutineContext()
            // compute resulting collect context, copying copyable thread context elements when present
            val hasCopyableElements = context.fold(false) { result, element ->
                result || element is CopyableThreadContextElement<*>
            }
            val newContext = if (!hasCopyableElements) {
                collectContext + context
            } else {
                foldCopies(collectContext, context, false)
            }
            // #1: If the resulting context happens to be the same as it was, we can do flow collection "as is"
            if (newContext == collectContext) {
                return flowCollect(collector)
            }
            // #1.1: If we are still in the same dispatcher, then we can collect it "as is" using unconfined dispatcher
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                val originalContext = currentCoroutineContext()
                // Sending and no-op collectors are used as is, others emit back in the original context
                val undispatchedCollector =
                    if (collector !is SendingCollector && collector !is NopCollector) {
                        DistinctFlowImplCollect2(collector, originalContext)
                    } else {
                        collector
                    }
                // Same interceptor means no dispatch is needed, so collection switches context in
                // place with the new context's thread elements installed.
                return withContextUndispatched(
                    newContext,
                    undispatchedCollector,
                    threadContextElements(newContext)
                ) { flowCollect(it) }
            }
        }
        // #2: Otherwise use super implementation with its channel-ful machinery
        super.collect(collector)
    }

    /**
     * Channel path: every upstream value is sent into the producer coroutine.
     */
    final override suspend fun collectTo(coroutine: ProducerCoroutine<T>) =
        flowCollect(SendingCollector(coroutine))

    final override fun toString(): String = "$flow -> ${super.toString()}"
}
