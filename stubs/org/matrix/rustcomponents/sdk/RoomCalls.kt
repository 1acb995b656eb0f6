// Stand-in: the native chat SDK's room calls, which can't be had here. A call is signalled by room
// events on the stand-in homeserver (stubs/weke/standin): the ring (m.rtc.notification), then
// m.rtc.decline, m.call.answer or m.call.hangup, each referring to the ring's event id. Each
// subscription follows the rooms' events through /sync; no media flows. A decline reaches its
// listener through the SDK's callback object (uniffiCallbackInterfaceCallDeclineListener), as the
// native side calls it.
package org.matrix.rustcomponents.sdk

import com.sun.jna.Pointer
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/** Told the user id of whoever declined a call. */
interface CallDeclineListener {
    fun call(declinerUserId: String)
}

/** Told when a call is answered or hung up by another member. */
interface RoomCallListener {
    fun onAnswered(userId: String)

    fun onHungUp(userId: String)
}

/** Told each call that rings this session. */
interface IncomingCallListener {
    fun onIncomingCall(notice: CallNotice)
}

/** A ring: the call's notification event in a room, with the room's name and its other joined members. */
data class CallNotice(
    val roomId: String,
    val eventId: String,
    val senderId: String,
    val roomName: String,
    val otherMembers: List<String>,
    val isAudioCall: Boolean,
    val timestamp: Long,
)

private const val RING = "m.rtc.notification"
private const val DECLINE = "m.rtc.decline"
private const val ANSWER = "m.call.answer"
private const val HANGUP = "m.call.hangup"

/** A ring older than this is not a call any more. */
private const val RING_LIFETIME_MS = 60_000L

/** The pause between two syncs of a subscription. */
private const val POLL_MS = 1_000L

private val callScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
private val transactions = AtomicLong()

/** Rings the room [roomId]: sends the call's notification event; the notice names the call. */
suspend fun Client.startRoomCall(roomId: String, isAudioCall: Boolean): CallNotice {
    val content = buildJsonObject {
        put("notification_type", "ring")
        put("call_intent", if (isAudioCall) "audio" else "video")
    }
    val eventId = sendRoomEvent(roomId, RING, content)
    return CallNotice(roomId, eventId, userId(), roomName(roomId), joinedMembers(roomId) - userId(), isAudioCall, System.currentTimeMillis())
}

suspend fun Client.answerCall(roomId: String, notificationEventId: String) {
    sendRoomEvent(roomId, ANSWER, reference(notificationEventId))
}

suspend fun Client.declineCall(roomId: String, notificationEventId: String) {
    sendRoomEvent(roomId, DECLINE, reference(notificationEventId))
}

suspend fun Client.hangUpCall(roomId: String, notificationEventId: String) {
    sendRoomEvent(roomId, HANGUP, reference(notificationEventId))
}

/** Calls [listener] with the decliner's user id for each decline of the call [notificationEventId]. */
fun Client.subscribeToCallDeclineEvents(roomId: String, notificationEventId: String, listener: CallDeclineListener): TaskHandle {
    val handle = FfiConverterTypeCallDeclineListener.handleMap.insert(listener)
    val job = followEvents { eventRoomId, event ->
        if (eventRoomId == roomId && event.type == DECLINE && event.relatesTo == notificationEventId && event.sender != userId()) {
            val status = UniffiRustCallStatus()
            uniffiCallbackInterfaceCallDeclineListener.`call`.callback(handle, FfiConverterString.lower(event.sender), Pointer(0), status)
        }
    }
    return TaskHandle {
        job.cancel()
        FfiConverterTypeCallDeclineListener.handleMap.remove(handle)
    }
}

/** Calls [listener] when another member answers or hangs up the call [notificationEventId]. */
fun Client.subscribeToRoomCall(roomId: String, notificationEventId: String, listener: RoomCallListener): TaskHandle {
    val job = followEvents { eventRoomId, event ->
        if (eventRoomId == roomId && event.relatesTo == notificationEventId && event.sender != userId()) {
            when (event.type) {
                ANSWER -> listener.onAnswered(event.sender)
                HANGUP -> listener.onHungUp(event.sender)
            }
        }
    }
    return TaskHandle { job.cancel() }
}

/** Calls [listener] for each ring from another member in the session's rooms that is less than a minute old. */
fun Client.subscribeToIncomingCalls(listener: IncomingCallListener): TaskHandle {
    val job = followEvents { roomId, event ->
        if (event.type == RING && event.sender != userId() && System.currentTimeMillis() - event.timestamp < RING_LIFETIME_MS) {
            val isAudioCall = event.content["call_intent"]?.jsonPrimitive?.contentOrNull == "audio"
            listener.onIncomingCall(CallNotice(roomId, event.eventId, event.sender, roomName(roomId), joinedMembers(roomId) - userId(), isAudioCall, event.timestamp))
        }
    }
    return TaskHandle { job.cancel() }
}

