package io.element.android.features.joinroom.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.matrix.api.core.RoomId

class DefaultJoinRoomEntryPoint {
    /** The join screen of [roomId], a room the session has not joined, built from the graph of [parentNode]. */
    fun createNode(parentNode: Node, buildContext: BuildContext, roomId: RoomId): Node =
        parentNode.createNode<JoinRoomFlowNode>(buildContext, listOf(JoinRoomFlowNode.Inputs(roomId)))
}
