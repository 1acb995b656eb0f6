/*
 * Shows one joined room. The room arrives in an Inputs plugin and becomes the single target of a
 * permanent navigation model. resolve turns it into a JoinedRoomLoadedFlowNode for that same room,
 * and View draws it.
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
import io.element.android.features.joinroom.impl.di.DefaultForgetRoom
import io.element.android.libraries.architecture.NodeInputs
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.services.analytics.api.AnalyticsService

/** A joined room, given in [Inputs]: shows its loaded flow. */
class JoinedRoomFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val forgetRoom: DefaultForgetRoom,
    private val analyticsService: AnalyticsService,
) : ParentNode<JoinedRustRoom>(PermanentNavModel(setOf(plugins.filterIsInstance<Inputs>().first().room)), buildContext, plugins) {
    /**
     * The constructor reads the first Inputs among the plugins; if there is none, first() throws
     * NoSuchElementException.
     */
    data class Inputs(val room: JoinedRustRoom) : NodeInputs

    /**
     * The room is passed on unchanged in the child's own Inputs.
     */
    override fun resolve(navTarget: JoinedRustRoom, buildContext: BuildContext): Node =
        createNode<JoinedRoomLoadedFlowNode>(buildContext, listOf(JoinedRoomLoadedFlowNode.Inputs(navTarget)))

    @Composable
    override fun View(modifier: Modifier) {
        Children(modifier = modifier)
    }
}
