// Stand-in for the Appyx navigation library (com.bumble.appyx:core): only the members the app calls.
package com.bumble.appyx.core.node

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin

/** A leaf node whose View is the given composable. */
class ComposableNode(
    buildContext: BuildContext,
    plugins: List<Plugin> = emptyList(),
    private val composable: @Composable (Modifier) -> Unit,
) : Node(buildContext, plugins) {

    @Composable
    override fun View(modifier: Modifier) {
        composable(modifier)
    }
}
