/*
 * The screen node of a space. On each composition it asks the presenter for the current state and
 * draws that state with SpaceView.
 */
package io.element.android.features.space.impl.root

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList

class SpaceNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: SpacePresenter,
    private val matrixClient: RustMatrixClient,
    private val spaceRoomList: RustSpaceRoomList,
    private val acceptDeclineInviteView: DefaultAcceptDeclineInviteView,
) : Node(buildContext, plugins) {
    @Composable
    override fun View(modifier: Modifier) {
        // present() is called inside composition, so each recomposition renders the state it
        // returns; the modifier goes through unchanged.
        SpaceView(state = presenter.present(), modifier = modifier)
    }
}
