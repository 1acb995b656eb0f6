package io.element.android.libraries.architecture

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

// Builds a node from the build context and plugins; the graph maps each node class to one.
interface AssistedNodeFactory {
    fun create(buildContext: BuildContext, plugins: List<Plugin>): Node
}
