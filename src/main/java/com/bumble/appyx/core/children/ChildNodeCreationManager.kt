// Stand-in for the Appyx navigation library (com.bumble.appyx:core): only the members the app calls.
package com.bumble.appyx.core.children

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.coroutineScope
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.navigation.NavElement
import com.bumble.appyx.core.navigation.NavKey
import com.bumble.appyx.core.node.ParentNode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Keeps a parent's child nodes in step with its nav model: a new element gets a node from
 * resolve, a removed element's node is destroyed. Active children follow the parent's lifecycle,
 * the others stay at most CREATED.
 */
class ChildNodeCreationManager<NavTarget : Any>(private val parent: ParentNode<NavTarget>) {

    private val state = MutableStateFlow<ChildElements>(emptyMap())
    private var activeKeys = emptySet<NavKey<*>>()

    val children: StateFlow<ChildElements> = state

    internal fun launch() {
        val elements = parent.navModel.elements
        sync(elements.value)
        parent.lifecycle.addObserver(LifecycleEventObserver { _, _ -> updateLifecycles() })
        parent.lifecycle.coroutineScope.launch {
            elements.collect { sync(it) }
        }
    }

    private fun sync(elements: List<NavElement<NavTarget>>) {
        val old = state.value
        val new = LinkedHashMap<NavKey<*>, ChildEntry>()
        for (element in elements) {
            new[element.key] = old[element.key]
                ?: ChildEntry(element.key, parent.resolve(element.key.navTarget, BuildContext(parent = parent)).build())
        }
        activeKeys = elements.filter { it.isActive }.map { it.key }.toSet()
        state.value = new
        old.filterKeys { it !in new }.values.forEach { it.node.nodeLifecycle.updateState(Lifecycle.State.DESTROYED) }
        updateLifecycles()
    }

    private fun updateLifecycles() {
        val parentState = parent.lifecycle.currentState
        for ((key, entry) in state.value) {
            val childState = if (key in activeKeys) parentState else minOf(parentState, Lifecycle.State.CREATED)
            entry.node.nodeLifecycle.updateState(childState)
        }
    }
}
