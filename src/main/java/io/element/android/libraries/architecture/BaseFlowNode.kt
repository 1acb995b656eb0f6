package io.element.android.libraries.architecture

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.plugin.Plugin

/** A node that navigates between child nodes. */
abstract class BaseFlowNode<NavTarget : Any>(
    buildContext: BuildContext,
    plugins: List<Plugin>,
) : ParentNode<NavTarget>(buildContext, plugins)
