/*
 * An Appyx ParentNode typed on Any, built from a build context and plugins alone and overriding
 * nothing.
 */
package io.element.android.features.licenses.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.plugin.Plugin

class DependenciesFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
) : ParentNode<Any>(buildContext, plugins)
