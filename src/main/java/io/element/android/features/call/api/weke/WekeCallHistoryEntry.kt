package io.element.android.features.call.api.weke

/** One call in the call history; timestamp in epoch milliseconds. */
data class WekeCallHistoryEntry(
    @JvmField val sessionId: String,
    @JvmField val roomId: String,
    @JvmField val direction: WekeCallDirection,
    @JvmField val answered: Boolean,
    @JvmField val isAudioCall: Boolean,
    @JvmField val timestamp: Long,
)
