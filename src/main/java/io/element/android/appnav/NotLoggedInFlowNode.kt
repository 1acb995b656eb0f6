/*
 * Hosts the login feature while no session is signed in. The back stack holds LoginFlow alone and
 * nothing here pushes onto it, so canHandleBackPress stays false and back is never handled at this
 * level. resolve asks the login entry point for the node, with this node as its parent, and
 * Children draws it.
 */
package io.element.android.appnav

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.composable.Children
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.navigation.model.backstack.BackStack
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.login.impl.DefaultLoginEntryPoint
import io.element.android.libraries.matrix.ui.media.DefaultImageLoaderHolder
import io.element.android.services.analytics.impl.watchers.DefaultAnalyticsColdStartWatcher
import kotlinx.parcelize.Parcelize

/** The flow shown while no session is signed in: the login feature's flow. */
class NotLoggedInFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val loginEntryPoint: DefaultLoginEntryPoint,
    private val imageLoaderHolder: DefaultImageLoaderHolder,
    private val analyticsColdStartWatcher: DefaultAnalyticsColdStartWatcher,
) : ParentNode<NotLoggedInFlowNode.NavTarget>(BackStack(NavTarget.LoginFlow), buildContext, plugins) {
    /**
     * Names the provider holder that RootFlowNode_AssistedFactory reads for id 3.
     */
    typealias MetroFactory = `NotLoggedInFlowNode$MetroFactory`

    sealed interface NavTarget : Parcelable {
        @Parcelize
        data object LoginFlow : NavTarget
    }

    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        NavTarget.LoginFlow -> loginEntryPoint.createNode(this, buildContext)
    }

    @Composable
    override fun View(modifier: Modifier) {
        Children(modifier = modifier)
    }
}
