/*
 * A parent node for a user's profile flow. It keeps the call, media-viewer and
 * outgoing-verification entry points and a user id string, all from construction. Its back stack
 * starts at Root.
 */
package io.element.android.features.userprofile.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.navigation.model.backstack.BackStack
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint

class UserProfileFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val elementCallEntryPoint: DefaultElementCallEntryPoint,
    // The user id value, unwrapped from its UserId by the factory.
    private val sessionId: String,
    private val mediaViewerEntryPoint: DefaultMediaViewerEntryPoint,
    private val outgoingVerificationEntryPoint: DefaultOutgoingVerificationEntryPoint,
) : ParentNode<UserProfileFlowNode.NavTarget>(BackStack(NavTarget.Root), buildContext, plugins) {
    /**
     * NavTarget is sealed with one object, so Root is the only target that resolve can receive.
     */
    sealed interface NavTarget {
        data object Root : NavTarget
    }

    // The flow resolves no child screen: every target is an error.
    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node =
        error("UserProfileFlowNode: no node for $navTarget")
}
