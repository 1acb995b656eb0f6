// Stand-in: the rooms of the stand-in homeserver, served by StandInServer under /_matrix/client/v3
// (v1 for the space hierarchy). Each room is its current state events (create with the room type,
// name, topic, join rules, power levels, members, m.space.child) and a list of timeline events.
// It starts from the seed file stubs/weke/standin/seed.json (another one with -Dweke.seed=FILE);
// the rooms the seed marks are joined, or invite, each account on its first room request.
// Routes: createRoom, join, leave, a minimal /sync (joined, invited and left rooms with their
// state), a space's hierarchy paged by next_batch, and the public room directory.
package weke.standin

import java.io.File
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.Base64
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import weke.standin.StandInServer.HttpError
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/** One room: its current state by event type and state key, and its timeline. */
internal class StandInRoom(val roomId: String) {
    val state = LinkedHashMap<Pair<String, String>, JsonObject>()

    /** The room's timeline events, oldest first (RoomEventRoutes.kt sends and reads them). */
    val events = mutableListOf<JsonObject>()

    fun content(type: String, stateKey: String = ""): JsonObject? = state[type to stateKey]?.get("content")?.jsonObject

    fun string(type: String, field: String, stateKey: String = ""): String? =
        content(type, stateKey)?.get(field)?.jsonPrimitive?.contentOrNull

    fun membership(userId: String): String? = string("m.room.member", "membership", userId)

    fun setState(type: String, stateKey: String, sender: String, content: JsonObject) {
        state[type to stateKey] = buildJsonObject {
            put("type", type)
            put("state_key", stateKey)
            put("sender", sender)
            put("content", content)
        }
    }

    fun setMembership(userId: String, sender: String, membership: String, isDirect: Boolean = false) =
        setState("m.room.member", userId, sender, buildJsonObject { put("membership", membership); if (isDirect) put("is_direct", true) })

    fun setPowerLevel(userId: String, level: Int) {
        val users = content("m.room.power_levels")?.get("users")?.jsonObject.orEmpty() + (userId to JsonPrimitive(level))
        setState("m.room.power_levels", "", string("m.room.create", "creator").orEmpty(), buildJsonObject { put("users", JsonObject(users)) })
    }

    val children: List<String> get() = state.keys.filter { it.first == "m.space.child" }.map { it.second }
}

internal class RoomRoutes(seedFile: File = File(System.getProperty("weke.seed", "stubs/weke/standin/seed.json"))) {
    private val random = SecureRandom()
    private val rooms = LinkedHashMap<String, StandInRoom>()
    private val seeded = HashSet<String>()
    private val seed = Json.parseToJsonElement(seedFile.readText()).jsonObject
    private val seedRooms = seed.getValue("rooms").jsonArray.map { it.jsonObject }
    private val eventRoutes = RoomEventRoutes(rooms)

    init {
        val serverUser = seed.getValue("server_user").jsonPrimitive.content
        seedRooms.forEach { spec ->
            val creator = spec.text("creator") ?: serverUser
            create(spec.getValue("room_id").jsonPrimitive.content, creator, spec.text("type")).apply {
                spec.text("name")?.let { setState("m.room.name", "", creator, buildJsonObject { put("name", it) }) }
                spec.text("topic")?.let { setState("m.room.topic", "", creator, buildJsonObject { put("topic", it) }) }
                setState("m.room.join_rules", "", creator, buildJsonObject { put("join_rule", spec.text("join_rule") ?: "invite") })
                spec["children"]?.jsonArray?.forEach { child ->
                    setState("m.space.child", child.jsonPrimitive.content, creator, buildJsonObject { putJsonArray("via") { add(JsonPrimitive(SERVER_NAME)) } })
                }
            }
        }
        eventRoutes.seed(File(seedFile.parentFile, "seed_messages.json"))
    }

