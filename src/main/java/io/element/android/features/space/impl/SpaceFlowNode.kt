package io.element.android.features.space.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.navigation.model.backstack.BackStack
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint
import io.element.android.features.space.impl.di.`SpaceFlowGraph$Factory`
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
    sealed interface NavTarget {
        data object Root : NavTarget
    }

    // The flow's child screens are not wired yet.
    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node =
        error("SpaceFlowNode: no node for $navTarget")
}
