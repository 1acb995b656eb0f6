/*
 * Runs a space as an Appyx parent node whose back stack starts at its only target, Root. It is
 * built from a joined room, the space service and a graph factory, among other dependencies. When
 * Root is first resolved, the lazy graph is made from that room and service. The graph's factory
 * for SpaceNode then builds the child, which View shows.
 */
package io.element.android.features.space.impl

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.composable.Children
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.navigation.model.backstack.BackStack
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint
import io.element.android.features.space.impl.di.`SpaceFlowGraph$Factory`
import io.element.android.features.space.impl.root.SpaceNode
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeInputs
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.impl.spaces.RustSpaceService
import kotlinx.coroutines.CoroutineScope

class SpaceFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val room: JoinedRustRoom,
    private val spaceService: RustSpaceService,
    private val graphFactory: `SpaceFlowGraph$Factory`,
    private val createRoomEntryPoint: DefaultCreateRoomEntryPoint,
    private val changeRoomMemberRolesEntryPoint: DefaultChangeRoomMemberRolesEntyPoint,
    private val sessionCoroutineScope: CoroutineScope,
) : ParentNode<SpaceFlowNode.NavTarget>(BackStack(NavTarget.Root), buildContext, plugins) {
    /** The space this flow shows. */
    data class Inputs(val spaceId: RoomId) : NodeInputs

    /**
     * Root is the only target, so the when in resolve needs no else branch.
     */
    sealed interface NavTarget {
        data object Root : NavTarget
    }

    // The space's own graph builds its screens.
    private val graph by lazy { graphFactory.create(room, spaceService) }

    /**
     * The graph is created once, on first use, but each call builds a new SpaceNode, and this
     * node's own plugins are passed on to the child.
     */
    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        // If the map has no entry for SpaceNode, the lookup yields null and the cast throws, so
        // the graph must register that factory.
        NavTarget.Root -> (graph.nodeFactories()[SpaceNode::class] as AssistedNodeFactory).create(buildContext, plugins)
    }

    @Composable
    override fun View(modifier: Modifier) {
        Children(modifier = modifier)
    }
}