    /** The route of [method] [path] (after /_matrix/client/VERSION) for [userId], or null when there is none. */
    fun route(rawPath: List<String>, method: String, body: JsonObject, query: Map<String, String>, userId: () -> String): JsonObject? = synchronized(this) {
        val path = rawPath.map { URLDecoder.decode(it, Charsets.UTF_8) }
        when {
            path == listOf("createRoom") && method == "POST" -> createRoom(seeded(userId()), body)
            path.size == 2 && path[0] == "join" && method == "POST" -> join(seeded(userId()), path[1])
            path.size == 3 && path[0] == "rooms" && path[2] == "leave" && method == "POST" -> leave(seeded(userId()), path[1])
            path == listOf("sync") && method == "GET" -> sync(seeded(userId()))
            path.size == 3 && path[0] == "rooms" && path[2] == "hierarchy" && method == "GET" -> hierarchy(seeded(userId()), path[1], query)
            path == listOf("publicRooms") && method == "POST" -> publicRooms(body)
            else -> eventRoutes.route(path, method, body, query) { seeded(userId()) }
        }
    }

    /** The display names that the rooms' member events give, by user. */
    fun displayNames(): Map<String, String> = synchronized(this) {
        rooms.values.flatMap { room -> room.state.keys.filter { it.first == "m.room.member" }.mapNotNull { (_, userId) -> room.string("m.room.member", "displayname", userId)?.let { userId to it } } }.toMap()
    }

    /** A new account joins, or is invited to, the seed rooms that say so. */
    private fun seeded(userId: String): String {
        if (seeded.add(userId)) {
            seedRooms.forEach { spec ->
                val room = room(spec.getValue("room_id").jsonPrimitive.content)
                val creator = room.string("m.room.create", "creator").orEmpty()
                when (spec.text("new_accounts")) {
                    "join" -> room.setMembership(userId, userId, "join")
                    "invite" -> room.setMembership(userId, creator, "invite")
                }
                spec["new_account_power_level"]?.jsonPrimitive?.intOrNull?.let { room.setPowerLevel(userId, it) }
            }
        }
        return userId
    }

    private fun create(roomId: String, creator: String, type: String?): StandInRoom = StandInRoom(roomId).also { room ->
        rooms[roomId] = room
        room.setState("m.room.create", "", creator, buildJsonObject {
            put("creator", creator)
            put("room_version", "12")
            type?.let { put("type", it) }
        })
        room.setMembership(creator, creator, "join")
        room.setState("m.room.power_levels", "", creator, buildJsonObject { putJsonObject("users") {} })
    }

    private fun room(roomId: String): StandInRoom = rooms[roomId] ?: throw HttpError(404, "M_NOT_FOUND", "no room $roomId")

    private fun createRoom(userId: String, body: JsonObject): JsonObject {
        val type = body["creation_content"]?.jsonObject?.get("type")?.jsonPrimitive?.contentOrNull
        val room = create("!${Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(12).also { random.nextBytes(it) })}:$SERVER_NAME", userId, type)
        body.text("name")?.let { room.setState("m.room.name", "", userId, buildJsonObject { put("name", it) }) }
        body.text("topic")?.let { room.setState("m.room.topic", "", userId, buildJsonObject { put("topic", it) }) }
        val joinRule = if (body.text("preset") == "public_chat" || body.text("visibility") == "public") "public" else "invite"
        room.setState("m.room.join_rules", "", userId, buildJsonObject { put("join_rule", joinRule) })
        val isDirect = body["is_direct"]?.jsonPrimitive?.contentOrNull == "true"
        body["invite"]?.jsonArray?.forEach { room.setMembership(it.jsonPrimitive.content, userId, "invite", isDirect) }
        return buildJsonObject { put("room_id", room.roomId) }
    }

    /** Joins a public room, or one the user is invited to; an invite-only room refuses others. */
    private fun join(userId: String, roomId: String): JsonObject {
        val room = room(roomId)
        val membership = room.membership(userId)
        if (membership != "join" && membership != "invite" && room.string("m.room.join_rules", "join_rule") != "public") {
            throw HttpError(403, "M_FORBIDDEN", "You are not invited to this room.")
        }
        room.setMembership(userId, userId, "join")
        return buildJsonObject { put("room_id", roomId) }
    }

