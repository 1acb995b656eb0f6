/*
 * Describes an event: a title, a start time in milliseconds, an optional location and an optional
 * sender offset in seconds.
 */
package io.element.android.features.messages.impl.weke

data class WekeEvent(
    val title: String,
    val startMillis: Long,
    val location: String?,
    val senderOffsetSeconds: Int?,
)