private fun reference(eventId: String) = buildJsonObject {
    putJsonObject("m.relates_to") {
        put("rel_type", "m.reference")
        put("event_id", eventId)
    }
}

internal class RoomEvent(val eventId: String, val type: String, val sender: String, val timestamp: Long, val content: JsonObject) {
    val relatesTo: String? get() = content["m.relates_to"]?.jsonObject?.get("event_id")?.jsonPrimitive?.contentOrNull
}

/** Hands each event of the session's rooms to [onEvent], the recent ones of the first sync and then each new one, until the job is cancelled. */
private fun Client.followEvents(onEvent: suspend (roomId: String, event: RoomEvent) -> Unit): Job = callScope.launch {
    var since: String? = null
    val seen = HashSet<String>()
    while (isActive) {
        runCatching { syncEvents(since) }.onSuccess { batch ->
            batch.events.filter { seen.add(it.second.eventId) }.forEach { (roomId, event) -> runCatching { onEvent(roomId, event) } }
            since = batch.nextBatch
        }
        delay(POLL_MS)
    }
}

/** The SDK's handle map of callback objects: the native side names a listener by its handle. */
internal class UniffiHandleMap<T : Any> {
    private val map = ConcurrentHashMap<Long, T>()
    private val counter = AtomicLong(1)

    fun insert(obj: T): Long = counter.getAndAdd(1).also { map[it] = obj }

    fun get(handle: Long): T = map[handle] ?: throw InternalException("UniffiHandleMap.get: Invalid handle")

    fun remove(handle: Long): T? = map.remove(handle)
}

class InternalException(message: String) : Exception(message)

internal object FfiConverterTypeCallDeclineListener {
    internal val handleMap = UniffiHandleMap<CallDeclineListener>()
}

/** A buffer handed across the SDK's boundary; here plain JVM memory. */
internal open class RustBuffer {
    @JvmField var data: ByteBuffer? = null

    class ByValue : RustBuffer()

    fun asByteBuffer(): ByteBuffer? = data

    companion object {
        fun alloc(size: ULong): ByValue = ByValue().apply { data = ByteBuffer.allocate(size.toInt()) }
    }
}

internal class UniffiRustCallStatus {
    @JvmField var code: Byte = 0
    @JvmField var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()
}

internal interface UniffiCallbackInterfaceCallDeclineListenerMethod0 {
    fun callback(uniffiHandle: Long, declinerUserId: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}

internal object FfiConverterString {
    fun lift(value: RustBuffer.ByValue): String = value.data!!.let { String(it.array(), 0, it.limit(), Charsets.UTF_8) }

    fun lower(value: String): RustBuffer.ByValue = value.toByteArray(Charsets.UTF_8).let { bytes ->
        RustBuffer.alloc(bytes.size.toULong()).apply { data!!.put(bytes).flip() }
    }
}

internal class SyncBatch(val events: List<Pair<String, RoomEvent>>, val nextBatch: String)

private suspend fun Client.sendRoomEvent(roomId: String, type: String, content: JsonObject): String {
    val path = "/_matrix/client/v3/rooms/${encode(roomId)}/send/${encode(type)}/call${System.nanoTime()}.${transactions.incrementAndGet()}"
    return request("PUT", path, content, session().accessToken).orThrow().getValue("event_id").jsonPrimitive.content
}

/** The room's name and its joined members, as a fresh sync of the room list (Rooms.kt) tells them. */
private suspend fun Client.roomName(roomId: String): String = syncedRoom(roomId)?.name ?: roomId

private suspend fun Client.joinedMembers(roomId: String): List<String> =
    syncedRoom(roomId)?.let { room -> room.stateKeys("m.room.member").filter { room.content("m.room.member", it)?.text("membership") == "join" } }.orEmpty()

private suspend fun Client.syncedRoom(roomId: String): SyncedRoom? = rooms.run { sync(); rooms.value[roomId] }

/** The rooms' events after [since] (waiting up to a second for some), or their recent ones when [since] is null. */
private suspend fun Client.syncEvents(since: String?): SyncBatch {
    val query = if (since == null) "" else "?since=${encode(since)}&timeout=1000"
    val reply = request("GET", "/_matrix/client/v3/sync$query", null, session().accessToken).orThrow()
    val joined = reply["rooms"]?.jsonObject?.get("join")?.jsonObject.orEmpty()
    val events = joined.flatMap { (roomId, room) ->
        room.jsonObject["timeline"]?.jsonObject?.get("events")?.let { it as? kotlinx.serialization.json.JsonArray }.orEmpty().map { element ->
            val event = element.jsonObject
            roomId to RoomEvent(
                event.getValue("event_id").jsonPrimitive.content,
                event.getValue("type").jsonPrimitive.content,
                event.getValue("sender").jsonPrimitive.content,
                event["origin_server_ts"]?.jsonPrimitive?.longOrNull ?: 0L,
                event["content"]?.jsonObject ?: JsonObject(emptyMap()),
            )
        }
    }
    return SyncBatch(events, reply.getValue("next_batch").jsonPrimitive.content)
}
