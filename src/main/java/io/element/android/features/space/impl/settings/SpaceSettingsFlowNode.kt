/*
 * A parent node for space settings. It keeps three entry points from construction, and its back
 * stack starts at Root.
 */
package io.element.android.features.space.impl.settings

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.navigation.model.backstack.BackStack
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.roomdetailsedit.impl.DefaultRoomDetailsEditEntryPoint
import io.element.android.features.rolesandpermissions.impl.DefaultRolesAndPermissionsEntryPoint
import io.element.android.features.securityandprivacy.impl.DefaultSecurityAndPrivacyEntryPoint

class SpaceSettingsFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val securityAndPrivacyEntryPoint: DefaultSecurityAndPrivacyEntryPoint,
    private val rolesAndPermissionsEntryPoint: DefaultRolesAndPermissionsEntryPoint,
    private val roomDetailsEditEntryPoint: DefaultRoomDetailsEditEntryPoint,
) : ParentNode<SpaceSettingsFlowNode.NavTarget>(BackStack(NavTarget.Root), buildContext, plugins) {
    /**
     * Root is the only target declared, so the back stack can hold nothing else.
     */
    sealed interface NavTarget {
        data object Root : NavTarget
    }

    // No target of the flow resolves to a screen.
    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node =
        error("SpaceSettingsFlowNode: no node for $navTarget")
}
