/*
 * A ParentNode that receives the JoinedRustRoom, the analytics service and a set of feature entry
 * points through its constructor and keeps each one as a private field. It declares no methods
 * here, so its behaviour comes from ParentNode and from the objects it holds.
 */
package io.element.android.features.roomdetails.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.knockrequests.impl.list.DefaultKnockRequestsListEntryPoint
import io.element.android.features.messages.impl.DefaultMessagesEntryPoint
import io.element.android.features.poll.impl.history.DefaultPollHistoryEntryPoint
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint
import io.element.android.features.rolesandpermissions.impl.DefaultRolesAndPermissionsEntryPoint
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint
import io.element.android.features.roomdetailsedit.impl.DefaultRoomDetailsEditEntryPoint
import io.element.android.features.securityandprivacy.impl.DefaultSecurityAndPrivacyEntryPoint
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.mediaviewer.impl.DefaultMediaGalleryEntryPoint
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint
import io.element.android.services.analytics.api.AnalyticsService

/**
 * Navigation targets are typed Any, so the back stack's element type puts no limit on what may be
 * pushed. The report room, member roles, roles and permissions, and details edit entry points each
 * have a MetroFactory object that builds a new instance from the no-argument constructor on every
 * invoke, so those four carry no values passed in from the graph.
 */
class RoomDetailsFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val pollHistoryEntryPoint: DefaultPollHistoryEntryPoint,
    private val elementCallEntryPoint: DefaultElementCallEntryPoint,
    private val room: JoinedRustRoom,
    private val analyticsService: AnalyticsService,
    private val messagesEntryPoint: DefaultMessagesEntryPoint,
    private val knockRequestsListEntryPoint: DefaultKnockRequestsListEntryPoint,
    private val mediaViewerEntryPoint: DefaultMediaViewerEntryPoint,
    private val mediaGalleryEntryPoint: DefaultMediaGalleryEntryPoint,
    private val outgoingVerificationEntryPoint: DefaultOutgoingVerificationEntryPoint,
    private val reportRoomEntryPoint: DefaultReportRoomEntryPoint,
    private val changeRoomMemberRolesEntryPoint: DefaultChangeRoomMemberRolesEntyPoint,
    private val rolesAndPermissionsEntryPoint: DefaultRolesAndPermissionsEntryPoint,
    private val securityAndPrivacyEntryPoint: DefaultSecurityAndPrivacyEntryPoint,
    private val roomDetailsEditEntryPoint: DefaultRoomDetailsEditEntryPoint,
) : ParentNode<Any>(buildContext, plugins)
