/*
 * Implements MediaPlayer by exposing a private MutableStateFlow through the read-only StateFlow
 * type, so callers can observe it but not write to it.
 */
package io.element.android.libraries.mediaplayer.impl

import io.element.android.libraries.mediaplayer.api.MediaPlayer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DefaultMediaPlayer : MediaPlayer {
    /**
     * The initial snapshot is not ready, not playing, not ended, with no media, position 0 and an
     * unknown duration.
     */
    private val _state = MutableStateFlow(
        MediaPlayer.State(isReady = false, isPlaying = false, isEnded = false, mediaId = null, currentPosition = 0L, duration = null)
    )
    override val state: StateFlow<MediaPlayer.State> = _state
}
