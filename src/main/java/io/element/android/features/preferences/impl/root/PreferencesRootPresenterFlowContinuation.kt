/*
 * A continuation frame that, when resumed, re-enters Flow.collect on its outer flow. It keeps the
 * resumed value in result and flags label. It then calls collect with a null collector and itself
 * as the continuation, so the call's result or suspension marker is returned straight to the
 * resumer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.element.android.features.preferences.impl.root

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("UNCHECKED_CAST")
internal class PreferencesRootPresenterFlowContinuation(
    private val outer: Flow<Any?>,
    completion: Continuation<*>?
) : ContinuationImpl(completion as Continuation<Any?>?) {
    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit to flag this resume; for example, label 2 becomes Integer.MIN_VALUE +
        // 2.
        this.label = this.label or Integer.MIN_VALUE
        // Resumes the suspended collect through its raw continuation-passing form.
        val collect = Flow<Any?>::collect as (Flow<Any?>, FlowCollector<Any?>?, Continuation<Any?>) -> Any?
        return collect(outer, null, this as Continuation<Any?>)
    }
}
