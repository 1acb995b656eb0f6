package io.element.android.features.licenses.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin

class DependenciesFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
) : ParentNode<Any>(buildContext, plugins)
