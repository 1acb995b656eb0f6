/*
 * Builds the join screen of one room. The room id comes from the first Inputs among the node's
 * plugins, and construction throws if there is none. The presenter is made once, at construction,
 * from the holder's third, fifth and seventh entries, each cast to a Provider and invoked. Nothing
 * is resolved again after that point.
 */
package io.element.android.features.joinroom.impl

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView
import io.element.android.features.invite.impl.declineandblock.DefaultDeclineAndBlockEntryPoint
import io.element.android.libraries.architecture.NodeInputs
import io.element.android.libraries.architecture.OctupleHolder
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.room.join.JoinRoom
import io.element.android.libraries.matrix.impl.RustMatrixClient
import kotlinx.coroutines.CoroutineScope

// presenterFactory is an OctupleHolder of the presenter's providers.
class JoinRoomFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: OctupleHolder,
    private val acceptDeclineInviteView: DefaultAcceptDeclineInviteView,
    private val declineAndBlockEntryPoint: DefaultDeclineAndBlockEntryPoint,
) : ParentNode<Any>(buildContext, plugins) {
    /** The room to join. */
    data class Inputs(val roomId: RoomId) : NodeInputs

    // The holder's providers in SpacePresenter's order: the client third, the join fifth, the session scope seventh.
    private val presenter = presenterFactory.let { providers ->
        JoinRoomPresenter(
            plugins.filterIsInstance<Inputs>().first().roomId,
            (providers.third as Provider<*>)() as RustMatrixClient,
            (providers.fifth as Provider<*>)() as JoinRoom,
            (providers.seventh as Provider<*>)() as CoroutineScope,
        )
    }

    @Composable
    override fun View(modifier: Modifier) {
        // present() runs on every recomposition of View, while the presenter it runs on stays the
        // single instance built at construction.
        JoinRoomView(state = presenter.present(), modifier = modifier)
    }
}
