package io.element.android.appnav.room

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.composable.Children
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.navigation.NavElement
import com.bumble.appyx.core.navigation.NavKey
import com.bumble.appyx.core.navigation.NavModel
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.appnav.room.joined.JoinedRoomFlowNode
import io.element.android.features.joinroom.impl.DefaultJoinRoomEntryPoint
import io.element.android.libraries.architecture.IdObject
import io.element.android.libraries.architecture.NodeInputs
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.core.FieldPair
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.room.RoomMembershipState
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.services.analytics.api.AnalyticsService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** A room's flow, for the room given in [Inputs]. */
class RoomFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val client: RustMatrixClient,
    private val joinRoomEntryPoint: DefaultJoinRoomEntryPoint,
    private val idObject: IdObject,
    private val fieldPair: FieldPair,
    private val analyticsService: AnalyticsService,
) : ParentNode<RoomId>(KnownRoomNavModel(client, plugins.filterIsInstance<Inputs>().first().roomId), buildContext, plugins) {
    data class Inputs(val roomId: RoomId) : NodeInputs

    // A joined room opens its flow; a room the session has not joined shows its join screen.
    override fun resolve(navTarget: RoomId, buildContext: BuildContext): Node =
        client.getRoom(navTarget)?.takeIf { it.roomInfoFlow.value.currentUserMembership == RoomMembershipState.JOIN }
            ?.let { createNode<JoinedRoomFlowNode>(buildContext, listOf(JoinedRoomFlowNode.Inputs(it))) }
            ?: joinRoomEntryPoint.createNode(this, buildContext, navTarget)

    @Composable
    override fun View(modifier: Modifier) {
        Children(modifier = modifier)
    }
}

/**
 * The room's one target: the joined flow's while the session has joined the room, else the join screen's
 * (a new key, so a join swaps the screen). Before the room list's first sync, a room opened from a listing
 * is not known yet: there is no target until the list tells, unless the session already knows the room joined.
 */
private class KnownRoomNavModel(private val client: RustMatrixClient, private val roomId: RoomId) : NavModel<RoomId> {
    private fun joined() = client.getRoom(roomId)?.use { it.roomInfoFlow.value.currentUserMembership == RoomMembershipState.JOIN } == true

    private fun target(joined: Boolean) = listOf(NavElement(NavKey(roomId, if (joined) roomId.value else "join ${roomId.value}"), isActive = true))

    override val elements = client.roomListService.allRooms.summaries.map { target(joined()) }
        .stateIn(CoroutineScope(Dispatchers.Unconfined), SharingStarted.WhileSubscribed(), if (joined()) target(true) else emptyList())

    override val canHandleBackPress = MutableStateFlow(false)

    override fun onBackPressed() {
    }
}
