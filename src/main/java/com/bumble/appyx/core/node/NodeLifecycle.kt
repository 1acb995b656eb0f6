// Stand-in for the Appyx navigation library (com.bumble.appyx:core): only the members the app calls.
package com.bumble.appyx.core.node

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/** Holds a node's lifecycle, which its host or parent moves through updateState. */
class NodeLifecycle(owner: LifecycleOwner) {

    val lifecycleRegistry = LifecycleRegistry(owner)

    /**
     * Moves the lifecycle to state. A destroyed lifecycle stays destroyed, INITIALIZED is never a
     * target, and a lifecycle that was never created passes through CREATED on its way to DESTROYED.
     */
    fun updateState(state: Lifecycle.State) {
        val current = lifecycleRegistry.currentState
        if (current == state || current == Lifecycle.State.DESTROYED || state == Lifecycle.State.INITIALIZED) return
        if (current == Lifecycle.State.INITIALIZED && state == Lifecycle.State.DESTROYED) {
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
        }
        lifecycleRegistry.currentState = state
    }
}
