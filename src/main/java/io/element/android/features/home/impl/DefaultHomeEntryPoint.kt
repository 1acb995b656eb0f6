package io.element.android.features.home.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import io.element.android.libraries.architecture.createNode

class DefaultHomeEntryPoint {
    /** The home flow, built from the graph of [parentNode]; its controls call back into [callback]. */
    fun createNode(parentNode: Node, buildContext: BuildContext, callback: HomeFlowNode.Callback): Node =
        parentNode.createNode<HomeFlowNode>(buildContext, listOf(callback))
}
