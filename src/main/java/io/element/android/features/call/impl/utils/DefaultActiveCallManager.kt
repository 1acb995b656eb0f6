package io.element.android.features.call.impl.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.weke.chat.R
import io.element.android.features.call.api.weke.WekeCallDirection
import io.element.android.features.call.api.weke.WekeCallHistoryEntry
import io.element.android.features.call.impl.receivers.DeclineCallBroadcastReceiver
import io.element.android.features.call.impl.ui.IncomingCallActivity
import io.element.android.features.call.impl.weke.DefaultWekeCallHistory
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.call.IncomingCall
import io.element.android.libraries.matrix.impl.call.RustCallService
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The call of this device, one at a time: places a call or takes an incoming one, rings until it
 * is answered, declined or [WekeRingback.TIMEOUT] passes, ends it, and records each call once in
 * the call history of its session. Its state is read on the main thread.
 */
class DefaultActiveCallManager(
    private val context: Context,
    private val appCoroutineScope: CoroutineScope,
    private val callHistory: DefaultWekeCallHistory,
) {
    enum class Status { Ringing, InCall, Declined, Unanswered, Ended, Failed }

    data class ActiveCall(
        val sessionId: String,
        val roomId: RoomId,
        val roomName: String,
        val otherParty: String?,
        val direction: WekeCallDirection,
        val isAudioCall: Boolean,
        val status: Status,
        val timestamp: Long,
        val failure: String? = null,
    ) {
        val isOngoing get() = status == Status.Ringing || status == Status.InCall
    }

    private val state = MutableStateFlow<ActiveCall?>(null)

    /** The current call, or the last one with how it ended; null once its screen is closed. */
    val activeCall: StateFlow<ActiveCall?> = state

    private val sessions = ConcurrentHashMap<String, RustMatrixClient>()
    private var callService: RustCallService? = null
    private var callId: String? = null
    private var answered = false
    private var ringing: Job? = null
    private var watch: AutoCloseable? = null

    /** While [client]'s session is open, calls can be placed from it and its incoming calls ring here. */
    suspend fun followSession(client: RustMatrixClient) {
        sessions[client.sessionId.value] = client
        try {
            client.callService.incomingCalls().collect { onIncomingCall(client, it) }
        } finally {
            sessions.remove(client.sessionId.value)
        }
    }

    /** Places a call in [roomId] from the session [sessionId]; the call screen follows [activeCall]. */
    fun placeCall(sessionId: String, roomId: RoomId, isAudioCall: Boolean) {
        if (state.value?.isOngoing == true) return
        val client = sessions[sessionId] ?: return
        begin(client.callService, null)
        state.value = ActiveCall(client.sessionId.value, roomId, roomId.value, null, WekeCallDirection.Outgoing, isAudioCall, Status.Ringing, System.currentTimeMillis())
        appCoroutineScope.launch {
            client.callService.startCall(roomId, isAudioCall).onSuccess { call ->
                // Hung up while the ring was being sent: stop it ringing on the other side.
                if (state.value?.status != Status.Ringing) {
                    client.callService.hangUpCall(roomId, call.callId)
                    return@onSuccess
                }
                callId = call.callId
                update { it.copy(roomName = call.roomName, otherParty = call.otherParty) }
                watch = client.callService.watchCall(
                    roomId,
                    call.callId,
                    onDeclined = { userId -> onMain { update { it.copy(otherParty = userId) }; end(Status.Declined) } },
                    onAnswered = { userId -> onMain { answered = true; ringing?.cancel(); update { it.copy(otherParty = userId, status = Status.InCall) } } },
                    onHungUp = { onMain { end(Status.Ended) } },
                )
                ring()
            }.onFailure { error ->
                val reason = error.message ?: error.toString()
                DefaultWekeCallMetrics.trackCallFailed(reason)
                update { it.copy(status = Status.Failed, failure = reason) }
            }
        }
    }

    /** An incoming call of [client]'s session rings here, unless a call is already ongoing. */
    private fun onIncomingCall(client: RustMatrixClient, call: IncomingCall) {
        if (state.value?.isOngoing == true) return
        begin(client.callService, call.callId)
        state.value = ActiveCall(client.sessionId.value, call.roomId, call.roomName, call.callerId, WekeCallDirection.Incoming, call.isAudioCall, Status.Ringing, call.timestamp)
        watch = client.callService.watchCall(
            call.roomId,
            call.callId,
            onDeclined = {},
            onAnswered = {},
            onHungUp = { onMain { end(if (answered) Status.Ended else Status.Unanswered) } },
        )
        ring()
        context.startActivity(Intent(context, IncomingCallActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        showIncomingCallNotification(call)
    }

    /** Answers the incoming call that rings. */
    fun answer() {
        val call = state.value?.takeIf { it.direction == WekeCallDirection.Incoming && it.status == Status.Ringing } ?: return
        answered = true
        ringing?.cancel()
        cancelNotification()
        state.value = call.copy(status = Status.InCall)
        send { answerCall(call.roomId, it) }
    }

    /** Declines the incoming call that rings. */
    fun decline() {
        val call = state.value?.takeIf { it.direction == WekeCallDirection.Incoming && it.status == Status.Ringing } ?: return
        send { declineCall(call.roomId, it) }
        end(Status.Declined)
    }

    /** Hangs up the ongoing call, or stops ringing out. */
    fun hangUp() {
        val call = state.value?.takeIf { it.isOngoing } ?: return
        send { hangUpCall(call.roomId, it) }
        end(if (answered) Status.Ended else Status.Unanswered)
    }

    /** The call screen is closed: forget the call that has ended. */
    fun dismiss() {
        if (state.value?.isOngoing == false) state.value = null
    }

    private fun begin(service: RustCallService, id: String?) {
        callService = service
        callId = id
        answered = false
    }

    private fun ring() {
        ringing = appCoroutineScope.launch {
            delay(ringTimeout)
            if (state.value?.status == Status.Ringing) {
                if (state.value?.direction == WekeCallDirection.Outgoing) send { hangUpCall(state.value!!.roomId, it) }
                end(Status.Unanswered)
            }
        }
    }

    /** Ends the ongoing call with [status] and records it once. */
    private fun end(status: Status) {
        val call = state.value?.takeIf { it.isOngoing } ?: return
        ringing?.cancel()
        watch?.close()
        watch = null
        cancelNotification()
        state.value = call.copy(status = status)
        callHistory.record(WekeCallHistoryEntry(call.sessionId, call.roomId.value, call.direction, answered, call.isAudioCall, call.timestamp))
    }

    private fun update(change: (ActiveCall) -> ActiveCall) {
        state.value = state.value?.let(change)
    }

    private fun onMain(block: () -> Unit) {
        appCoroutineScope.launch { block() }
    }

    private fun send(action: suspend RustCallService.(callId: String) -> Result<Unit>) {
        val service = callService ?: return
        val id = callId ?: return
        appCoroutineScope.launch { service.action(id).onFailure { DefaultWekeCallMetrics.trackCallFailed(it.message ?: it.toString()) } }
    }

    private fun showIncomingCallNotification(call: IncomingCall) {
        val manager = NotificationManagerCompat.from(context)
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, context.getString(R.string.call_incoming_channel), NotificationManager.IMPORTANCE_HIGH))
        val flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        val open = PendingIntent.getActivity(context, 0, Intent(context, IncomingCallActivity::class.java), flags)
        val decline = PendingIntent.getBroadcast(context, 0, Intent(context, DeclineCallBroadcastReceiver::class.java), flags)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_compound_voice_call)
            .setContentTitle(context.getString(R.string.call_incoming))
            .setContentText(context.getString(R.string.call_incoming_from, call.callerId, call.roomName))
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setFullScreenIntent(open, true)
            .addAction(0, context.getString(R.string.call_decline), decline)
            .build()
        manager.notify(NOTIFICATION_ID, notification)
    }

    private fun cancelNotification() = NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID)

    private companion object {
        const val CHANNEL_ID = "weke_calls"
        const val NOTIFICATION_ID = 1013

        /** WekeRingback's timeout: Java holds the Duration as its raw long, which box-impl turns back into one. */
        val ringTimeout = Duration::class.java.getMethod("box-impl", Long::class.javaPrimitiveType).invoke(null, WekeRingback.TIMEOUT) as Duration
    }
}
