package io.element.android.features.messages.impl.messagecomposer

/** Generate an image from the prompt. */
data class `MessageComposerEvent$WekeAiImage$Generate`(val prompt: String) : MessageComposerEvent {
    /**
     * The full prompt appears in the string, e.g. Generate(prompt=a red fox).
     */
    override fun toString() = "Generate(prompt=$prompt)"
}
