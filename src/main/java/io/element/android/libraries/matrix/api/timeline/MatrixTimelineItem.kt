package io.element.android.libraries.matrix.api.timeline

import io.element.android.libraries.matrix.api.core.UserId

/** One event of a room's timeline, oldest first in the timeline's list. */
data class EventTimelineItem(
    val eventId: String?,
    val sender: UserId,
    val senderName: String?,
    val timestamp: Long,
    val content: EventContent,
)

sealed interface EventContent {
    /** A text message. */
    data class Message(val body: String) : EventContent

    /** A Weke event: a title, a start time, an optional location and the sender's UTC offset. */
    data class WekeEvent(val title: String, val startMillis: Long, val location: String?, val senderOffsetSeconds: Int?) : EventContent

    /** An image message: its body and the mxc URI of the image. */
    data class Image(val body: String, val url: String) : EventContent

    /** A Weke contact card: the contact's name and numbers, and the account one of them belongs to. */
    data class WekeContactCard(val name: String, val phones: List<String>, val userId: String?) : EventContent

    /** An event the app does not show, by its type. */
    data class Unknown(val type: String) : EventContent
}

/** Where loading the older events stands. */
data class PaginationStatus(val isPaginating: Boolean, val hasMoreToLoad: Boolean)
