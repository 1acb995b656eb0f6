/*
 * A Node built with a CreatePollPresenter, the analytics service and a
 * DefaultRoomMemberModerationRenderer, each kept as a private field.
 */
package io.element.android.features.roomdetails.impl.members

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.poll.impl.create.CreatePollPresenter
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer
import io.element.android.services.analytics.api.AnalyticsService

/**
 * The presenter arrives already built, not through a factory, so this node cannot make another one
 * with its own arguments.
 */
class RoomMemberListNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: CreatePollPresenter,
    private val analyticsService: AnalyticsService,
    private val roomMemberModerationRenderer: DefaultRoomMemberModerationRenderer,
) : Node(buildContext, plugins)
