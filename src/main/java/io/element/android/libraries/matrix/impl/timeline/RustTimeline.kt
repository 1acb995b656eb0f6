/*
 * Mirrors a chat SDK timeline into state flows through two listeners registered at construction.
 * Every timeline update replaces the whole item list, with each item's JSON content parsed into an
 * app event content by its event type. Back-pagination status updates are mapped to the app's
 * status. Sending goes straight to the SDK: markdown text messages, raw JSON for the two custom
 * event types, and images whose upload handler receives the file.
 */
package io.element.android.libraries.matrix.impl.timeline

import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.timeline.EventContent
import io.element.android.libraries.matrix.api.timeline.EventTimelineItem
import io.element.android.libraries.matrix.api.timeline.PaginationStatus
import io.element.android.libraries.matrix.impl.encryption.runCatchingExceptions
import io.element.android.libraries.matrix.impl.media.MediaUploadHandlerImpl
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.add
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import org.matrix.rustcomponents.sdk.ImageInfo
import org.matrix.rustcomponents.sdk.PaginationStatusListener
import org.matrix.rustcomponents.sdk.Timeline
import org.matrix.rustcomponents.sdk.TimelineItem
import org.matrix.rustcomponents.sdk.TimelineListener
import org.matrix.rustcomponents.sdk.UploadParameters
import org.matrix.rustcomponents.sdk.UploadSource
import org.matrix.rustcomponents.sdk.messageEventContentFromMarkdown
import org.matrix.rustcomponents.sdk.PaginationStatus as RustPaginationStatus

/**
 * A room's live timeline over the chat SDK's: its events oldest first, where loading older ones
 * stands, and sending. A Weke event goes as a [WEKE_EVENT_TYPE] message event whose content
 * carries title, start_millis, location (left out when there is none) and sender_offset_seconds.
 * A contact card goes as a [WEKE_CONTACT_TYPE] message event whose content carries name, phones
 * and user_id (the account one of the phones belongs to, left out when there is none).
 */
class RustTimeline(val inner: Timeline) {
    /**
     * Replaced as a whole on every timeline update; it is never edited item by item.
     */
    private val items = MutableStateFlow<List<EventTimelineItem>>(emptyList())
    /**
     * Idle with more to load until the SDK reports its first status.
     */
    private val paginationStatus = MutableStateFlow(PaginationStatus(isPaginating = false, hasMoreToLoad = true))

    val timelineItems: StateFlow<List<EventTimelineItem>> = items
    val backPaginationStatus: StateFlow<PaginationStatus> = paginationStatus

    /**
     * Both listeners are registered once at construction, and nothing in this class removes them.
     */
    init {
        inner.addListener(object : TimelineListener {
            override fun onUpdate(items: List<TimelineItem>) {
                // The mapped update becomes the entire list, so any earlier item missing from this
                // update disappears.
                this@RustTimeline.items.value = items.map { it.map() }
            }
        })
        inner.subscribeToBackPaginationStatus(object : PaginationStatusListener {
            override fun onUpdate(status: RustPaginationStatus) {
                paginationStatus.value = when (status) {
                    // While paginating, more is always assumed. Idle maps hitTimelineStart
                    // inversely: Idle with hitTimelineStart true gives isPaginating false and
                    // hasMoreToLoad false.
                    RustPaginationStatus.Paginating -> PaginationStatus(isPaginating = true, hasMoreToLoad = true)
                    is RustPaginationStatus.Idle -> PaginationStatus(isPaginating = false, hasMoreToLoad = !status.hitTimelineStart)
                }
            }
        })
    }

    /** Loads a page of older events; true once the room's start is reached. */
    suspend fun paginateBackwards(): Result<Boolean> = runCatchingExceptions { inner.paginateBackwards(PAGE_SIZE) }

    /**
     * The SDK converts the markdown body into message content before sending.
     */
    suspend fun sendMessage(body: String): Result<Unit> = runCatchingExceptions { inner.send(messageEventContentFromMarkdown(body)) }

