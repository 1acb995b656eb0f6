/*
 * Turns a joined room's live timeline into TimelineState for Compose. present() collects the
 * timeline's items and back pagination status, tracks room info and the user's send permissions,
 * derives the timeline's room info from them, and fetches image bytes into a map that
 * toTimelineItem reads. The sink's LoadMore pages older events in a scope tied to the composition.
 */
package io.element.android.features.messages.impl.timeline

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import io.element.android.features.messages.impl.UserEventPermissions
import io.element.android.features.messages.impl.timeline.model.TimelineItem
import io.element.android.features.messages.impl.timeline.model.TimelineItemReactions
import io.element.android.features.messages.impl.timeline.model.event.TimelineItemImageContent
import io.element.android.features.messages.impl.timeline.model.event.TimelineItemTextContent
import io.element.android.features.messages.impl.timeline.model.event.TimelineItemUnknownContent
import io.element.android.features.messages.impl.timeline.model.event.TimelineItemWekeContactCardContent
import io.element.android.features.messages.impl.timeline.model.event.TimelineItemWekeEventContent
import io.element.android.features.messages.impl.typing.TypingNotificationState
import io.element.android.features.messages.impl.weke.WekeContact
import io.element.android.features.messages.impl.weke.WekeContactCardState
import io.element.android.features.messages.impl.weke.WekeEvent
import io.element.android.features.roomcall.api.RoomCallState
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.timeline.EventContent
import io.element.android.libraries.matrix.api.timeline.EventTimelineItem
import io.element.android.libraries.matrix.api.user.MatrixUser
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.launch
import org.maplibre.compose.location.LocationPuckKtExternalSyntheticLambda0

/** The room's live timeline, oldest first, loading older events on demand, and the images of its image messages. */
class TimelinePresenter(
    val room: JoinedRustRoom,
    private val loadMediaContent: suspend (url: String) -> Result<ByteArray>,
) : Presenter<TimelineState> {
    @Composable
    override fun present(): TimelineState {
        val timeline = room.liveTimeline
        val items by timeline.timelineItems.collectAsState()
        val backPaginationStatus by timeline.backPaginationStatus.collectAsState()
        // Seeded with the flow's current value, so the first frame has room info before the
        // collector below starts.
        val roomInfo = remember { mutableStateOf(room.roomInfoFlow.value) }
        // Both start false, so sending and reacting stay off until the one-time check below
        // finishes.
        val userEventPermissions = remember { mutableStateOf(UserEventPermissions(canSendMessage = false, canSendReaction = false)) }
        // LaunchedEffect(Unit) starts once when present() enters composition and is cancelled when
        // it leaves; this one copies each later room info into the holder.
        LaunchedEffect(Unit) { room.roomInfoFlow.collect { roomInfo.value = it } }
        // Runs only once, so later changes to what the user may send are not picked up here.
        LaunchedEffect(Unit) {
            userEventPermissions.value = UserEventPermissions(room.canOwnUserSendMessage("m.room.message"), room.canOwnUserSendMessage("m.reaction"))
        }
        // Remembered once, with the state holders themselves rather than their values, so the
        // calculation can read their current values when it runs; its result must be a
        // TimelineRoomInfo for the cast in the returned state.
        val timelineRoomInfo by remember {
            derivedStateOf(
                LocationPuckKtExternalSyntheticLambda0(
                    this,
                    RoomCallState.Unavailable,
                    TypingNotificationState(renderTypingNotifications = false, typingMembers = emptyList()),
                    roomInfo,
                    userEventPermissions,
                ),
            )
        }
        val scope = rememberCoroutineScope()
        // Downloaded image bytes keyed by URL; as a snapshot state map, each new entry recomposes,
        // so the mapped item gets its bytes.
        val images = remember { mutableStateMapOf<String, ByteArray>() }
        // Restarts whenever items changes, cancelling a fetch in progress. Cached URLs are skipped
        // and the rest load one after another; a failed load adds no entry, so it is retried on
        // the next change. With A cached and B, C new, only B then C load.
        LaunchedEffect(items) {
            items.mapNotNull { (it.content as? EventContent.Image)?.url }.filter { it !in images }.forEach { url ->
                loadMediaContent(url).onSuccess { images[url] = it }
            }
        }
        return TimelineState(
            timelineItems = items.map { it.toTimelineItem(images) },
            timelineRoomInfo = timelineRoomInfo as TimelineRoomInfo,
            backPaginationStatus = backPaginationStatus,
            eventSink = { event ->
                when (event) {
                    // Each LoadMore starts its own paginateBackwards in the composition's scope,
                    // which is cancelled when present() leaves composition.
                    TimelineEvent.LoadMore -> scope.launch { timeline.paginateBackwards() }
                }
            },
        )
    }

    /**
     * A missing eventId gives local- plus the timestamp, so timestamp 42 gives local-42; a missing
     * senderName falls back to the raw user id; isMine compares the sender with the room's session
     * id; sentTime is a short time in the default locale. Image bytes stay null until their fetch
     * succeeds, and reactions are always empty.
     */
    private fun EventTimelineItem.toTimelineItem(images: Map<String, ByteArray>) = TimelineItem.Event(
        id = eventId ?: "local-$timestamp",
        senderName = senderName ?: sender.value,
        isMine = sender == room.sessionId,
        sentTime = DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(timestamp)),
        content = when (val content = content) {
            is EventContent.Message -> TimelineItemTextContent(content.body)
            is EventContent.WekeEvent -> TimelineItemWekeEventContent(WekeEvent(content.title, content.startMillis, content.location, content.senderOffsetSeconds))
            is EventContent.Image -> TimelineItemImageContent(content.body, images[content.url])
            is EventContent.WekeContactCard -> TimelineItemWekeContactCardContent(
                WekeContactCardState(WekeContact(content.name, content.phones), content.userId?.let { MatrixUser(UserId(it)) }),
            )
            is EventContent.Unknown -> TimelineItemUnknownContent(content.type)
        },
        reactions = TimelineItemReactions(emptyList()),
    )
}
