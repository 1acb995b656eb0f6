/*
 * Maps an integer action id to one auth event and sends it through the state's event sink when
 * invoked as a click callback. The state is captured at construction, so values read at click
 * time, such as email or canCancel, come from that snapshot.
 */
package io.element.android.features.login.impl.screens.wekeauth

/**
 * Click handler of the auth screen; [actionId] selects the event sent to [WekeAuthState.eventSink].
 */
class WekeAuthClickAction(
    val state: WekeAuthState,
    val actionId: Int,
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            // Id 0 is a guarded back action that does nothing while canCancel is false, unlike id
            // 5, which always sends GoBack.
            0 -> {
                if (state.canCancel) {
                    state.eventSink(WekeAuthEvent.GoBack)
                }
            }
            // Ids 1, 4 and 6 only switch the channel, to phone, email and Telegram.
            1 -> state.eventSink(WekeAuthEvent.SelectChannel(WekeAuthChannel.Phone))
            2 -> state.eventSink(WekeAuthEvent.RetryMove)
            3 -> state.eventSink(WekeAuthEvent.StartMove)
            4 -> state.eventSink(WekeAuthEvent.SelectChannel(WekeAuthChannel.Email))
            5 -> state.eventSink(WekeAuthEvent.GoBack)
            6 -> state.eventSink(WekeAuthEvent.SelectChannel(WekeAuthChannel.Telegram))
            7 -> state.eventSink(WekeAuthEvent.ResendCode)
            8 -> state.eventSink(WekeAuthEvent.RetryPreparation)
            else -> state.eventSink(WekeAuthEvent.SubmitEmail(state.email))
        }
    }
}
