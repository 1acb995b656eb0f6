/*
 * Shows the messages of one joined room. The room comes from the first Inputs plugin and is the
 * only target of a permanent navigation model, so resolve runs for it. resolve returns the
 * messages entry point's node, built on a room graph that roomGraphFactory creates for the room,
 * and View draws that child.
 */
package io.element.android.appnav.room.joined

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.composable.Children
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.navigation.model.permanent.PermanentNavModel
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.forward.impl.DefaultForwardEntryPoint
import io.element.android.features.messages.impl.DefaultMessagesEntryPoint
import io.element.android.features.roomdetails.impl.DefaultRoomDetailsEntryPoint
import io.element.android.features.space.impl.DefaultSpaceEntryPoint
import io.element.android.libraries.architecture.NodeInputs
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService
import io.element.android.x.di.DefaultRoomGraphFactory
import kotlinx.coroutines.CoroutineScope

/** A joined room, given in [Inputs], with its own graph: shows its messages. */
class JoinedRoomLoadedFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val messagesEntryPoint: DefaultMessagesEntryPoint,
    private val roomDetailsEntryPoint: DefaultRoomDetailsEntryPoint,
    private val spaceEntryPoint: DefaultSpaceEntryPoint,
    private val forwardEntryPoint: DefaultForwardEntryPoint,
    private val appNavigationStateService: DefaultAppNavigationStateService,
    private val scope: CoroutineScope,
    private val client: RustMatrixClient,
    private val activeRoomsHolder: DefaultActiveRoomsHolder,
    private val analyticsService: AnalyticsService,
    private val roomGraphFactory: DefaultRoomGraphFactory,
) : ParentNode<JoinedRustRoom>(PermanentNavModel(setOf(plugins.filterIsInstance<Inputs>().first().room)), buildContext, plugins) {
    /**
     * Must be in the plugin list; the constructor takes the first one and throws
     * NoSuchElementException when there is none.
     */
    data class Inputs(val room: JoinedRustRoom) : NodeInputs

    /**
     * Each call creates a new room graph, and this node keeps no reference to it.
     */
    override fun resolve(navTarget: JoinedRustRoom, buildContext: BuildContext): Node =
        messagesEntryPoint.createNode(buildContext, roomGraphFactory.create(navTarget))

    @Composable
    override fun View(modifier: Modifier) {
        // Children draws this node's children, which here is only the messages node.
        Children(modifier = modifier)
    }
}
