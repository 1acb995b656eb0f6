package io.element.android.appnav.room

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.joinroom.impl.DefaultJoinRoomEntryPoint
import io.element.android.libraries.architecture.IdObject
import io.element.android.libraries.architecture.NodeInputs
import io.element.android.libraries.core.FieldPair
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.services.analytics.api.AnalyticsService

/** A room's flow, for the room given in [Inputs]. */
class RoomFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val client: RustMatrixClient,
    private val joinRoomEntryPoint: DefaultJoinRoomEntryPoint,
    private val lock: IdObject,
    private val writer: FieldPair,
    private val analyticsService: AnalyticsService,
) : ParentNode<Any>(buildContext, plugins) {
    data class Inputs(val roomId: RoomId) : NodeInputs
}
