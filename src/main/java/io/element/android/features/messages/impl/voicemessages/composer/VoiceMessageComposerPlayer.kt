package io.element.android.features.messages.impl.voicemessages.composer

class VoiceMessageComposerPlayer {
    sealed interface InternalState {
        data object NotLoaded : InternalState
    }
}
