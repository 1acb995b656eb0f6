package io.element.android.features.preferences.impl

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.composable.Children
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.navigation.model.backstack.BackStack
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.appnav.NotLoggedInFlowNode
import io.element.android.features.licenses.impl.DefaultOpenSourcesLicensesEntryPoint
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint
import io.element.android.features.logout.impl.AccountDeactivationNode
import io.element.android.features.preferences.impl.root.PreferencesRootNode
import io.element.android.features.wekelink.api.WekeLinkEntryPoint
import io.element.android.features.wekelink.api.`WekeLinkEntryPoint$Screen`
import io.element.android.features.wekelink.api.`WekeLinkEntryPoint$Screen$Approve`
import io.element.android.features.wekelink.api.`WekeLinkEntryPoint$Screen$LinkedDevices`
import io.element.android.features.wekelink.api.`WekeLinkEntryPoint$Screen$Move`
import io.element.android.libraries.architecture.createNode

// idObject (an IdObject), statelessHelper (a StatelessHelper), idCompanion (an IdCompanion),
// idService (an IdService) and idKey (an IdKey) are held as Any.
/** The settings flow: the root, and on top of it the screens its entries open; back returns to the root. */
class PreferencesFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val lockScreenEntryPoint: DefaultLockScreenEntryPoint,
    private val idObject: Any,
    private val statelessHelper: Any,
    private val idCompanion: Any,
    private val openSourceLicensesEntryPoint: DefaultOpenSourcesLicensesEntryPoint,
    private val idService: Any,
    private val idKey: Any,
) : ParentNode<PreferencesFlowNode.NavTarget>(BackStack(NavTarget.Root), buildContext, plugins) {
    sealed interface NavTarget {
        data object Root : NavTarget

        data class WekeLink(val screen: `WekeLinkEntryPoint$Screen`) : NavTarget

        data object AccountDeactivation : NavTarget

        /** The sign-in flow, which stores the new session beside this one and so shows its home. */
        data object AddAccount : NavTarget
    }

    private val backStack get() = navModel as BackStack<NavTarget>

    private val wekeLinkEntryPoint = WekeLinkEntryPoint()

    private val rootCallback = object : PreferencesRootNode.Callback {
        override fun onAddAccountClick() = backStack.push(NavTarget.AddAccount)

        override fun onLinkedDevicesClick() = backStack.push(NavTarget.WekeLink(`WekeLinkEntryPoint$Screen$LinkedDevices`.INSTANCE))

        override fun onMoveClick() = backStack.push(NavTarget.WekeLink(`WekeLinkEntryPoint$Screen$Move`.INSTANCE))

        override fun onDeactivateClick() = backStack.push(NavTarget.AccountDeactivation)
    }

    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        NavTarget.Root -> createNode<PreferencesRootNode>(buildContext, listOf(rootCallback))
        is NavTarget.WekeLink -> {
            // The linked devices screen's "Link a new device" opens the approve screen for the web.
            val linkedDevicesCallback = `PreferencesFlowNode$resolve$linkedDevicesCallback$1` {
                backStack.push(NavTarget.WekeLink(`WekeLinkEntryPoint$Screen$Approve`.INSTANCE))
            }
            wekeLinkEntryPoint.createNode(this, buildContext, navTarget.screen, listOf(linkedDevicesCallback))
        }
        NavTarget.AccountDeactivation -> createNode<AccountDeactivationNode>(buildContext)
        NavTarget.AddAccount -> createNode<NotLoggedInFlowNode>(buildContext)
    }

    @Composable
    override fun View(modifier: Modifier) {
        Children(modifier = modifier)
    }
}
