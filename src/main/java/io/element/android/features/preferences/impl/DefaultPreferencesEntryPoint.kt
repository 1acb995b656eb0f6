package io.element.android.features.preferences.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import io.element.android.libraries.architecture.createNode

class DefaultPreferencesEntryPoint {
    /** The settings flow, built from the graph of [parentNode]. */
    fun createNode(parentNode: Node, buildContext: BuildContext): Node = parentNode.createNode<PreferencesFlowNode>(buildContext)
}
