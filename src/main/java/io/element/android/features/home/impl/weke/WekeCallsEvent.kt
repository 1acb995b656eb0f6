/*
 * Call list actions: calling a room back, or marking all entries seen.
 */
package io.element.android.features.home.impl.weke

sealed interface WekeCallsEvent {
    data class Callback(val roomId: String, val asAudioCall: Boolean) : WekeCallsEvent

    data object MarkAllSeen : WekeCallsEvent
}
