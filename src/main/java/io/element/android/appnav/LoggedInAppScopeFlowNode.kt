/*
 * Restores one signed-in session and then hosts its logged-in flow. The back stack starts on
 * Restoring, whose node draws nothing. init launches a coroutine on this node's lifecycle that
 * reads the session id from plugins, restores the session on the IO dispatcher and, on success,
 * makes LoggedIn the new root. The LoggedIn child is built from the restored session's own graph.
 */
package io.element.android.appnav

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import com.bumble.appyx.core.composable.Children
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.navigation.model.backstack.BackStack
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeInputs
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.ui.media.DefaultImageLoaderHolder
import io.element.android.x.di.DefaultSessionGraphFactory
import io.element.android.x.di.SessionGraph
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The scope of a signed-in session: restores the client of the session given in [Inputs], then
 * shows the logged-in flow built from the session's graph.
 */
class LoggedInAppScopeFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val sessionGraphFactory: DefaultSessionGraphFactory,
    private val imageLoaderHolder: DefaultImageLoaderHolder,
) : ParentNode<LoggedInAppScopeFlowNode.NavTarget>(BackStack(NavTarget.Restoring), buildContext, plugins) {
    /**
     * Passed in among plugins. init takes the first Inputs it finds, and first() throws
     * NoSuchElementException inside the coroutine when there is none.
     */
    data class Inputs(val sessionId: UserId) : NodeInputs

    sealed interface NavTarget {
        data object Restoring : NavTarget

        data class LoggedIn(val sessionGraph: SessionGraph) : NavTarget
    }

    /**
     * The cast holds because the constructor always hands ParentNode a BackStack.
     */
    private val backStack get() = navModel as BackStack<NavTarget>

    init {
        // lifecycleScope is cancelled once this node's lifecycle is destroyed, so a restore still
        // running then is cancelled with it.
        lifecycleScope.launch {
            val sessionId = plugins.filterIsInstance<Inputs>().first().sessionId
            val restored = withContext(Dispatchers.IO) { sessionGraphFactory.authenticationService.restoreSession(sessionId) }
            // newRoot replaces Restoring instead of pushing onto it. The stack stays at one
            // element, so back cannot return to the blank screen, and the Restoring node is
            // destroyed once its key leaves the elements. On failure the error is only logged and
            // Restoring stays on screen.
            restored
                .onSuccess { client ->
                    backStack.newRoot(NavTarget.LoggedIn(sessionGraphFactory.create(client)))
                    sessionGraphFactory.activeCallManager.followSession(client)
                }
                .onFailure { Timber.e(it, "The session could not be restored") }
        }
    }

    /**
     * Called once for each new nav key. LoggedIn looks up the factory registered for
     * LoggedInFlowNode and passes the session graph as the child's only plugin.
     */
    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        NavTarget.Restoring -> Node(buildContext)
        // The logged-in flow and everything it builds take their nodes from the session's graph.
        is NavTarget.LoggedIn -> (navTarget.sessionGraph.nodeFactories()[LoggedInFlowNode::class] as AssistedNodeFactory)
            .create(buildContext, listOf(navTarget.sessionGraph))
    }

    @Composable
    override fun View(modifier: Modifier) {
        Children(modifier = modifier)
    }
}
