package io.element.android.features.wekelink.impl.approve

/**
 * Events sent by the approve screen. Cancel and Confirm both end the flow through the presenter's
 * onFinished.
 */
internal sealed interface WekeLinkApproveEvent {
    /** Ask for the camera permission to open the scanner. */
    data object RequestCamera : WekeLinkApproveEvent

    /** A QR code was scanned. */
    data class Scanned(val text: String) : WekeLinkApproveEvent

    /** The user submitted a PIN. */
    data class SubmitPin(val pin: String) : WekeLinkApproveEvent

    /** Back out of the approve flow. */
    data object Cancel : WekeLinkApproveEvent

    /** Confirm and finish the approve flow. */
    data object Confirm : WekeLinkApproveEvent
}
