package io.element.android.features.messages.impl.timeline.model.event

import io.element.android.features.messages.impl.weke.WekeContactCardState
import io.element.android.features.messages.impl.weke.WekeEvent

/** What a timeline row shows of its event. */
sealed interface TimelineItemEventContent

data class TimelineItemTextContent(val body: String) : TimelineItemEventContent

data class TimelineItemWekeEventContent(val event: WekeEvent) : TimelineItemEventContent

/** An image message: its body, and the image's bytes once they are loaded. */
data class TimelineItemImageContent(val body: String, val bytes: ByteArray?) : TimelineItemEventContent

data class TimelineItemWekeContactCardContent(val card: WekeContactCardState) : TimelineItemEventContent

data class TimelineItemUnknownContent(val type: String) : TimelineItemEventContent