    suspend fun sendWekeEvent(title: String, startMillis: Long, location: String?, senderOffsetSeconds: Int): Result<Unit> = runCatchingExceptions {
        // For example, title "Lunch", startMillis 5000, no location and offset 3600 give
        // {"title":"Lunch","start_millis":5000,"sender_offset_seconds":3600}.
        val content = buildJsonObject {
            put("title", title)
            put("start_millis", startMillis)
            location?.let { put("location", it) }
            put("sender_offset_seconds", senderOffsetSeconds)
        }
        inner.sendRaw(WEKE_EVENT_TYPE, content.toString())
    }

    /** Sends [file] as an image message; the handler's await() ends when it is sent, and deletes the file. */
    fun sendImage(file: File, mimeType: String): Result<MediaUploadHandlerImpl> = runCatchingExceptions {
        // Only the file path is given as the upload source, and the other upload fields are null.
        // The image info holds the MIME type and the file's size in bytes, which File.length()
        // reports as 0 for a missing file.
        val handle = inner.sendImage(UploadParameters(UploadSource.File(file.path), null, null, null, null), null, ImageInfo(mimeType, file.length().toULong()))
        // The handler receives the file in a list so that it can delete it once the send ends.
        MediaUploadHandlerImpl(listOf(file), handle)
    }

    suspend fun sendWekeContactCard(name: String, phones: List<String>, userId: String?): Result<Unit> = runCatchingExceptions {
        val content = buildJsonObject {
            put("name", name)
            // Phones are written as a JSON array in the order given.
            putJsonArray("phones") { phones.forEach { add(it) } }
            userId?.let { put("user_id", it) }
        }
        inner.sendRaw(WEKE_CONTACT_TYPE, content.toString())
    }

    /**
     * The content must parse as a JSON object; other content makes this mapping throw inside the
     * timeline listener.
     */
    private fun TimelineItem.map(): EventTimelineItem {
        val json = Json.parseToJsonElement(content).jsonObject
        return EventTimelineItem(
            eventId = eventId,
            sender = UserId(sender),
            senderName = senderDisplayName,
            timestamp = timestamp,
            content = when (eventType) {
                "m.room.message" -> if (json.text("msgtype") == "m.image") {
                    EventContent.Image(json.text("body").orEmpty(), json.text("url").orEmpty())
                } else {
                    EventContent.Message(json.text("body").orEmpty())
                }
                // A missing phones array gives an empty list, and each array element is read as
                // its primitive text.
                WEKE_CONTACT_TYPE -> EventContent.WekeContactCard(
                    name = json.text("name").orEmpty(),
                    phones = json["phones"]?.jsonArray.orEmpty().map { it.jsonPrimitive.content },
                    userId = json.text("user_id"),
                )
                // A missing or non-numeric start_millis gives 0, while a missing or non-integer
                // offset gives null.
                WEKE_EVENT_TYPE -> EventContent.WekeEvent(
                    title = json.text("title").orEmpty(),
                    startMillis = json["start_millis"]?.jsonPrimitive?.longOrNull ?: 0L,
                    location = json.text("location"),
                    senderOffsetSeconds = json["sender_offset_seconds"]?.jsonPrimitive?.intOrNull,
                )
                else -> EventContent.Unknown(eventType)
            },
        )
    }

    /**
     * Null when the key is absent or holds JSON null; a number is returned as its text, and an
     * object or array value makes jsonPrimitive throw.
     */
    private fun JsonObject.text(name: String): String? = this[name]?.jsonPrimitive?.contentOrNull

    companion object {
        /**
         * The custom event types used both when sending and when matching incoming events in map.
         */
        const val WEKE_EVENT_TYPE = "com.weke.event"
        const val WEKE_CONTACT_TYPE = "com.weke.contact"
        /**
         * The number of events each paginateBackwards call asks the SDK for.
         */
        private const val PAGE_SIZE: UShort = 20u
    }
}
