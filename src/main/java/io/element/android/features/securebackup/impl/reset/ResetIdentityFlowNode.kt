/*
 * A ParentNode whose back stack is seeded with NavTarget.Root. It keeps a possibly null reset
 * identity flow manager, a coroutine scope and the session enterprise service as private fields.
 */
package io.element.android.features.securebackup.impl.reset

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.navigation.model.backstack.BackStack
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.enterprise.impl.DefaultSessionEnterpriseService
import io.element.android.libraries.architecture.QuintupleHolder
import kotlinx.coroutines.CoroutineScope

class ResetIdentityFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    // A QuintupleHolder from the merged factories.
    private val resetIdentityFlowManager: QuintupleHolder?,
    private val coroutineScope: CoroutineScope,
    private val sessionEnterpriseService: DefaultSessionEnterpriseService,
) : ParentNode<ResetIdentityFlowNode.NavTarget>(BackStack(NavTarget.Root), buildContext, plugins) {
    /**
     * Root is a data object, so its string form is Root, and resolving it raises
     * IllegalStateException with the message "ResetIdentityFlowNode: no node for Root".
     */
    sealed interface NavTarget {
        data object Root : NavTarget
    }

    // The flow resolves no child screen: every target is an error.
    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node =
        error("ResetIdentityFlowNode: no node for $navTarget")
}
