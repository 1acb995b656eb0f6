// Stand-in: the native chat SDK's room timeline, which can't be had here. It holds the room's
// events oldest first, loads older ones page by page from the stand-in homeserver's /messages
// (dir=b, `from` the last page's `end`, no `end` once the room's start is reached), sends events
// with PUT /rooms/{id}/send/{type}/{txnId} and shows each sent event at once. Listeners get the
// whole list after every change. Events of any type are kept, with their content as JSON.
package org.matrix.rustcomponents.sdk

import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

/** One event of the timeline; [content] is the event's content as JSON. */
data class TimelineItem(
    val eventId: String?,
    val sender: String,
    val senderDisplayName: String?,
    val timestamp: Long,
    val eventType: String,
    val content: String,
)

sealed interface PaginationStatus {
    data class Idle(val hitTimelineStart: Boolean) : PaginationStatus

    data object Paginating : PaginationStatus
}

interface TimelineListener {
    fun onUpdate(items: List<TimelineItem>)
}

interface PaginationStatusListener {
    fun onUpdate(status: PaginationStatus)
}

class SendAttachmentJoinHandle internal constructor(private val send: suspend () -> Unit) {
    suspend fun join() = send()
}

class TaskHandle internal constructor(private val onCancel: () -> Unit) {
    fun cancel() = onCancel()
}

/** A text message's content, from its markdown (sent as plain text). */
class RoomMessageEventContentWithoutRelation internal constructor(internal val body: String)

fun messageEventContentFromMarkdown(md: String): RoomMessageEventContentWithoutRelation = RoomMessageEventContentWithoutRelation(md)

sealed interface UploadSource {
    data class File(val filename: String) : UploadSource
}

data class UploadParameters(val source: UploadSource, val caption: String?, val formattedCaption: Any?, val mentions: Any?, val inReplyTo: String?)

data class AudioInfo(val duration: java.time.Duration?, val size: ULong?, val mimetype: String?)

class Timeline internal constructor(private val client: Client, private val roomId: String) {
    private val items = CopyOnWriteArrayList<TimelineItem>()
    private val displayNames = HashMap<String, String>()
    private val listeners = CopyOnWriteArrayList<TimelineListener>()
    private val statusListeners = CopyOnWriteArrayList<PaginationStatusListener>()
    private var status: PaginationStatus = PaginationStatus.Idle(hitTimelineStart = false)
    private var nextToken: String? = null
    private val paging = Mutex()

    fun addListener(listener: TimelineListener): TaskHandle {
        listeners += listener
        listener.onUpdate(items.toList())
        return TaskHandle { listeners -= listener }
    }

    fun subscribeToBackPaginationStatus(listener: PaginationStatusListener): TaskHandle {
        statusListeners += listener
        listener.onUpdate(status)
        return TaskHandle { statusListeners -= listener }
    }

    /** Loads up to [numEvents] older events, one page at a time; true once the room's start is reached. */
    suspend fun paginateBackwards(numEvents: UShort): Boolean = paging.withLock { paginate(numEvents) }

    private suspend fun paginate(numEvents: UShort): Boolean {
        if (status == PaginationStatus.Idle(hitTimelineStart = true)) return true
        setStatus(PaginationStatus.Paginating)
        val reply = try {
            val from = nextToken?.let { "&from=${client.encode(it)}" }.orEmpty()
            client.request("GET", "${roomPath()}/messages?dir=b&limit=$numEvents$from", null, client.session().accessToken).orThrow()
        } catch (e: ClientException) {
            setStatus(PaginationStatus.Idle(hitTimelineStart = false))
            throw e
        }
        reply["state"]?.jsonArray.orEmpty().map { it.jsonObject }.filter { it.text("type") == "m.room.member" }.forEach { member ->
            member["content"]?.jsonObject?.text("displayname")?.let { displayNames[member.text("state_key").orEmpty()] = it }
        }
        val older = reply["chunk"]?.jsonArray.orEmpty().map { it.jsonObject }.reversed().map { event ->
            TimelineItem(
                eventId = event.text("event_id"),
                sender = event.text("sender").orEmpty(),
                senderDisplayName = displayNames[event.text("sender")],
                timestamp = event["origin_server_ts"]?.jsonPrimitive?.longOrNull ?: 0L,
                eventType = event.text("type").orEmpty(),
                content = event["content"]?.jsonObject?.toString() ?: "{}",
            )
        }
        // An event already shown (one just sent) is not shown twice.
        val shown = items.mapNotNull { it.eventId }.toSet()
        items.addAll(0, older.filter { it.eventId !in shown })
        nextToken = reply.text("end")
        notifyItems()
        val hitStart = nextToken == null
        setStatus(PaginationStatus.Idle(hitTimelineStart = hitStart))
        return hitStart
    }

