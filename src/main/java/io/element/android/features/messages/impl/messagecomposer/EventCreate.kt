package io.element.android.features.messages.impl.messagecomposer

/**
 * Create an event with a [title], a start time [startMillis], an optional [location] and the
 * sender's offset [senderOffsetSeconds].
 */
data class `MessageComposerEvent$WekeEvent$Create`(val senderOffsetSeconds: Int, val startMillis: Long, val title: String, val location: String?) : MessageComposerEvent {
    /**
     * Field order differs from the constructor; a null location prints as location=null.
     */
    override fun toString() =
        "Create(title=$title, startMillis=$startMillis, location=$location, senderOffsetSeconds=$senderOffsetSeconds)"
}
