/*
 * Appyx node for the Weke sign-in screen, built by LogoutNode_AssistedFactory id 21; its View
 * renders WekeAuthView from the RootPresenter's state.
 */
package io.element.android.features.login.impl.screens.wekeauth

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.appnav.root.RootPresenter

/** The Weke sign-in screen. */
class WekeAuthNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: RootPresenter,
) : Node(buildContext, plugins) {
    @Composable
    override fun View(modifier: Modifier) {
        // present() runs inside View, so the state is produced while this node composes.
        WekeAuthView(presenter.present(), modifier)
    }
}
