// Stand-in for the Appyx navigation library (com.bumble.appyx:core): only the members the app calls.
package com.bumble.appyx.core.node

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.NodeReadyObserver
import com.bumble.appyx.core.plugin.Plugin

/**
 * A screen or flow of the app. Its lifecycle is driven by its parent (or by NodeHost for the
 * root), and View draws it.
 */
open class Node(val buildContext: BuildContext, val plugins: List<Plugin> = emptyList()) : LifecycleOwner {

    val nodeLifecycle = NodeLifecycle(this)

    override val lifecycle: Lifecycle
        get() = nodeLifecycle.lifecycleRegistry

    /**
     * Called once by whoever creates the node, after its constructor: a parent node starts
     * following its nav model, then each NodeReadyObserver plugin gets init.
     */
    fun build(): Node {
        if (this is ParentNode<*>) childNodeCreationManager.launch()
        plugins.forEach { (it as? NodeReadyObserver)?.init(this) }
        return this
    }

    @Composable
    open fun View(modifier: Modifier) {
    }

    /** Leaves this node: the nearest parent that can go back does, at the root the host closes. */
    fun navigateUp() {
        val parent = buildContext.parent
        if (parent != null) parent.navigateUpFromChild() else buildContext.onRootNavigateUp()
    }
}
