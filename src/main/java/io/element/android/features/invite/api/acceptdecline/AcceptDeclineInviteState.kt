/*
 * Tracks the progress of accepting and declining an invite, plus a sink for
 * AcceptDeclineInviteEvents.
 */
package io.element.android.features.invite.api.acceptdecline

import io.element.android.libraries.architecture.AsyncAction
import io.element.android.libraries.matrix.api.core.RoomId

/**
 * A successful accept yields a RoomId, while a decline yields only Unit.
 */
data class AcceptDeclineInviteState(
    val acceptAction: AsyncAction<RoomId>,
    val declineAction: AsyncAction<Unit>,
    val eventSink: (AcceptDeclineInviteEvents) -> Unit
)
