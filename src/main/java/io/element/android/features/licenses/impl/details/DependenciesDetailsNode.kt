/*
 * An Appyx Node built from just a build context and plugins, with no state or overrides of its
 * own.
 */
package io.element.android.features.licenses.impl.details

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class DependenciesDetailsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
) : Node(buildContext, plugins)
