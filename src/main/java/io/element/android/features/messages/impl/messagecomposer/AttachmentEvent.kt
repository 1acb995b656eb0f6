package io.element.android.features.messages.impl.messagecomposer

/** Pick the event attachment source. */
data object `MessageComposerEvent$PickAttachmentSource$Event` : MessageComposerEvent {
    /**
     * Prints just "Event", matching the other source labels.
     */
    override fun toString() = "Event"
}
