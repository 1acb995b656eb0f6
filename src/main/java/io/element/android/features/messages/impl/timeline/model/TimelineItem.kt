package io.element.android.features.messages.impl.timeline.model

import io.element.android.features.messages.impl.timeline.model.event.TimelineItemEventContent

/** One row of the timeline. */
sealed interface TimelineItem {
    data class Event(
        val id: String,
        val senderName: String,
        val isMine: Boolean,
        val sentTime: String,
        val content: TimelineItemEventContent,
        val reactions: TimelineItemReactions,
    ) : TimelineItem
}

/** The reactions an event has, by key. */
data class TimelineItemReactions(val reactions: List<String>)
