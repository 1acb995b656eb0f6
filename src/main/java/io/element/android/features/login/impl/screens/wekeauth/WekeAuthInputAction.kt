/*
 * Casts the shared MutableState value to the type each action id expects and sends the matching
 * submit event.
 */
package io.element.android.features.login.impl.screens.wekeauth

import androidx.compose.runtime.MutableState

/**
 * Submits the value held in [input]; [actionId] selects the event sent to [WekeAuthState.eventSink].
 */
class WekeAuthInputAction(
    val state: WekeAuthState,
    val input: MutableState<*>,
    val actionId: Int,
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            // Id 0 needs a WekeCountry in input and sends its dial code with the state's phone;
            // any other type there throws ClassCastException.
            0 -> state.eventSink(WekeAuthEvent.SubmitTelegram(state.phone, (input.value as WekeCountry).dialCode))
            1 -> state.eventSink(WekeAuthEvent.SubmitInvite(input.value as String))
            2 -> state.eventSink(WekeAuthEvent.SubmitName(input.value as String))
            else -> state.eventSink(WekeAuthEvent.SubmitCode(input.value as String))
        }
    }
}
