package io.element.android.libraries.architecture

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import kotlin.reflect.KClass

// Gives access to the node factories of a graph, keyed by node class. The host hands the graph to
// the root node as a plugin, and every node built through createNode hands it on.
interface NodeFactoriesBindings : Plugin {
    fun nodeFactories(): Map<KClass<*>, Any>
}

/** Builds the node that the graph's factories register for [N], handing the graph on to it. */
inline fun <reified N : Node> Node.createNode(buildContext: BuildContext, plugins: List<Plugin> = emptyList()): N {
    val bindings = this.plugins.filterIsInstance<NodeFactoriesBindings>().first()
    val factory = bindings.nodeFactories()[N::class] as AssistedNodeFactory
    return factory.create(buildContext, plugins + bindings) as N
}
