package io.element.android.features.startchat.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.navigation.model.backstack.BackStack
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint

class StartChatFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val createRoomEntryPoint: DefaultCreateRoomEntryPoint,
) : ParentNode<StartChatFlowNode.NavTarget>(BackStack(NavTarget.Root), buildContext, plugins) {
    typealias MetroFactory = `StartChatFlowNode$MetroFactory`

    sealed interface NavTarget {
        data object Root : NavTarget
    }

    // The flow's child screens are not wired yet.
    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node =
        error("StartChatFlowNode: no node for $navTarget")
}