    /** Leaves a joined room, or declines an invite; a room the user is not in refuses. */
    private fun leave(userId: String, roomId: String): JsonObject {
        val room = room(roomId)
        if (room.membership(userId) != "join" && room.membership(userId) != "invite") {
            throw HttpError(403, "M_FORBIDDEN", "You are not in this room.")
        }
        room.setMembership(userId, userId, "leave")
        return JsonObject(emptyMap())
    }

    /** The user's rooms by membership, each with its whole state (and timeline when joined). */
    private fun sync(userId: String): JsonObject = buildJsonObject {
        put("next_batch", rooms.values.sumOf { it.state.size + it.events.size }.toString())
        putJsonObject("rooms") {
            for ((section, membership) in listOf("join" to "join", "invite" to "invite", "leave" to "leave")) {
                putJsonObject(section) {
                    rooms.values.filter { it.membership(userId) == membership }.forEach { room ->
                        putJsonObject(room.roomId) {
                            putJsonObject(if (section == "invite") "invite_state" else "state") { put("events", JsonArray(room.state.values.toList())) }
                            if (section == "join") putJsonObject("timeline") { put("events", JsonArray(room.events.toList())) }
                        }
                    }
                }
            }
        }
    }

    /**
     * GET /_matrix/client/v1/rooms/{spaceId}/hierarchy?from=&limit=: the space, then its children,
     * [limit] per page with `next_batch` while more are left. Only a public space, or one the user
     * is in, is shown.
     */
    private fun hierarchy(userId: String, spaceId: String, query: Map<String, String>): JsonObject {
        val space = room(spaceId)
        if (space.string("m.room.join_rules", "join_rule") != "public" && space.membership(userId) != "join") {
            throw HttpError(403, "M_FORBIDDEN", "You cannot see this space.")
        }
        val all = listOf(space) + space.children.mapNotNull { rooms[it] }
        val from = query["from"]?.toIntOrNull() ?: 0
        val limit = query["limit"]?.toIntOrNull() ?: 20
        return buildJsonObject {
            putJsonArray("rooms") { all.drop(from).take(limit).forEach { add(chunk(it)) } }
            if (from + limit < all.size) put("next_batch", (from + limit).toString())
        }
    }

    /** The public rooms, only those of the room types in `filter.room_types` when it is given (null for plain rooms). */
    private fun publicRooms(body: JsonObject): JsonObject {
        val types = body["filter"]?.jsonObject?.get("room_types")?.jsonArray?.map { (it as? JsonPrimitive)?.contentOrNull }
        val found = rooms.values.filter { it.string("m.room.join_rules", "join_rule") == "public" }
            .filter { types == null || it.string("m.room.create", "type") in types }
        return buildJsonObject {
            putJsonArray("chunk") { found.forEach { add(chunk(it)) } }
            put("total_room_count_estimate", found.size)
        }
    }

    private fun chunk(room: StandInRoom): JsonObject = buildJsonObject {
        put("room_id", room.roomId)
        room.string("m.room.name", "name")?.let { put("name", it) }
        room.string("m.room.topic", "topic")?.let { put("topic", it) }
        put("room_type", room.string("m.room.create", "type")?.let(::JsonPrimitive) ?: JsonNull)
        put("join_rule", room.string("m.room.join_rules", "join_rule"))
        put("num_joined_members", room.state.keys.count { it.first == "m.room.member" && room.membership(it.second) == "join" })
        putJsonArray("children_state") { room.children.forEach { add(room.state.getValue("m.space.child" to it)) } }
    }

    private fun JsonObject.text(name: String): String? = (this[name] as? JsonPrimitive)?.contentOrNull

    private companion object {
        const val SERVER_NAME = "chat.example"
    }
}
