/*
 * Defines a player contract whose only output is a read-only StateFlow of immutable State
 * snapshots, so observers get each new snapshot as a whole.
 */
package io.element.android.libraries.mediaplayer.api

import kotlinx.coroutines.flow.StateFlow

interface MediaPlayer {
    data class State(
        val isReady: Boolean,
        val isPlaying: Boolean,
        val isEnded: Boolean,
        val mediaId: String?,
        val currentPosition: Long,
        val duration: Long?,
    )

    val state: StateFlow<State>
}
