package io.element.android.features.viewfolder.impl.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedNodeFactory

class ViewFolderFlowNode_AssistedFactory {
    // The graph uses only id 0, which builds a ViewFolderFlowNode; the node takes no dependency.
    class Impl(@JvmField val classId: Int) : AssistedNodeFactory {
        override fun create(buildContext: BuildContext, plugins: List<Plugin>): Node = when (classId) {
            0 -> ViewFolderFlowNode(buildContext, plugins)
            else -> error("ViewFolderFlowNode_AssistedFactory: no node for id $classId")
        }
    }
}
