/*
 * Home screen node for one signed-in session. Its View passes the session's user id, the selected
 * tab and several presenter outputs to HomeView, and fills the chats and updates tabs with a room
 * list and the updates tab view. Clicks on settings, start chat, rooms and spaces go to the
 * Callback found among the node's plugins. The selected tab is Compose state owned by the node.
 */
package io.element.android.features.home.impl

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weke.chat.R
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.home.impl.roomlist.RoomListView
import io.element.android.features.home.impl.weke.WekeUpdatesTabView
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView
import io.element.android.features.invite.impl.declineandblock.DefaultDeclineAndBlockEntryPoint
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint
import io.element.android.libraries.deeplink.impl.usecase.DefaultInviteFriendsUseCase
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.services.analytics.api.AnalyticsService
import kotlinx.coroutines.CoroutineScope

/**
 * The client's session id serves both as the user id shown and as the key the calls presenter is
 * asked for.
 */
class HomeFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val client: RustMatrixClient,
    private val presenter: HomePresenter,
    private val inviteFriendsUseCase: DefaultInviteFriendsUseCase,
    private val analyticsService: AnalyticsService,
    private val acceptDeclineInviteView: DefaultAcceptDeclineInviteView,
    private val directLogoutView: DefaultDirectLogoutView,
    private val reportRoomEntryPoint: DefaultReportRoomEntryPoint,
    private val declineAndBlockEntryPoint: DefaultDeclineAndBlockEntryPoint,
    private val changeRoomMemberRolesEntryPoint: DefaultChangeRoomMemberRolesEntyPoint,
    private val leaveRoomRenderer: InternalLeaveRoomRenderer,
    private val scope: CoroutineScope,
) : ParentNode<Any>(buildContext, plugins) {
    /** What home's controls open, given to the node among its plugins by the logged-in flow. */
    interface Callback : Plugin {
        fun onSettingsClick()

        fun onStartChatClick()

        /**
         * Reached both from a room list row and from an updates entry, which passes its own room
         * id.
         */
        fun onRoomClick(roomId: RoomId)

        /**
         * Spaces in the room list come here instead of onRoomClick, so the two can open different
         * screens.
         */
        fun onSpaceClick(spaceId: RoomId)
    }

    /**
     * Looked up on every access rather than cached. first throws NoSuchElementException when no
     * Callback plugin was passed, so the node must be created with one, as DefaultHomeEntryPoint
     * does.
     */
    private val callback get() = plugins.filterIsInstance<Callback>().first()

    // Kept by the node, so the tab shown stays while a screen opened from home is on top.
    private var tab by mutableStateOf(HomeTab.Chats)

    /**
     * Each presenter call sits inside View, so its result is taken again whenever the view
     * recomposes.
     */
    @Composable
    override fun View(modifier: Modifier) {
        // tab is read here and written through onTabSelect, so a tab switch recomposes this view
        // with the new tab.
        HomeView(
            userId = client.sessionId.value,
            tab = tab,
            onTabSelect = { tab = it },
            callsState = presenter.presentCalls(client.sessionId.value),
            unseenMissedCalls = presenter.presentUnseenMissedCalls(),
            onSettingsClick = { callback.onSettingsClick() },
            onStartChatClick = { callback.onStartChatClick() },
            modifier = modifier,
            chatsTab = { content ->
                RoomListView(
                    state = presenter.presentRoomList(),
                    leaveRoomRenderer = leaveRoomRenderer,
                    acceptDeclineInviteView = acceptDeclineInviteView,
                    onRoomClick = { callback.onRoomClick(it) },
                    onSpaceClick = { callback.onSpaceClick(it) },
                    modifier = content,
                )
            },
            updatesTab = { content ->
                val state = presenter.presentUpdates()
                Column(modifier = content) {
                    (state.myStatusRoomId as? AsyncData.Failure)?.let {
                        // The error line shows only when loading the user's status room failed,
                        // with an empty argument if the error has no message. Loading and success
                        // states add nothing above the list.
                        Text(stringResource(R.string.updates_status_failed, it.error.message.orEmpty()), modifier = Modifier.padding(16.dp))
                    }
                    // weight(1f) gives the updates list the rest of the column below the optional
                    // error line. A tap opens the entry's room through the same callback as the
                    // room list.
                    WekeUpdatesTabView(state, { callback.onRoomClick(it.roomId) }, Modifier.weight(1f), PaddingValues(0.dp))
                }
            },
        )
    }
}
