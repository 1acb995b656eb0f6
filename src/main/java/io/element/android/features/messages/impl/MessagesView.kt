/*
 * Draws the room screen as a column. At the top is a header with Back, the room name and an audio
 * call button. Below it come a banner slot, then the timeline in the remaining height, then the
 * composer or a notice when posting isn't allowed. The attachment, Weke event, AI image and
 * contact card sheets are drawn after the column, each only while the composer's state asks for
 * it. TimelineView scrolls to the newest event and asks for older pages through the timeline's
 * event sink.
 */
package io.element.android.features.messages.impl

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.TextButton
import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weke.chat.R
import io.element.android.compound.theme.ElementTheme
import io.element.android.features.messages.impl.messagecomposer.AttachmentsBottomSheet
import io.element.android.features.messages.impl.messagecomposer.MessageComposerView
import io.element.android.features.messages.impl.timeline.TimelineEvent
import io.element.android.features.messages.impl.timeline.TimelineState
import io.element.android.features.messages.impl.timeline.components.event.TimelineItemWekeEventView
import io.element.android.features.messages.impl.timeline.model.TimelineItem
import io.element.android.features.messages.impl.timeline.model.event.TimelineItemImageContent
import io.element.android.features.messages.impl.timeline.model.event.TimelineItemTextContent
import io.element.android.features.messages.impl.timeline.model.event.TimelineItemWekeContactCardContent
import io.element.android.features.messages.impl.timeline.model.event.TimelineItemUnknownContent
import io.element.android.features.messages.impl.timeline.model.event.TimelineItemWekeEventContent
import io.element.android.features.messages.impl.weke.WekeAiImageSheet
import io.element.android.features.messages.impl.weke.WekeAiImageState
import io.element.android.features.messages.impl.weke.WekeContactCard
import io.element.android.features.messages.impl.weke.WekeContactCardSheet
import io.element.android.features.messages.impl.weke.WekeEventSheet
import io.element.android.features.messages.impl.weke.WekeImage
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.matrix.api.notification.CallIntent

/** The room's screen: its name with Back, its messages oldest first, and the composer. */
@Composable
fun MessagesView(
    state: MessagesState,
    onBackClick: () -> Unit,
    onRoomDetailsClick: () -> Unit,
    onEventContentClick: (Any?, Any?) -> Unit,
    onUserDataClick: (Any?) -> Unit,
    onLinkClick: (Any?, Any?) -> Unit,
    onSendLocationClick: () -> Unit,
    onCreatePollClick: () -> Unit,
    onJoinCallClick: (Any?) -> Unit,
    onViewAllPinnedMessagesClick: () -> Unit,
    onViewKnockRequestsClick: () -> Unit,
    modifier: Modifier = Modifier,
    knockRequestsBannerView: @Composable () -> Unit = {},
) {
    // fillMaxSize gives the column a bounded height, which the timeline's weight(1f) divides up.
    Column(modifier = modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBackClick) { Text(stringResource(R.string.messages_back)) }
            // weight(1f) lets the name take the header's free width, pushing the call button to
            // the end. A null name shows as an empty string.
            Text(
                text = state.roomName.orEmpty(),
                modifier = Modifier.weight(1f).padding(horizontal = 8.dp, vertical = 12.dp),
                color = ElementTheme.colors.textPrimary,
                style = ElementTheme.typography.fontHeadingMdBold,
            )
            // This button always asks for an audio call, which MessagesNode turns into
            // onJoinCall(true).
            TextButton(onClick = { onJoinCallClick(CallIntent.AUDIO) }) { Text(stringResource(R.string.call_start)) }
        }
        // Empty by default, so the timeline sits directly under the header.
        knockRequestsBannerView()
        // weight(1f) gives the timeline whatever height the header, banner and composer leave.
        TimelineView(state.timelineState, Modifier.weight(1f))
        // canSendMessage comes from the room info's userHasPermissionToSendMessage.
        if (state.userEventPermissions.canSendMessage) {
            MessageComposerView(state.composerState)
        } else {
            Text(stringResource(R.string.messages_cannot_post), Modifier.padding(16.dp), color = ElementTheme.colors.textSecondary)
        }
    }
    // Open while the composer's showAttachmentSourcePicker flag is set. Picking a source or
    // dismissing clears that flag.
    if (state.composerState.showAttachmentSourcePicker) {
        AttachmentsBottomSheet(state.composerState, onSendLocationClick, onCreatePollClick)
    }
    if (state.composerState.showWekeEventSheet) {
        WekeEventSheet(state.composerState)
    }
    // Any state other than Hidden keeps the AI image sheet open, including while an image is
    // generating.
    if (state.composerState.aiImageState != WekeAiImageState.Hidden) {
        WekeAiImageSheet(state.composerState)
    }
    // The sheet is shown while a contact card exists and is given that non-null card.
    state.composerState.contactCardState?.let { WekeContactCardSheet(state.composerState, it) }
}

