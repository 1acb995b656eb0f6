package io.element.android.features.messages.impl.messagecomposer

/** Pick the contact attachment source. */
data object `MessageComposerEvent$PickAttachmentSource$Contact` : MessageComposerEvent {
    /**
     * Short label only; the default would print the full backtick name.
     */
    override fun toString() = "Contact"
}
