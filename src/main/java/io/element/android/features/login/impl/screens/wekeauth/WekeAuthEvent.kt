/*
 * Lists every request the sign-in screen can send as one sealed type, so an exhaustive when over
 * it must handle all fifteen cases or use else.
 */
package io.element.android.features.login.impl.screens.wekeauth

/** What the sign-in screen asks of its presenter. */
sealed interface WekeAuthEvent {
    data class SelectChannel(val channel: WekeAuthChannel) : WekeAuthEvent
    data class SubmitEmailDraft(val email: String) : WekeAuthEvent
    data class SubmitTelegramDraft(val input: String) : WekeAuthEvent
    /**
     * Phone and Telegram submissions carry the typed number and the chosen dial code as separate
     * raw strings; nothing here combines or checks them.
     */
    data class SubmitPhone(val input: String, val dialCode: String) : WekeAuthEvent
    data class SubmitTelegram(val input: String, val dialCode: String) : WekeAuthEvent
    data class SubmitEmail(val email: String) : WekeAuthEvent
    data class SubmitCode(val code: String) : WekeAuthEvent
    data class SubmitPin(val pin: String, val confirm: String?) : WekeAuthEvent
    data class SubmitInvite(val code: String) : WekeAuthEvent
    data class SubmitName(val name: String) : WekeAuthEvent
    data object RetryPreparation : WekeAuthEvent
    data object ResendCode : WekeAuthEvent
    data object StartMove : WekeAuthEvent
    data object RetryMove : WekeAuthEvent
    data object GoBack : WekeAuthEvent
}
