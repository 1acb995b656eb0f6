/*
 * A leaf node that builds one MessagesPresenter at construction and renders MessagesView from its
 * state on each composition. That presenter is built from a composer presenter bound to the room
 * and the session scope, and a timeline presenter for the room. Back navigates up, and a join-call
 * click is passed to the Callback plugins supplied by the parent. The other screen actions get
 * empty handlers.
 */
package io.element.android.features.messages.impl

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.messages.impl.actionlist.`DefaultActionListPresenter$Factory$Impl`
import io.element.android.features.messages.impl.messagecomposer.`MessageComposerPresenter$Factory$Impl`
import io.element.android.features.messages.impl.timeline.`TimelinePresenter$Factory$Impl`
import io.element.android.features.messages.impl.timeline.di.TimelineItemPresenterFactories
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer
import io.element.android.libraries.matrix.api.notification.CallIntent
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.mediaplayer.api.MediaPlayer
import io.element.android.services.analytics.api.AnalyticsService
import kotlinx.coroutines.CoroutineScope

// pool is a PoolHolder, held as Any.
class MessagesNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val context: Context,
    private val sessionCoroutineScope: CoroutineScope,
    private val room: JoinedRustRoom,
    private val analyticsService: AnalyticsService,
    private val messageComposerPresenterFactory: `MessageComposerPresenter$Factory$Impl`,
    private val timelinePresenterFactory: `TimelinePresenter$Factory$Impl`,
    private val presenterFactory: `MessagesPresenter$Factory$Impl`,
    private val actionListPresenterFactory: `DefaultActionListPresenter$Factory$Impl`,
    private val timelineItemPresenterFactories: TimelineItemPresenterFactories,
    private val mediaPlayer: MediaPlayer,
    private val permalinkParser: DefaultPermalinkParser,
    private val pool: Any,
    private val roomMemberModerationRenderer: DefaultRoomMemberModerationRenderer,
) : Node(buildContext, plugins) {
    /** What the room's actions open, handed in by MessagesFlowNode. */
    interface Callback : Plugin {
        /**
         * Implemented by the parent MessagesFlowNode, which starts the call.
         */
        fun onJoinCall(isAudioCall: Boolean)
    }

    /**
     * Built once per node, not per composition. The state it remembers still lives in whichever
     * composition calls present.
     */
    private val presenter = presenterFactory.create(
        messageComposerPresenterFactory.create(room, sessionCoroutineScope),
        timelinePresenterFactory.create(room),
    )

    /**
     * present is called inside this composable, so the presenter's remembered state follows this
     * View's composition.
     */
    @Composable
    override fun View(modifier: Modifier) {
        // filterIsInstance lets every Callback plugin receive a join-call click. With none, the
        // click does nothing. isAudioCall is true only for CallIntent.AUDIO.
        MessagesView(
            state = presenter.present(),
            onBackClick = ::navigateUp,
            onRoomDetailsClick = {},
            onEventContentClick = { _, _ -> },
            onUserDataClick = {},
            onLinkClick = { _, _ -> },
            onSendLocationClick = {},
            onCreatePollClick = {},
            onJoinCallClick = { intent -> plugins.filterIsInstance<Callback>().forEach { it.onJoinCall(intent == CallIntent.AUDIO) } },
            onViewAllPinnedMessagesClick = {},
            onViewKnockRequestsClick = {},
            modifier = modifier,
        )
    }
}
