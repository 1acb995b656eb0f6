/*
 * Runs the signed-in session's navigation as a back stack rooted at Home. Home's callback pushes
 * settings, start chat, a room or a space. resolve turns each pushed target into a child node,
 * either from an entry point or from createNode with the id passed as Inputs, and Children draws
 * only the top one. Back pops one screen at a time until Home is alone again. The shared assisted
 * factory's id 2 branch supplies the constructor's dependencies positionally, in exactly this
 * parameter order.
 */
package io.element.android.appnav

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.composable.Children
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.navigation.model.backstack.BackStack
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.room.RoomFlowNode
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.enterprise.impl.DefaultSessionEnterpriseService
import io.element.android.features.ftue.impl.DefaultFtueEntryPoint
import io.element.android.features.ftue.impl.state.DefaultFtueService
import io.element.android.features.home.impl.DefaultHomeEntryPoint
import io.element.android.features.home.impl.HomeFlowNode
import io.element.android.features.linknewdevice.impl.DefaultLinkNewDeviceEntryPoint
import io.element.android.features.location.impl.live.DefaultActiveLiveLocationShareManager
import io.element.android.features.networkmonitor.api.NetworkMonitor
import io.element.android.features.preferences.impl.DefaultPreferencesEntryPoint
import io.element.android.features.securebackup.impl.DefaultSecureBackupEntryPoint
import io.element.android.features.space.impl.SpaceFlowNode
import io.element.android.features.startchat.impl.DefaultStartChatEntryPoint
import io.element.android.features.userprofile.impl.DefaultUserProfileEntryPoint
import io.element.android.libraries.architecture.IdCause
import io.element.android.libraries.architecture.IdCompanion
import io.element.android.libraries.architecture.SextupleHolder
import io.element.android.libraries.architecture.StatelessHelper
import io.element.android.libraries.architecture.TripleHolder
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.sync.RustSyncService
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.push.impl.notifications.conversations.DefaultNotificationConversationService
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService
import kotlinx.coroutines.CoroutineScope

/** The signed-in session's flow; its first screen is home. */
class LoggedInFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val homeEntryPoint: DefaultHomeEntryPoint,
    private val preferencesEntryPoint: DefaultPreferencesEntryPoint,
    private val startChatEntryPoint: DefaultStartChatEntryPoint,
    private val appNavigationStateService: DefaultAppNavigationStateService,
    private val secureBackupEntryPoint: DefaultSecureBackupEntryPoint,
    private val userProfileEntryPoint: DefaultUserProfileEntryPoint,
    private val ftueEntryPoint: DefaultFtueEntryPoint,
    private val linkNewDeviceEntryPoint: DefaultLinkNewDeviceEntryPoint,
    private val sessionCoroutineScope: CoroutineScope,
    private val ftueService: DefaultFtueService,
    private val statelessHelper: StatelessHelper,
    private val cause: IdCause,
    private val matrixClient: RustMatrixClient,
    private val sendingQueue: SendQueues,
    private val companion: IdCompanion,
    private val mediaPreviewConfigMigration: TripleHolder,
    private val sessionEnterpriseService: DefaultSessionEnterpriseService,
    private val networkMonitor: NetworkMonitor,
    private val notificationConversationService: DefaultNotificationConversationService,
    private val syncService: RustSyncService,
    private val enterpriseService: DefaultEnterpriseService,
    private val appPreferencesStore: DefaultAppPreferencesStore,
    private val featureFlagService: DefaultFeatureFlagService,
    private val buildMeta: BuildMeta,
    private val snackbarDispatcher: SnackbarDispatcher,
    private val analyticsService: AnalyticsService,
    private val analyticsRoomListStateWatcher: SextupleHolder,
    private val createRoomEntryPoint: DefaultCreateRoomEntryPoint,
    private val activeLiveLocationShareManager: DefaultActiveLiveLocationShareManager,
) : ParentNode<LoggedInFlowNode.NavTarget>(BackStack(NavTarget.Home), buildContext, plugins) {
    // Names the class whose Provider fields RootFlowNode_AssistedFactory reads for id 2. A new
    // provider-backed parameter needs a field there and a matching read in that branch.
    typealias MetroFactory = `LoggedInFlowNode$MetroFactory`

    // The cast holds because the constructor always passes a BackStack.
    private val backStack get() = navModel as BackStack<NavTarget>

    // Home is the only target present at start. Every other target arrives through a homeCallback
    // push.
    sealed interface NavTarget {
        data object Home : NavTarget

        data object Settings : NavTarget

        data object StartChat : NavTarget

        // Each push wraps the target in a NavKey with a random id. Pushing Room with the same
        // roomId twice therefore gives two elements and two separate RoomFlowNodes, not one shared
        // node.
        data class Room(val roomId: RoomId) : NavTarget

        data class Space(val spaceId: RoomId) : NavTarget
    }

    // Home's controls open these on top of it; back returns to home.
    private val homeCallback = object : HomeFlowNode.Callback {
        // Example: the stack is [Home] and settings is clicked, giving [Home, Settings]. Home
        // becomes inactive, so its node is held at most at CREATED but is kept. canHandleBackPress
        // turns true, so back pops the stack to [Home] and Home follows the parent's lifecycle
        // again.
        override fun onSettingsClick() = backStack.push(NavTarget.Settings)

        override fun onStartChatClick() = backStack.push(NavTarget.StartChat)

        override fun onRoomClick(roomId: RoomId) = backStack.push(NavTarget.Room(roomId))

        override fun onSpaceClick(spaceId: RoomId) = backStack.push(NavTarget.Space(spaceId))
    }

    // ChildNodeCreationManager calls this once per new key, with this node as the child's parent.
    // A child's navigateUp therefore pops this stack while it holds more than one element, and
    // otherwise navigates up past this node.
    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        // Only Home gets homeCallback, which is how its clicks reach this back stack.
        NavTarget.Home -> homeEntryPoint.createNode(this, buildContext, homeCallback)
        NavTarget.Settings -> preferencesEntryPoint.createNode(this, buildContext)
        // Settings and start chat get no callback. They are left through back or through their own
        // navigateUp.
        NavTarget.StartChat -> startChatEntryPoint.createNode(this, buildContext)
        is NavTarget.Room -> createNode<RoomFlowNode>(buildContext, listOf(RoomFlowNode.Inputs(navTarget.roomId)))
        is NavTarget.Space -> createNode<SpaceFlowNode>(buildContext, listOf(SpaceFlowNode.Inputs(navTarget.spaceId)))
    }

    // Only the top element is active, so only its node is drawn. With Home alone the stack cannot
    // pop, so back is not handled at this level.
    @Composable
    override fun View(modifier: Modifier) {
        Children(modifier = modifier)
    }
}
