package io.element.android.features.login.impl.screens.wekeauth

import androidx.compose.runtime.MutableState

/**
 * Submits the values held in [first] and [second]; [actionId] selects the event sent to [WekeAuthState.eventSink].
 */
class WekeAuthPairedInputAction(
    val state: WekeAuthState,
    val first: MutableState<*>,
    val second: MutableState<*>,
    val actionId: Int,
) : () -> Unit {
    override fun invoke() {
        // Any nonzero id submits a phone, with second cast to WekeCountry.
        when (actionId) {
            // second is read only when isNewUser; otherwise null is sent in its place.
            0 -> state.eventSink(
                WekeAuthEvent.SubmitPin(first.value as String, if (state.isNewUser) second.value as String else null)
            )
            else -> state.eventSink(
                WekeAuthEvent.SubmitPhone(first.value as String, (second.value as WekeCountry).dialCode)
            )
        }
    }
}
