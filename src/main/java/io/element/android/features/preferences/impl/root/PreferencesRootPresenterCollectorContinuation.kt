/*
 * A continuation frame that, when resumed, re-enters FlowCollector.emit on its outer collector. It
 * stores the resumed value in result and marks label, then calls emit with a null value and itself
 * as the continuation. The suppressions allow extending ContinuationImpl, which is internal to the
 * standard library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.element.android.features.preferences.impl.root

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("UNCHECKED_CAST")
internal class PreferencesRootPresenterCollectorContinuation(
    private val outer: FlowCollector<Any?>,
    completion: Continuation<*>?
) : ContinuationImpl(completion as Continuation<Any?>?) {
    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR with Integer.MIN_VALUE sets only the sign bit, so the low bits of label are kept.
        this.label = this.label or Integer.MIN_VALUE
        // Resumes the suspended emit through its raw continuation-passing form.
        val emit = FlowCollector<Any?>::emit as (FlowCollector<Any?>, Any?, Continuation<kotlin.Unit>) -> Any?
        return emit(outer, null, this as Continuation<kotlin.Unit>)
    }
}
