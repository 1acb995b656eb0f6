// Stand-in: the native chat SDK's rooms (the room list, Room with its info, members, join and
// leave, createRoom's parameters), which can't be had here. The client keeps what the stand-in
// homeserver's /sync last gave (each room's membership, state and timeline events) and syncs again
// after each of its own room actions.
package org.matrix.rustcomponents.sdk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onSubscription
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

enum class Membership { JOINED, INVITED, LEFT }

enum class RoomMemberRole { CREATOR, ADMINISTRATOR, MODERATOR, USER }

data class RoomMember(val userId: String, val membership: Membership, val powerLevel: Long, val role: RoomMemberRole)

/** What the last sync tells of a room. [privilegedCreatorRole]: its creators outrank every power level (room version 12). */
data class RoomInfo(
    val id: String,
    val displayName: String?,
    val topic: String?,
    val roomType: String?,
    val isSpace: Boolean,
    val isDirect: Boolean,
    val membership: Membership,
    val creators: List<String>,
    val privilegedCreatorRole: Boolean,
    val pinnedEventIds: List<String> = emptyList(),
    val hasRoomCall: Boolean = false,
    val activeCallIntentConsensus: CallIntentConsensus = CallIntentConsensus.None,
    val joinedMembersCount: Long = 0,
    val isEncrypted: Boolean? = null,
)

/** One room of the room list; [parentSpaceIds] are the joined spaces that list it as a child. */
data class RoomListEntry(
    val roomId: String,
    val displayName: String?,
    val roomType: String?,
    val isSpace: Boolean,
    val membership: Membership,
    val parentSpaceIds: List<String>,
)

data class CreateRoomParameters(
    val name: String?,
    val topic: String? = null,
    val isPublic: Boolean = false,
    val roomType: String? = null,
    val invite: List<String> = emptyList(),
    val isDirect: Boolean = false,
) {
    internal fun toJson(): JsonObject = buildJsonObject {
        name?.let { put("name", it) }
        topic?.let { put("topic", it) }
        put("preset", if (isPublic) "public_chat" else "private_chat")
        roomType?.let { type -> putJsonObject("creation_content") { put("type", type) } }
        putJsonArray("invite") { invite.forEach { add(JsonPrimitive(it)) } }
        put("is_direct", isDirect)
    }
}

/** One room as a sync gave it: the user's membership, its state events and its timeline events. */
internal class SyncedRoom(val roomId: String, val membership: Membership, val state: List<JsonObject>, val timeline: List<JsonObject>) {
    fun content(type: String, stateKey: String = ""): JsonObject? =
        state.lastOrNull { it.text("type") == type && it.text("state_key") == stateKey }?.get("content")?.jsonObject

    fun stateKeys(type: String): List<String> = state.filter { it.text("type") == type }.mapNotNull { it.text("state_key") }

    val name: String? get() = content("m.room.name")?.text("name")
    val roomType: String? get() = content("m.room.create")?.text("type")
}

internal fun JsonObject.text(name: String): String? = this[name]?.jsonPrimitive?.contentOrNull

/** The rooms of the client's last sync; rooms once known stay known after the user leaves them. */
class SyncedRooms internal constructor(private val client: Client) {
    private val state = MutableStateFlow<Map<String, SyncedRoom>>(emptyMap())
    private var synced = false

    internal val rooms: StateFlow<Map<String, SyncedRoom>> = state.asStateFlow()

    internal suspend fun sync() {
        val reply = client.request("GET", "/_matrix/client/v3/sync", null, client.session().accessToken).orThrow()
        val sections = reply.getValue("rooms").jsonObject
        val fresh = listOf("join" to Membership.JOINED, "invite" to Membership.INVITED, "leave" to Membership.LEFT).flatMap { (section, membership) ->
            sections[section]?.jsonObject.orEmpty().map { (roomId, room) ->
                val stateKey = if (membership == Membership.INVITED) "invite_state" else "state"
                val events = { key: String -> room.jsonObject[key]?.jsonObject?.get("events")?.jsonArray.orEmpty().map { it.jsonObject } }
                SyncedRoom(roomId, membership, events(stateKey), events("timeline"))
            }
        }
        state.value = state.value + fresh.associateBy { it.roomId }
        synced = true
    }

    internal suspend fun syncedRooms(): Map<String, SyncedRoom> {
        if (!synced) sync()
        return state.value
    }

    internal fun room(roomId: String): Room? = state.value[roomId]?.let { Room(client, roomId) }

