/*
 * A parent node whose PermanentNavModel holds the single target Unit, so resolve is asked for one
 * child, a MessagesNode, and View draws it. The child gets an anonymous Callback as its only
 * plugin, and that callback is how a join-call click inside the messages screen reaches this node.
 * From there it goes on to the Element Call entry point, with this node's session and room.
 */
package io.element.android.features.messages.impl

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.composable.Children
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.navigation.model.permanent.PermanentNavModel
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.knockrequests.impl.list.DefaultKnockRequestsListEntryPoint
import io.element.android.features.location.impl.DefaultLocationService
import io.element.android.features.messages.impl.pinned.DefaultPinnedEventsTimelineProvider
import io.element.android.features.messages.impl.timeline.TimelineController
import io.element.android.features.poll.impl.create.DefaultCreatePollEntryPoint
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter
import io.element.android.libraries.matrix.api.room.BaseRoom
import io.element.android.libraries.matrix.impl.roomlist.RustRoomListService
import io.element.android.libraries.matrix.ui.messages.RoomMemberProfilesCache
import io.element.android.libraries.matrix.ui.messages.RoomNamesCache
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint
import io.element.android.libraries.textcomposer.mentions.MentionSpanTheme
import io.element.android.libraries.textcomposer.mentions.MentionSpanUpdater
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.wysiwyg.utils.AndroidResourcesHelper

// forwardEntryPoint is a DefaultForwardEntryPoint, held as Any.
// idObject is an IdObject and statelessHelper a StatelessHelper, both held as Any.
class MessagesFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val roomListService: RustRoomListService,
    private val sessionId: String,
    private val idObject: Any,
    private val statelessHelper: Any,
    private val createPollEntryPoint: DefaultCreatePollEntryPoint,
    private val elementCallEntryPoint: DefaultElementCallEntryPoint,
    private val mediaViewerEntryPoint: DefaultMediaViewerEntryPoint,
    private val forwardEntryPoint: Any,
    private val analyticsService: AnalyticsService,
    private val locationService: DefaultLocationService,
    private val room: BaseRoom,
    private val roomMemberProfilesCache: RoomMemberProfilesCache,
    private val roomNamesCache: RoomNamesCache,
    private val mentionSpanUpdater: MentionSpanUpdater,
    private val mentionSpanTheme: MentionSpanTheme,
    private val pinnedEventsTimelineProvider: DefaultPinnedEventsTimelineProvider,
    private val timelineController: TimelineController,
    private val knockRequestsListEntryPoint: DefaultKnockRequestsListEntryPoint,
    private val dateFormatter: DefaultDateFormatter,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val resourcesHelper: AndroidResourcesHelper,
) : ParentNode<Unit>(PermanentNavModel(setOf(Unit)), buildContext, plugins) {
    // The room's messages; its only target.
    override fun resolve(navTarget: Unit, buildContext: BuildContext): Node = createNode<MessagesNode>(
        buildContext,
        listOf(
            object : MessagesNode.Callback {
                // isAudioCall is true only when MessagesNode saw CallIntent.AUDIO. The sessionId
                // and room.roomId given to this node decide whose call it is and in which room.
                override fun onJoinCall(isAudioCall: Boolean) = elementCallEntryPoint.startCall(sessionId, room.roomId, isAudioCall)
            },
        ),
    )

    /**
     * The node adds no layout of its own around its child.
     */
    @Composable
    override fun View(modifier: Modifier) {
        // Children draws the node built for each active target, here only the MessagesNode.
        Children(modifier = modifier)
    }
}
