// Stand-in: the rooms' events on the stand-in homeserver, served by StandInServer through
// RoomRoutes under /_matrix/client/v3. Each room keeps its events in order (StandInRoom.events)
// with their senders; any event type can be sent. Routes, for joined members only:
// PUT rooms/{id}/send/{type}/{txnId} (the sender's power level must reach the type's, or
// events_default; a repeated txnId gives the same event), GET rooms/{id}/messages?dir=b&from=&limit=
// (newest first from `from`, with the senders' member events in `state`; no `end` once the room's
// start is reached) and GET rooms/{id}/state/{type}[/{stateKey}]. The seed's messages come from
// seed_messages.json beside the room seed.
package weke.standin

import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import weke.standin.StandInServer.HttpError

internal class RoomEventRoutes(private val rooms: Map<String, StandInRoom>) {
    private var nextEvent = 0L
    private val transactions = HashMap<Triple<String, String, String>, String>()

    /** Puts the seed's senders (with their display names) and messages into the seeded rooms. */
    fun seed(file: File) {
        if (!file.exists()) return
        val seeded = Json.parseToJsonElement(file.readText()).jsonObject.getValue("rooms").jsonObject
        val start = System.currentTimeMillis() - seeded.values.sumOf { it.jsonObject["messages"].size() } * 60_000L
        seeded.forEach { (roomId, spec) ->
            val room = rooms[roomId] ?: return@forEach
            val creator = room.string("m.room.create", "creator").orEmpty()
            spec.jsonObject["senders"]?.jsonObject.orEmpty().forEach { (userId, name) ->
                room.setState("m.room.member", userId, userId, buildJsonObject { put("membership", "join"); put("displayname", name.jsonPrimitive.content) })
            }
            spec.jsonObject["events_default"]?.jsonPrimitive?.longOrNull?.let { level ->
                room.setState("m.room.power_levels", "", creator, JsonObject(room.content("m.room.power_levels").orEmpty() + ("events_default" to JsonPrimitive(level))))
            }
            (spec.jsonObject["messages"] as? JsonArray).orEmpty().forEachIndexed { index, message ->
                val body = message.jsonObject
                val content = buildJsonObject { put("msgtype", "m.text"); put("body", body.getValue("body").jsonPrimitive.content) }
                append(room, body.getValue("sender").jsonPrimitive.content, "m.room.message", content, start + index * 60_000L)
            }
        }
    }

    /** The route of [method] [path] (after /_matrix/client/VERSION) for [userId], or null when there is none. */
    fun route(path: List<String>, method: String, body: JsonObject, query: Map<String, String>, userId: () -> String): JsonObject? = when {
        path.size == 5 && path[0] == "rooms" && path[2] == "send" && method == "PUT" -> send(joined(path[1], userId()), userId(), path[3], path[4], body)
        path.size == 3 && path[0] == "rooms" && path[2] == "messages" && method == "GET" -> messages(joined(path[1], userId()), query)
        path.size in 4..5 && path[0] == "rooms" && path[2] == "state" && method == "GET" ->
            joined(path[1], userId()).content(path[3], path.getOrElse(4) { "" }) ?: throw HttpError(404, "M_NOT_FOUND", "no state event ${path[3]}")
        else -> null
    }

    private fun joined(roomId: String, userId: String): StandInRoom {
        val room = rooms[roomId] ?: throw HttpError(404, "M_NOT_FOUND", "no room $roomId")
        if (room.membership(userId) != "join") throw HttpError(403, "M_FORBIDDEN", "You are not in this room.")
        return room
    }

    /** Creators of a version 12 room outrank every level; others have theirs, or users_default. */
    private fun mayPost(room: StandInRoom, userId: String, type: String): Boolean {
        val create = room.content("m.room.create")
        if (create?.text("room_version") == "12" && create.text("creator") == userId) return true
        val levels = room.content("m.room.power_levels").orEmpty()
        val level = { value: Any? -> (value as? JsonPrimitive)?.longOrNull }
        val userLevel = level(levels["users"]?.jsonObject?.get(userId)) ?: level(levels["users_default"]) ?: 0L
        return userLevel >= (level(levels["events"]?.jsonObject?.get(type)) ?: level(levels["events_default"]) ?: 0L)
    }

    private fun send(room: StandInRoom, userId: String, type: String, txnId: String, content: JsonObject): JsonObject {
        if (!mayPost(room, userId, type)) throw HttpError(403, "M_FORBIDDEN", "You may not send $type events in this room.")
        val eventId = transactions.getOrPut(Triple(room.roomId, userId, txnId)) { append(room, userId, type, content, System.currentTimeMillis()) }
        return buildJsonObject { put("event_id", eventId) }
    }

    private fun append(room: StandInRoom, sender: String, type: String, content: JsonObject, timestamp: Long): String {
        val eventId = "\$e${++nextEvent}:chat.example"
        room.events += buildJsonObject {
            put("event_id", eventId)
            put("room_id", room.roomId)
            put("type", type)
            put("sender", sender)
            put("origin_server_ts", timestamp)
            put("content", content)
        }
        return eventId
    }

    /** dir=b only: up to `limit` events before `from` (the room's end when absent), newest first. */
    private fun messages(room: StandInRoom, query: Map<String, String>): JsonObject {
        if (query["dir"] != "b") throw HttpError(400, "M_INVALID_PARAM", "only dir=b is served")
        val from = query["from"]?.removePrefix("s")?.toIntOrNull()?.coerceIn(0, room.events.size) ?: room.events.size
        val limit = (query["limit"]?.toIntOrNull() ?: 10).coerceIn(1, 100)
        val until = maxOf(0, from - limit)
        val chunk = room.events.subList(until, from).reversed()
        return buildJsonObject {
            put("start", "s$from")
            if (until > 0) put("end", "s$until")
            put("chunk", JsonArray(chunk))
            val senders = chunk.mapNotNull { it.text("sender") }.toSet()
            put("state", JsonArray(senders.mapNotNull { sender -> room.state["m.room.member" to sender] }))
        }
    }

    private fun JsonObject.text(name: String): String? = (this[name] as? JsonPrimitive)?.contentOrNull

    private fun Any?.size(): Int = (this as? JsonArray)?.size ?: 0
}
