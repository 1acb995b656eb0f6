/*
 * An Appyx parent node whose back stack is created holding the Root target; resolve answers every
 * target with error(), which throws IllegalStateException.
 */
package io.element.android.features.viewfolder.impl.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.navigation.model.backstack.BackStack
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.plugin.Plugin

class ViewFolderFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
) : ParentNode<ViewFolderFlowNode.NavTarget>(BackStack(NavTarget.Root), buildContext, plugins) {
    /**
     * Root is the only NavTarget, so the back stack can hold no other entry.
     */
    sealed interface NavTarget {
        data object Root : NavTarget
    }

    // The flow resolves no child screen: every target is an error.
    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node =
        error("ViewFolderFlowNode: no node for $navTarget")
}
