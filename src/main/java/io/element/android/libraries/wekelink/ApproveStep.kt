/*
 * Sealed set of approval states; the variants carry only the data each needs: device label,
 * two-digit check code, link mode or failure reason.
 */
package io.element.android.libraries.wekelink

sealed interface ApproveStep {
    data object Idle : ApproveStep

    data class NeedPin(val deviceLabel: String) : ApproveStep

    data class Confirm(
        val checkCode: String,
        val deviceLabel: String,
        val mode: WekeLinkMode,
    ) : ApproveStep

    data object Sending : ApproveStep

    data class WaitingForNewPhone(val deviceLabel: String) : ApproveStep

    data class Done(val mode: WekeLinkMode) : ApproveStep

    data class Failed(val reason: ApproveFailure) : ApproveStep
}
