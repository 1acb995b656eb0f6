/*
 * Hosts the login screens on an Appyx back stack of NavTarget values; resolve builds each target's
 * child and View draws the active children. WekeAuth is the only target, so every child is a
 * WekeAuthNode. Resolve hands createNode just the build context, not the stored dependencies.
 */
package io.element.android.features.login.impl

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.composable.Children
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.navigation.model.backstack.BackStack
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource
import io.element.android.features.login.impl.classic.DefaultElementClassicConnection
import io.element.android.features.login.impl.screens.wekeauth.WekeAuthNode
import io.element.android.features.preferences.impl.DefaultPreferencesEntryPoint
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.parcelize.Parcelize

/** The login flow: it starts at the Weke sign-in screen. */
class LoginFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val accountProviderDataSource: AccountProviderDataSource,
    private val oAuthActionFlow: DefaultOAuthActionFlow,
    private val appCoroutineScope: CoroutineScope,
    private val elementClassicConnection: DefaultElementClassicConnection,
    private val preferencesEntryPoint: DefaultPreferencesEntryPoint,
) : ParentNode<LoginFlowNode.NavTarget>(BackStack(NavTarget.WekeAuth), buildContext, plugins) {
    /**
     * Targets are Parcelable so the back stack can be saved and restored with the node's state,
     * such as after process death.
     */
    sealed interface NavTarget : Parcelable {
        @Parcelize
        data object WekeAuth : NavTarget
    }

    /**
     * The when must be exhaustive over the sealed NavTarget, so a new target will not compile
     * until it gets a branch here.
     */
    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        NavTarget.WekeAuth -> createNode<WekeAuthNode>(buildContext)
    }

    @Composable
    override fun View(modifier: Modifier) {
        Children(modifier = modifier)
    }
}
