package io.element.android.features.messages.impl.timeline

import io.element.android.features.messages.impl.timeline.model.TimelineItem
import io.element.android.libraries.matrix.api.timeline.PaginationStatus

/** The room's timeline: its rows oldest first, and where loading older ones stands. */
data class TimelineState(
    val timelineItems: List<TimelineItem>,
    val timelineRoomInfo: TimelineRoomInfo,
    val backPaginationStatus: PaginationStatus,
    val eventSink: (TimelineEvent) -> Unit,
)

sealed interface TimelineEvent {
    /** Load older events. */
    data object LoadMore : TimelineEvent
}
