// Stand-in for the Appyx navigation library (com.bumble.appyx:core): only the members the app calls.
package com.bumble.appyx.core.integration

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node

/**
 * Hosts the root node in an Activity's content: builds it once from factory, moves its lifecycle
 * with the host's (and destroys it when the host leaves composition), and draws its View.
 * Navigating up from the root finishes the activity.
 */
@Composable
fun NodeHost(modifier: Modifier = Modifier, factory: (BuildContext) -> Node) {
    val activity = LocalActivity.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val node = remember { factory(BuildContext(onRootNavigateUp = { activity?.finish() })).build() }
    DisposableEffect(node, lifecycle) {
        val observer = LifecycleEventObserver { _, _ -> node.nodeLifecycle.updateState(lifecycle.currentState) }
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
            node.nodeLifecycle.updateState(Lifecycle.State.DESTROYED)
        }
    }
    node.View(modifier)
}
