package io.element.android.features.viewfolder.impl.root

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.navigation.model.backstack.BackStack
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin

class ViewFolderFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
) : ParentNode<ViewFolderFlowNode.NavTarget>(BackStack(NavTarget.Root), buildContext, plugins) {
    sealed interface NavTarget {
        data object Root : NavTarget
    }

    // The flow's child screens are not wired yet.
    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node =
        error("ViewFolderFlowNode: no node for $navTarget")
}
