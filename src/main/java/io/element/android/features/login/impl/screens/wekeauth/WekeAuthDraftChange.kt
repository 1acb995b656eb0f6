package io.element.android.features.login.impl.screens.wekeauth

/**
 * Forwards edited draft text; [actionId] selects the event sent to [WekeAuthState.eventSink].
 */
class WekeAuthDraftChange(
    val state: WekeAuthState,
    val actionId: Int,
) : (String) -> Unit {
    override fun invoke(text: String) {
        // Id 0 forwards email drafts; every other id is treated as a Telegram draft.
        when (actionId) {
            0 -> state.eventSink(WekeAuthEvent.SubmitEmailDraft(text))
            else -> state.eventSink(WekeAuthEvent.SubmitTelegramDraft(text))
        }
    }
}
