/*
 * Tracks a node's child nodes and hands lists of the non-null ones to callbacks. init must run
 * first because it sets both lateinit fields. For a ParentNode it also starts a coroutine in the
 * lifecycle's scope that calls notifyChange on each emission of the wrapped children flow.
 */
package com.bumble.appyx.core.children

import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.coroutineScope
import com.bumble.appyx.core.children.getNodeOrNull
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.plugin.NodeReadyObserver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ChildAwareImpl : NodeReadyObserver {

    val callbacks = mutableListOf<ChildAwareCallbackInfo>()

    lateinit var children: StateFlow<ChildElements>
    lateinit var lifecycle: LifecycleRegistry

    override fun init(node: Node) {
        lifecycle = node.nodeLifecycle.lifecycleRegistry
        val coroutineScope = lifecycle.coroutineScope

        if (node is ParentNode<*>) {
            children = node.childNodeCreationManager.children
            coroutineScope.launch {
                observeChanges()
                    .collect { notifyChange() }
            }
        } else {
            children = MutableStateFlow(emptyMap())
        }
    }

    fun notifyWhenRegistered(info: ChildAwareCallbackInfo) {
        // Throws if called before init, because children is lateinit. Entries whose getNodeOrNull
        // returns null are dropped, so three entries with one null give a list of two.
        val nodes = children.value.values.mapNotNull { it.getNodeOrNull() }
        info.onRegistered(nodes)
    }

    private fun observeChanges(): Flow<Any?> =
        ChildAwareObserveChangesFlow(children, 0)

    private fun notifyChange() {
        // Ignores the emitted value and rereads children.value, so every callback gets the
        // snapshot current at notification time.
        val nodes = children.value.values.mapNotNull { it.getNodeOrNull() }
        callbacks.forEach { it.onChildrenUpdated(nodes) }
    }
}