    internal fun entry(room: SyncedRoom): RoomListEntry = RoomListEntry(
        roomId = room.roomId,
        displayName = room.name,
        roomType = room.roomType,
        isSpace = room.roomType == "m.space",
        membership = room.membership,
        parentSpaceIds = state.value.values.filter { it.membership == Membership.JOINED && it.roomType == "m.space" && room.roomId in it.stateKeys("m.space.child") }
            .map { it.roomId },
    )
}

/** The joined and invited rooms, refreshed by each sync; a new subscriber starts a sync. */
class RoomListService internal constructor(private val rooms: SyncedRooms) {
    fun entries(): Flow<List<RoomListEntry>> = rooms.rooms.onSubscription { runCatching { rooms.sync() } }
        .map { all -> all.values.filter { it.membership != Membership.LEFT }.map(rooms::entry) }
}

class Room internal constructor(internal val client: Client, private val roomId: String) : AutoCloseable {
    private val synced: SyncedRoom get() = client.rooms.rooms.value.getValue(roomId)

    fun id(): String = roomId

    fun roomInfo(): RoomInfo {
        val room = synced
        val create = room.content("m.room.create")
        return RoomInfo(
            id = roomId,
            displayName = room.name,
            topic = room.content("m.room.topic")?.text("topic"),
            roomType = room.roomType,
            isSpace = room.roomType == "m.space",
            isDirect = room.stateKeys("m.room.member").any { room.content("m.room.member", it)?.text("is_direct") == "true" },
            membership = room.membership,
            creators = listOfNotNull(create?.text("creator")),
            privilegedCreatorRole = create?.text("room_version") == "12",
            pinnedEventIds = room.content("m.room.pinned_events")?.get("pinned")?.jsonArray.orEmpty().map { it.jsonPrimitive.content },
            hasRoomCall = room.callIntents().isNotEmpty(),
            activeCallIntentConsensus = CallIntentConsensus.of(room.callIntents()),
            joinedMembersCount = room.stateKeys("m.room.member").count { room.content("m.room.member", it)?.text("membership") == "join" }.toLong(),
            isEncrypted = room.content("m.room.encryption") != null,
        )
    }

    /** The room this one replaced, named in its creation event. */
    fun predecessorRoom(): PredecessorRoom? =
        synced.content("m.room.create")?.get("predecessor")?.jsonObject?.text("room_id")?.let(::PredecessorRoom)

    /** The members of the room with their power levels; under the privileged creator role, creators rank first. */
    fun members(): List<RoomMember> {
        val room = synced
        val info = roomInfo()
        val levels = room.content("m.room.power_levels")?.get("users")?.jsonObject.orEmpty()
        return room.stateKeys("m.room.member").map { userId ->
            val membership = when (room.content("m.room.member", userId)?.text("membership")) {
                "join" -> Membership.JOINED
                "invite" -> Membership.INVITED
                else -> Membership.LEFT
            }
            val level = levels[userId]?.jsonPrimitive?.longOrNull ?: 0L
            val role = when {
                info.privilegedCreatorRole && userId in info.creators -> RoomMemberRole.CREATOR
                level >= 100 -> RoomMemberRole.ADMINISTRATOR
                level >= 50 -> RoomMemberRole.MODERATOR
                else -> RoomMemberRole.USER
            }
            RoomMember(userId, membership, level, role)
        }
    }

    suspend fun join() {
        client.joinRoomByIdOrAlias(roomId, emptyList())
    }

    /** Leaves the room, or declines its invite. */
    suspend fun leave() {
        client.request("POST", "/_matrix/client/v3/rooms/${client.encode(roomId)}/leave", buildJsonObject {}, client.session().accessToken).orThrow()
        client.rooms.sync()
    }

    override fun close() = Unit
}

/** A room of the public room directory. */
data class RoomDescription(val roomId: String, val name: String?, val topic: String?, val roomType: String?)

/** The public room directory, only rooms of [roomTypes] (null for plain rooms), or all of them when it is empty. */
suspend fun Client.publicRooms(roomTypes: List<String?>): List<RoomDescription> {
    val body = buildJsonObject {
        if (roomTypes.isNotEmpty()) putJsonObject("filter") { putJsonArray("room_types") { roomTypes.forEach { add(JsonPrimitive(it)) } } }
    }
    val reply = request("POST", "/_matrix/client/v3/publicRooms", body, session().accessToken).orThrow()
    return reply["chunk"]?.jsonArray.orEmpty().map { it.jsonObject }.map {
        RoomDescription(it.text("room_id").orEmpty(), it.text("name"), it.text("topic"), it.text("room_type"))
    }
}
