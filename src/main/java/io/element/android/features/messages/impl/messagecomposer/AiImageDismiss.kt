/*
 * Singleton MessageComposerEvent with no payload; its toString gives only "Dismiss", the same text
 * as the WekeEvent Dismiss.
 */
package io.element.android.features.messages.impl.messagecomposer

data object `MessageComposerEvent$WekeAiImage$Dismiss` : MessageComposerEvent {
    override fun toString() = "Dismiss"
}
