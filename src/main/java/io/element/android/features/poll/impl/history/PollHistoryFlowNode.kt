package io.element.android.features.poll.impl.history

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.poll.impl.create.DefaultCreatePollEntryPoint

class PollHistoryFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val createPollEntryPoint: DefaultCreatePollEntryPoint,
) : ParentNode<Any>(buildContext, plugins)
