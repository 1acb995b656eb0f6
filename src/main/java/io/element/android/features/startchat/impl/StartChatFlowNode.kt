/*
 * Hosts the start-chat flow. Its back stack starts at Root, and Root resolves to a StartChatNode
 * made through createNode. The view draws whatever children the back stack holds. The create-room
 * entry point is kept from construction.
 */
package io.element.android.features.startchat.impl

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.composable.Children
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.navigation.model.backstack.BackStack
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint
import io.element.android.features.startchat.impl.root.StartChatNode
import io.element.android.libraries.architecture.createNode

class StartChatFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val createRoomEntryPoint: DefaultCreateRoomEntryPoint,
) : ParentNode<StartChatFlowNode.NavTarget>(BackStack(NavTarget.Root), buildContext, plugins) {
    typealias MetroFactory = `StartChatFlowNode$MetroFactory`

    sealed interface NavTarget {
        data object Root : NavTarget
    }

    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        // The when needs no else branch, because the sealed NavTarget has only Root.
        NavTarget.Root -> createNode<StartChatNode>(buildContext)
    }

    @Composable
    override fun View(modifier: Modifier) {
        // Children draws the active back-stack entries, so at start the StartChatNode from Root is
        // what shows.
        Children(modifier = modifier)
    }
}
