// Stand-in for the Appyx navigation library (com.bumble.appyx:core): only the members the app calls.
package com.bumble.appyx.core.composable

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.navigation.NavModel
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.ParentNode

/** The box the children are drawn in, the receiver of Children's child block. */
class ChildrenTransitionScope(boxScope: BoxScope) : BoxScope by boxScope

/**
 * Draws the child nodes of navModel's active elements (for a BackStack, its top), each through
 * child, which by default draws the node's View filling the box. While navModel can go back,
 * system back does that; a flow drawn inside (composed later) takes back first when it can.
 */
@Composable
fun <NavTarget : Any> ParentNode<NavTarget>.Children(
    navModel: NavModel<NavTarget> = this.navModel,
    modifier: Modifier = Modifier,
    child: @Composable ChildrenTransitionScope.(node: Node) -> Unit = { it.View(Modifier.fillMaxSize()) },
) {
    val children by childNodeCreationManager.children.collectAsState()
    val elements by navModel.elements.collectAsState()
    val canHandleBackPress by navModel.canHandleBackPress.collectAsState()
    BackHandler(enabled = canHandleBackPress) { navModel.onBackPressed() }
    Box(modifier) {
        val scope = ChildrenTransitionScope(this)
        for (element in elements) {
            if (!element.isActive) continue
            val node = children[element.key]?.node ?: continue
            key(element.key) { scope.child(node) }
        }
    }
}
