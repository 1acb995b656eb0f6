package io.element.android.features.startchat.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import io.element.android.libraries.architecture.createNode

class DefaultStartChatEntryPoint {
    /** The start-chat flow, built from the graph of [parentNode]. */
    fun createNode(parentNode: Node, buildContext: BuildContext): Node = parentNode.createNode<StartChatFlowNode>(buildContext)
}
