package io.element.android.features.roomcall.api

/** Whether a call can be started or joined in a room. */
sealed interface RoomCallState {
    data object Unavailable : RoomCallState

    data class StandBy(val canStartCall: Boolean, val isDm: Boolean) : RoomCallState

    data class OnGoing(val canJoinCall: Boolean, val isAudioCall: Boolean, val isUserInTheCall: Boolean, val isUserLocallyInTheCall: Boolean) : RoomCallState
}
