/*
 * A ParentNode that keeps the JoinedRustRoom it is built with and starts its back stack at
 * NavTarget.Root, the only target it declares.
 */
package io.element.android.features.securityandprivacy.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.navigation.model.backstack.BackStack
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom

class SecurityAndPrivacyFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val room: JoinedRustRoom,
) : ParentNode<SecurityAndPrivacyFlowNode.NavTarget>(BackStack(NavTarget.Root), buildContext, plugins) {
    /**
     * Root is a data object, so resolving it fails with IllegalStateException reading
     * "SecurityAndPrivacyFlowNode: no node for Root".
     */
    sealed interface NavTarget {
        data object Root : NavTarget
    }

    // The flow resolves no child screen: every target is an error.
    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node =
        error("SecurityAndPrivacyFlowNode: no node for $navTarget")
}
