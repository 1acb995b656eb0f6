/*
 * A parent node holding the create-poll entry point. LabsNode_AssistedFactory case 2 builds it and
 * gets that entry point from a PreferencesFlowNode$MetroFactory provider.
 */
package io.element.android.features.poll.impl.history

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.poll.impl.create.DefaultCreatePollEntryPoint

class PollHistoryFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val createPollEntryPoint: DefaultCreatePollEntryPoint,
) : ParentNode<Any>(buildContext, plugins)
