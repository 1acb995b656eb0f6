/*
 * An Appyx node for a thread's messages that receives the joined room, analytics, the presenter
 * factories for composer, timeline, messages and action list, the timeline item presenter
 * factories, the permalink parser, the app navigation state service and the member moderation
 * renderer, and keeps them all as private fields. buildContext and plugins go straight to the Node
 * constructor.
 */
package io.element.android.features.messages.impl.threads

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.messages.impl.`MessagesPresenter$Factory$Impl`
import io.element.android.features.messages.impl.actionlist.`DefaultActionListPresenter$Factory$Impl`
import io.element.android.features.messages.impl.messagecomposer.`MessageComposerPresenter$Factory$Impl`
import io.element.android.features.messages.impl.timeline.`TimelinePresenter$Factory$Impl`
import io.element.android.features.messages.impl.timeline.di.TimelineItemPresenterFactories
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService

/**
 * After buildContext and plugins, the parameters follow the order of the providers in
 * ThreadedMessagesNode$MetroFactory, one provider each, so adding, removing or reordering a
 * parameter here means changing that factory to match.
 */
class ThreadedMessagesNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val room: JoinedRustRoom,
    private val analyticsService: AnalyticsService,
    private val messageComposerPresenterFactory: `MessageComposerPresenter$Factory$Impl`,
    private val timelinePresenterFactory: `TimelinePresenter$Factory$Impl`,
    private val presenterFactory: `MessagesPresenter$Factory$Impl`,
    private val actionListPresenterFactory: `DefaultActionListPresenter$Factory$Impl`,
    private val timelineItemPresenterFactories: TimelineItemPresenterFactories,
    private val permalinkParser: DefaultPermalinkParser,
    private val appNavigationStateService: DefaultAppNavigationStateService,
    private val roomMemberModerationRenderer: DefaultRoomMemberModerationRenderer,
) : Node(buildContext, plugins)
