/*
 * An Appyx ParentNode typed on Any. It keeps a ContextPair named dependencies as a private field
 * and overrides nothing.
 */
package io.element.android.features.login.impl.screens.classic

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.ContextPair

class ClassicFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val dependencies: ContextPair,
) : ParentNode<Any>(buildContext, plugins)
