package io.element.android.features.messages.impl.messagecomposer

/** Pick the AI image attachment source. */
data object `MessageComposerEvent$PickAttachmentSource$AiImage` : MessageComposerEvent {
    /**
     * Overrides the default, which would print the whole backtick name.
     */
    override fun toString() = "AiImage"
}
