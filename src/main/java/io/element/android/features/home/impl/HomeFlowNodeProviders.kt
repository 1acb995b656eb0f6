package io.element.android.features.home.impl

/** The providers of HomeFlowNode's dependencies, which its node factory (id 16) reads. */
class HomeFlowNodeProviders(
    @JvmField var client: Any? = null,
    @JvmField var presenterFactory: Any? = null,
    @JvmField var inviteFriendsUseCase: Any? = null,
    @JvmField var analyticsService: Any? = null,
    @JvmField var acceptDeclineInviteView: Any? = null,
    @JvmField var directLogoutView: Any? = null,
    @JvmField var reportRoomEntryPoint: Any? = null,
    @JvmField var declineAndBlockEntryPoint: Any? = null,
    @JvmField var changeRoomMemberRolesEntryPoint: Any? = null,
    @JvmField var leaveRoomRenderer: Any? = null,
    @JvmField var scope: Any? = null,
)
