/*
 * Holds accept and decline progress as two remembered states and returns them with an event
 * handler. Each event launches a coroutine that sets its state to Loading, then to Success or
 * Failure from the result. Accepting is delegated to DefaultAcceptInvite, while declining leaves
 * the room here and then clears its notification.
 */
package io.element.android.features.invite.impl.acceptdecline

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import io.element.android.features.invite.api.acceptdecline.AcceptDeclineInviteEvents
import io.element.android.features.invite.api.acceptdecline.AcceptDeclineInviteState
import io.element.android.features.invite.impl.DefaultAcceptInvite
import io.element.android.libraries.architecture.AsyncAction
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager
import kotlinx.coroutines.launch

/** Accepting an invite joins its room; declining leaves it. */
class AcceptDeclineInvitePresenter(
    private val client: RustMatrixClient,
    private val acceptInvite: DefaultAcceptInvite,
    private val notificationCleaner: DefaultNotificationDrawerManager,
) : Presenter<AcceptDeclineInviteState> {
    @Composable
    override fun present(): AcceptDeclineInviteState {
        // The scope is tied to the composition, so a pending accept or decline is cancelled when
        // the presenter leaves composition.
        val coroutineScope = rememberCoroutineScope()
        val acceptAction = remember { mutableStateOf<AsyncAction<RoomId>>(AsyncAction.Uninitialized) }
        val declineAction = remember { mutableStateOf<AsyncAction<Unit>>(AsyncAction.Uninitialized) }

        fun handleEvent(event: AcceptDeclineInviteEvents) {
            when (event) {
                is AcceptDeclineInviteEvents.AcceptInvite -> coroutineScope.launch {
                    acceptAction.value = AsyncAction.Loading
                    // fold maps both outcomes, so a failed join becomes Failure carrying its error
                    // for the view to show.
                    acceptAction.value = acceptInvite(event.invite.roomId).fold({ AsyncAction.Success(it) }, { AsyncAction.Failure(it) })
                }
                is AcceptDeclineInviteEvents.DeclineInvite -> coroutineScope.launch {
                    declineAction.value = AsyncAction.Loading
                    // A room the client does not know yields a failure naming its id. use closes
                    // the room handle once leave returns.
                    val result = client.getRoom(event.invite.roomId)?.use { it.leave() } ?: Result.failure(IllegalStateException("Unknown room ${event.invite.roomId}"))
                    // The notification is cleared only after a successful leave. Unlike accepting,
                    // declining marks nothing as seen.
                    result.onSuccess { notificationCleaner.clearMembershipNotificationForRoom(client.sessionId, event.invite.roomId) }
                    declineAction.value = result.fold({ AsyncAction.Success(it) }, { AsyncAction.Failure(it) })
                }
            }
        }

        // ::handleEvent is a local function, so it captures this composition's scope and both
        // states.
        return AcceptDeclineInviteState(acceptAction.value, declineAction.value, ::handleEvent)
    }
}
