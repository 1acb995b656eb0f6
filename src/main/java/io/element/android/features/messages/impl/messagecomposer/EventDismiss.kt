/*
 * Singleton MessageComposerEvent with no payload; its toString gives "Dismiss", the same text as
 * the WekeAiImage Dismiss.
 */
package io.element.android.features.messages.impl.messagecomposer

data object `MessageComposerEvent$WekeEvent$Dismiss` : MessageComposerEvent {
    override fun toString() = "Dismiss"
}
