package io.element.android.libraries.matrix.impl.call

import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.impl.encryption.runCatchingExceptions
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.matrix.rustcomponents.sdk.CallDeclineListener
import org.matrix.rustcomponents.sdk.CallNotice
import org.matrix.rustcomponents.sdk.Client
import org.matrix.rustcomponents.sdk.IncomingCallListener
import org.matrix.rustcomponents.sdk.RoomCallListener
import org.matrix.rustcomponents.sdk.answerCall
import org.matrix.rustcomponents.sdk.declineCall
import org.matrix.rustcomponents.sdk.hangUpCall
import org.matrix.rustcomponents.sdk.startRoomCall
import org.matrix.rustcomponents.sdk.subscribeToCallDeclineEvents
import org.matrix.rustcomponents.sdk.subscribeToIncomingCalls
import org.matrix.rustcomponents.sdk.subscribeToRoomCall

/** A call placed in a room: its id (the ring notification's event), and who it rings when the room has one other member. */
data class RoomCall(val callId: String, val roomName: String, val otherParty: String?)

/** A call that rings this session. */
data class IncomingCall(
    val roomId: RoomId,
    val callId: String,
    val roomName: String,
    val callerId: String,
    val isAudioCall: Boolean,
    val timestamp: Long,
)

/** A session's calls over the chat SDK: ringing a room, and the answer, decline and hang-up events of a call. */
class RustCallService(private val client: Client) {
    suspend fun startCall(roomId: RoomId, isAudioCall: Boolean): Result<RoomCall> = runCatchingExceptions {
        val notice = client.startRoomCall(roomId.value, isAudioCall)
        RoomCall(notice.eventId, notice.roomName, notice.otherMembers.singleOrNull())
    }

    /** Follows the call [callId] in [roomId] until closed: a decline (the SDK's call-decline listener), the answer, the hang-up. */
    fun watchCall(
        roomId: RoomId,
        callId: String,
        onDeclined: (String) -> Unit,
        onAnswered: (String) -> Unit,
        onHungUp: (String) -> Unit,
    ): AutoCloseable {
        val declines = client.subscribeToCallDeclineEvents(roomId.value, callId, object : CallDeclineListener {
            override fun call(declinerUserId: String) = onDeclined(declinerUserId)
        })
        val events = client.subscribeToRoomCall(roomId.value, callId, object : RoomCallListener {
            override fun onAnswered(userId: String) = onAnswered(userId)

            override fun onHungUp(userId: String) = onHungUp(userId)
        })
        return AutoCloseable {
            declines.cancel()
            events.cancel()
        }
    }

    suspend fun answerCall(roomId: RoomId, callId: String): Result<Unit> = runCatchingExceptions { client.answerCall(roomId.value, callId) }

    suspend fun declineCall(roomId: RoomId, callId: String): Result<Unit> = runCatchingExceptions { client.declineCall(roomId.value, callId) }

    suspend fun hangUpCall(roomId: RoomId, callId: String): Result<Unit> = runCatchingExceptions { client.hangUpCall(roomId.value, callId) }

    /** The calls that ring this session from now on. */
    fun incomingCalls(): Flow<IncomingCall> = callbackFlow {
        val handle = client.subscribeToIncomingCalls(object : IncomingCallListener {
            override fun onIncomingCall(notice: CallNotice) {
                trySend(IncomingCall(RoomId(notice.roomId), notice.eventId, notice.roomName, notice.senderId, notice.isAudioCall, notice.timestamp))
            }
        })
        awaitClose { handle.cancel() }
    }
}
