/*
 * Draws the settings root from the state the presenter builds on each composition. It sends back
 * navigation to navigateUp and the four entry clicks to a Callback plugin, then renders the
 * sign-out dialogs from that same state. The callback is looked up only when an entry is clicked.
 */
package io.element.android.features.preferences.impl.root

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.home.impl.HomePresenter
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView

/** The settings root (LabsNode_AssistedFactory id 12): its screens open through [Callback]; the sign-out dialogs are [directLogoutView]'s. */
class PreferencesRootNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: HomePresenter,
    private val directLogoutView: DefaultDirectLogoutView,
) : Node(buildContext, plugins) {
    /** What the root's entries open, given to the node among its plugins by the settings flow. */
    interface Callback : Plugin {
        fun onAddAccountClick()

        fun onLinkedDevicesClick()

        fun onMoveClick()

        fun onDeactivateClick()
    }

    /**
     * This is a getter, so each click searches the plugins again; the first Callback wins, and
     * with none first() throws NoSuchElementException at the click.
     */
    private val callback get() = plugins.filterIsInstance<Callback>().first()

    @Composable
    override fun View(modifier: Modifier) {
        val state = presenter.presentPreferencesRoot()
        PreferencesRootView(
            state = state,
            onBackClick = ::navigateUp,
            onAddAccountClick = { callback.onAddAccountClick() },
            onLinkedDevicesClick = { callback.onLinkedDevicesClick() },
            onMoveClick = { callback.onMoveClick() },
            onDeactivateClick = { callback.onDeactivateClick() },
            modifier = modifier,
        )
        // Gets the logout state from the same presenter result, so the dialogs follow its action
        // and send their events to its handler.
        directLogoutView.Render(state.directLogoutState, currentComposer, 0)
    }
}