    suspend fun send(msg: RoomMessageEventContentWithoutRelation) {
        sendRaw("m.room.message", buildJsonObject { put("msgtype", "m.text"); put("body", msg.body) }.toString())
    }

    /** Sends an event of any type, its [content] given as JSON. */
    suspend fun sendRaw(eventType: String, content: String) {
        val body = Json.parseToJsonElement(content).jsonObject
        val path = "${roomPath()}/send/${client.encode(eventType)}/${UUID.randomUUID()}"
        val reply = client.request("PUT", path, body, client.session().accessToken).orThrow()
        val me = client.userId()
        items += TimelineItem(reply.text("event_id"), me, displayNames[me], System.currentTimeMillis(), eventType, body.toString())
        notifyItems()
    }

    /** Sends the audio file as a voice message (m.audio, with its info and waveform) when joined; the stand-in uploads no media. */
    fun sendVoiceMessage(params: UploadParameters, audioInfo: AudioInfo, waveform: List<Float>): SendAttachmentJoinHandle = SendAttachmentJoinHandle {
        val file = (params.source as UploadSource.File).filename
        val content = buildJsonObject {
            put("msgtype", "m.audio")
            put("body", params.caption ?: java.io.File(file).name)
            put("info", buildJsonObject {
                audioInfo.duration?.let { put("duration", it.toMillis()) }
                audioInfo.size?.let { put("size", it.toLong()) }
                audioInfo.mimetype?.let { put("mimetype", it) }
            })
            put("org.matrix.msc3245.voice", buildJsonObject {})
            put("org.matrix.msc1767.audio", buildJsonObject { put("waveform", buildJsonArray { waveform.forEach { add(kotlinx.serialization.json.JsonPrimitive((it * 1024).toInt())) } }) })
        }
        sendRaw("m.room.message", content.toString())
    }

    /** Sends the image file as an image message (m.image, its url the upload's mxc URI) when joined: upload, then the message. */
    fun sendImage(params: UploadParameters, thumbnailSource: UploadSource?, imageInfo: ImageInfo): SendAttachmentJoinHandle = SendAttachmentJoinHandle {
        val file = java.io.File((params.source as UploadSource.File).filename)
        val url = client.uploadMedia(imageInfo.mimetype ?: "application/octet-stream", file.readBytes())
        val content = buildJsonObject {
            put("msgtype", "m.image")
            put("body", params.caption ?: file.name)
            put("url", url)
            put("info", buildJsonObject {
                imageInfo.mimetype?.let { put("mimetype", it) }
                imageInfo.size?.let { put("size", it.toLong()) }
            })
        }
        sendRaw("m.room.message", content.toString())
    }

    private fun roomPath() = "/_matrix/client/v3/rooms/${client.encode(roomId)}"

    private fun notifyItems() {
        val snapshot = items.toList()
        listeners.forEach { it.onUpdate(snapshot) }
    }

    private fun setStatus(new: PaginationStatus) {
        status = new
        statusListeners.forEach { it.onUpdate(new) }
    }

    private fun JsonObject.text(name: String): String? = this[name]?.jsonPrimitive?.contentOrNull
}

/** The room's live timeline. */
fun Room.timeline(): Timeline = Timeline(client, id())

/** Whether the user may send events of [eventType] in the room, from its power levels (creators of a version 12 room always may). */
suspend fun Room.canOwnUserSendMessage(eventType: String): Boolean {
    val info = roomInfo()
    val me = client.userId()
    if (info.privilegedCreatorRole && me in info.creators) return true
    val path = "/_matrix/client/v3/rooms/${client.encode(id())}/state/m.room.power_levels"
    val levels = client.request("GET", path, null, client.session().accessToken).orThrow()
    fun level(value: kotlinx.serialization.json.JsonElement?) = value?.jsonPrimitive?.longOrNull
    val userLevel = level(levels["users"]?.jsonObject?.get(me)) ?: level(levels["users_default"]) ?: 0L
    val needed = level(levels["events"]?.jsonObject?.get(eventType)) ?: level(levels["events_default"]) ?: 0L
    return userLevel >= needed
}
