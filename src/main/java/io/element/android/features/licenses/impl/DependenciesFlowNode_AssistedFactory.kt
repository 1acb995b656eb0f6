/*
 * Gives DependenciesFlowNode an AssistedNodeFactory. Impl.create never reads classId: it passes
 * the build context and plugins straight to the node's constructor and returns a new node on every
 * call.
 */
package io.element.android.features.licenses.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedNodeFactory

class DependenciesFlowNode_AssistedFactory {
    // classId 0 is the only variant: it builds DependenciesFlowNode.
    class Impl(
        private val classId: Int,
    ) : AssistedNodeFactory {
        override fun create(buildContext: BuildContext, plugins: List<Plugin>): Node = DependenciesFlowNode(buildContext, plugins)
    }
}
