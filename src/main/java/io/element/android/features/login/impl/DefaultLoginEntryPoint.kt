package io.element.android.features.login.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import io.element.android.libraries.architecture.createNode

/** Entry point of the login feature: the not-logged-in flow starts its LoginFlowNode through it. */
class DefaultLoginEntryPoint {
    fun createNode(parentNode: Node, buildContext: BuildContext): LoginFlowNode = parentNode.createNode<LoginFlowNode>(buildContext)
}
