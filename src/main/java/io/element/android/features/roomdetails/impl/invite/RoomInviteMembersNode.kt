/*
 * A Node built from the invite-people feature's renderer and presenter factory, together with the
 * JoinedRustRoom and the analytics service, and it stores each as a private field. Unlike the
 * nodes that are handed a ready-built presenter, it receives its presenter as a factory.
 */
package io.element.android.features.roomdetails.impl.invite

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.invitepeople.impl.`DefaultInvitePeoplePresenter$Factory$Impl`
import io.element.android.features.invitepeople.impl.DefaultInvitePeopleRenderer
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.services.analytics.api.AnalyticsService

class RoomInviteMembersNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val analyticsService: AnalyticsService,
    private val invitePeopleRenderer: DefaultInvitePeopleRenderer,
    private val room: JoinedRustRoom,
    private val invitePeoplePresenterFactory: `DefaultInvitePeoplePresenter$Factory$Impl`,
) : Node(buildContext, plugins)
