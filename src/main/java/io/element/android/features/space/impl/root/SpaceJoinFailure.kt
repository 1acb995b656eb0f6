package io.element.android.features.space.impl.root

sealed interface SpaceJoinFailure {
    data class OperationFailure(val alert: ActionExtendedAlertType) : SpaceJoinFailure
}

/** A failure of an operation on the space as a whole. */
interface SpaceOperationFailure

sealed interface ActionExtendedAlertType {
    /** An error alert; [retryState] resends the event that failed. */
    data class Error(val joiningStatus: SpaceJoinStatus.Failed.Reason, val retryState: RetryDialog.State) : ActionExtendedAlertType
}

sealed interface SpaceJoinStatus {
    data class Failed(val reason: Reason) : SpaceJoinStatus {
        enum class Reason { JoinFailed }
    }
}

object RetryDialog {
    data class State(val eventType: SpaceEvents)
}
