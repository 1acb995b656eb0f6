package io.element.android.features.messages.impl.timeline.model.event

import io.element.android.features.messages.impl.weke.WekeEvent

/** What a timeline row shows of its event. */
sealed interface TimelineItemEventContent

data class TimelineItemTextContent(val body: String) : TimelineItemEventContent

data class TimelineItemWekeEventContent(val event: WekeEvent) : TimelineItemEventContent

data class TimelineItemUnknownContent(val type: String) : TimelineItemEventContent
