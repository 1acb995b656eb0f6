package io.element.android.libraries.architecture

import com.bumble.appyx.core.node.Node

/** The plugin of type [klass] that the node was given, such as its graph's NodeFactoriesBindings. */
fun <T : Any> bindings(node: Node, klass: Class<T>): T =
    node.plugins.filterIsInstance(klass).firstOrNull()
        ?: error("No ${klass.simpleName} given to ${node.javaClass.name}")
