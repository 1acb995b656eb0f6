/*
 * Builds a room's MessagesFlowNode. It looks up the node's assisted factory in the room graph's
 * factory map, keyed by the node class, and passes the graph itself in a one-element list.
 */
package io.element.android.features.messages.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import dev.zacsweers.metro.internal.Factory
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeFactoriesBindings

/**
 * The cast throws if the map has no factory for MessagesFlowNode or the entry is not an
 * AssistedNodeFactory.
 */
class DefaultMessagesEntryPoint {
    /** The room's messages flow, built from the room's graph [roomGraph] and handed it on. */
    fun createNode(buildContext: BuildContext, roomGraph: NodeFactoriesBindings): Node =
        (roomGraph.nodeFactories()[MessagesFlowNode::class] as AssistedNodeFactory).create(buildContext, listOf(roomGraph))

    /**
     * Each invoke returns a new, stateless entry point.
     */
    object MetroFactory : Factory<DefaultMessagesEntryPoint> {
        override fun invoke(): DefaultMessagesEntryPoint = DefaultMessagesEntryPoint()
    }
}
