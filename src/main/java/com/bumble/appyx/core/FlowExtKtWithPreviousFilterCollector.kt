// Stand-in for the Appyx navigation library (com.bumble.appyx:core): only the members the app calls.
package com.bumble.appyx.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * Pairs each upstream value with the one before it and passes on only real changes: the first
 * value (it has no previous one) and values equal to the previous are dropped.
 */
class FlowExtKtWithPreviousFilterCollector(
    private val downstream: FlowCollector<Any?>,
    val classId: Int,
) : FlowCollector<Any?> {

    private var hasPrevious = false
    private var previous: Any? = null

    override suspend fun emit(value: Any?) {
        val changed = hasPrevious && value != previous
        hasPrevious = true
        previous = value
        if (changed) downstream.emit(value)
    }
}
