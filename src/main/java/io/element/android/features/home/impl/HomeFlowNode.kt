package io.element.android.features.home.impl

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView
import io.element.android.features.invite.impl.declineandblock.DefaultDeclineAndBlockEntryPoint
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint
import io.element.android.libraries.deeplink.impl.usecase.DefaultInviteFriendsUseCase
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.services.analytics.api.AnalyticsService
import kotlinx.coroutines.CoroutineScope

// directLogoutView is a DefaultDirectLogoutView; typed Any while that Java file is out of the build.
class HomeFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val client: RustMatrixClient,
    private val presenter: HomePresenter,
    private val inviteFriendsUseCase: DefaultInviteFriendsUseCase,
    private val analyticsService: AnalyticsService,
    private val acceptDeclineInviteView: DefaultAcceptDeclineInviteView,
    private val directLogoutView: Any,
    private val reportRoomEntryPoint: DefaultReportRoomEntryPoint,
    private val declineAndBlockEntryPoint: DefaultDeclineAndBlockEntryPoint,
    private val changeRoomMemberRolesEntryPoint: DefaultChangeRoomMemberRolesEntyPoint,
    private val leaveRoomRenderer: InternalLeaveRoomRenderer,
    private val scope: CoroutineScope,
) : ParentNode<Any>(buildContext, plugins) {
    @Composable
    override fun View(modifier: Modifier) {
        HomeView(userId = client.sessionId.value, callsState = presenter.presentCalls(), modifier = modifier)
    }
}