/**
 * A lazy list with one header item before the events, so event i of timelineItems is list index i
 * + 1.
 */
@Composable
private fun TimelineView(state: TimelineState, modifier: Modifier) {
    // Remembered so the scroll position survives recomposition.
    val listState = rememberLazyListState()
    // A new last event (the room's newest, or one just sent) scrolls the list to it.
    val lastId = (state.timelineItems.lastOrNull() as? TimelineItem.Event)?.id
    // Index size is the last event because the header takes index 0. With 3 events they sit at 1,
    // 2 and 3, so the list scrolls to 3. Keying on the last id means older pages added at the top
    // don't trigger a scroll.
    LaunchedEffect(lastId) { if (lastId != null) listState.scrollToItem(state.timelineItems.size) }
    LazyColumn(modifier = modifier.fillMaxWidth(), state = listState) {
        // The header item is composed only while it is near the visible part of the list, so
        // paging only starts when the top is reached.
        item {
            // Older events load while the top of the list is shown, until the room's start.
            val status = state.backPaginationStatus
            // While there is more history, the header shows a loading text. At the room's start it
            // shows a start-of-room text instead.
            if (status.hasMoreToLoad) {
                Text(stringResource(R.string.messages_loading_older), Modifier.padding(16.dp), color = ElementTheme.colors.textSecondary)
                // The effect is keyed on the item count. Each page that changes the count sends
                // another LoadMore if the header is still shown and no pagination is running.
                // While paginating, the effect leaves the composition and re-launches when
                // pagination ends.
                if (!status.isPaginating) LaunchedEffect(state.timelineItems.size) { state.eventSink(TimelineEvent.LoadMore) }
            } else {
                Text(stringResource(R.string.messages_room_start), Modifier.padding(16.dp), color = ElementTheme.colors.textSecondary)
            }
        }
        // Every item is treated as a TimelineItem.Event, both for the key and for the body. Keying
        // by event id lets rows keep their state when older events are inserted above them.
        items(state.timelineItems, key = { (it as TimelineItem.Event).id }) { item ->
            val event = item as TimelineItem.Event
            Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
                // Each row starts with a secondary-coloured line of the sender's name and the sent
                // time.
                Text("${event.senderName} · ${event.sentTime}", color = ElementTheme.colors.textSecondary)
                // Each content type has its own renderer. Unknown content shows its type in a
                // fixed text.
                when (val content = event.content) {
                    is TimelineItemTextContent -> Text(content.body, color = ElementTheme.colors.textPrimary)
                    is TimelineItemWekeEventContent -> TimelineItemWekeEventView(content, event.reactions, {})
                    is TimelineItemImageContent -> {
                        // Decoding is remembered per byte array, so it runs once per image and not
                        // on every recomposition. Missing bytes, or bytes BitmapFactory can't
                        // decode, give a null bitmap.
                        val bitmap = remember(content.bytes) { content.bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) } }
                        WekeImage(bitmap, content.body)
                    }
                    is TimelineItemWekeContactCardContent -> WekeContactCard(content.card)
                    is TimelineItemUnknownContent -> Text(stringResource(R.string.messages_unsupported_event, content.type))
                }
            }
        }
    }
}
