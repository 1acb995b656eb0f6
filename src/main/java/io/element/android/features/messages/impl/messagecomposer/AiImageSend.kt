package io.element.android.features.messages.impl.messagecomposer

/** Send the generated image. */
data object `MessageComposerEvent$WekeAiImage$Send` : MessageComposerEvent {
    /**
     * Shortened label instead of the full backtick object name.
     */
    override fun toString() = "Send"
}
