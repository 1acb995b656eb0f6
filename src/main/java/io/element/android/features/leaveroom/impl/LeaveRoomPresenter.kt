/*
 * Runs the leave-room flow as a Compose presenter. UI events either ask for a confirmation or
 * start leaving the room, and every outcome is written into one remembered AsyncAction state that
 * the returned state exposes. The confirmation path checks whether the current user is the room's
 * only owner, so the UI can choose a stronger warning. Leaving runs on the IO dispatcher, tells
 * the notification conversation service on success, and moves the action through Loading to
 * Success or Failure. ResetState returns the action to Uninitialized.
 */
package io.element.android.features.leaveroom.impl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import io.element.android.features.leaveroom.api.LeaveRoomEvent
import io.element.android.features.leaveroom.api.LeaveRoomEvent.LeaveRoom
import io.element.android.features.leaveroom.api.LeaveRoomState
import io.element.android.libraries.architecture.AsyncAction
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.room.BaseRoom
import io.element.android.libraries.matrix.api.room.RoomMember
import io.element.android.libraries.matrix.api.room.usersWithRole
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.push.impl.notifications.conversations.DefaultNotificationConversationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

class LeaveRoomPresenter(
    private val client: RustMatrixClient,
    private val dispatchers: CoroutineDispatchers,
    private val notificationConversationService: DefaultNotificationConversationService
) : Presenter<LeaveRoomState> {
    @Composable
    override fun present(): LeaveRoomState {
        val coroutineScope = rememberCoroutineScope()

        // remember keeps the same holder across recompositions, so coroutines launched earlier
        // still write into the state the UI reads.
        val leaveAction: MutableState<AsyncAction<Unit>> = remember {
            mutableStateOf(AsyncAction.Uninitialized)
        }

        fun handleEvent(event: LeaveRoomEvent) {
            when (event) {
                is LeaveRoom -> if (event.needsConfirmation) {
                    coroutineScope.showLeaveConfirmation(event.roomId, leaveAction)
                } else {
                    coroutineScope.leaveRoom(leaveAction, event.roomId)
                }
                InternalLeaveRoomEvent.ResetState -> leaveAction.value = AsyncAction.Uninitialized
                else -> Unit
            }
        }

        return InternalLeaveRoomState(
            leaveAction = leaveAction.value,
            eventSink = ::handleEvent,
        )
    }

    private fun CoroutineScope.showLeaveConfirmation(
        roomId: RoomId,
        leaveAction: MutableState<AsyncAction<Unit>>,
    ) = launch(dispatchers.io) {
        // When getRoom returns null nothing is written, so the action keeps its previous value;
        // use closes the room once the owner check ends.
        client.getRoom(roomId)?.use { room ->
            leaveAction.value = if (room.isLastOwner()) {
                Confirmation.LastOwnerInRoom(roomId)
            } else {
                Confirmation.Generic(roomId)
            }
        }
    }

    private fun CoroutineScope.leaveRoom(
        leaveAction: MutableState<AsyncAction<Unit>>,
        roomId: RoomId,
    ) = launch(dispatchers.io) {
        // Loading is set before the room lookup, so the UI shows progress at once.
        leaveAction.value = AsyncAction.Loading
        val result = try {
            // A null room makes !! throw NullPointerException, and a failed leave() throws through
            // getOrThrow after logging; the generic catch below turns both into a Failure.
            Result.success(
                client.getRoom(roomId)!!.use { room ->
                    room.leave()
                        .onSuccess {
                            notificationConversationService.onLeftRoom(client.sessionId, roomId)
                        }
                        .onFailure {
                            Timber.e(it, "Error while leaving room ${room.roomId}")
                        }
                        .getOrThrow()
                }
            )
        } catch (e: TimeoutCancellationException) {
            // A timeout is reported as a failure before the cancellation is propagated
            leaveAction.value = AsyncAction.Failure(e)
            throw e
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
        // Only a completed attempt reaches this line; the timeout branch has already stored its
        // Failure and rethrown.
        leaveAction.value = result.fold(
            {
                AsyncAction.Success(it)
            },
            {
                AsyncAction.Failure(it)
            }
        )
    }

    /**
     * Only rooms with privilegedCreatorRole can yield true; DMs and all other rooms count as not
     * last owner.
     */
    private suspend fun BaseRoom.isLastOwner(): Boolean {
        val roomInfo = roomInfoFlow.value
        return when {
            roomInfo.isDm -> {
                false
            }
            roomInfo.privilegedCreatorRole -> {
                // first() suspends until the owner list emits once and uses that snapshot. For
                // example, owners [me] gives true, while [me, other] gives false.
                val admins: List<RoomMember> = usersWithRole { role -> role is RoomMember.Role.Owner }.first()
                admins.size == 1 && admins.first().userId == sessionId
            }
            else -> {
                false
            }
        }
    }
}
