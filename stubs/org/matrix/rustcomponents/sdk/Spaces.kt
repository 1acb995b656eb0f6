// Stand-in: the native chat SDK's space service (top-level spaces and each space's hierarchy,
// page by page), which can't be had here. Top-level spaces come from the client's last sync; a
// space's rooms from the stand-in homeserver's hierarchy route, one page per call.
package org.matrix.rustcomponents.sdk

import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** One room or space of a hierarchy. */
data class SpaceRoom(
    val roomId: String,
    val name: String?,
    val topic: String?,
    val isSpace: Boolean,
    val isJoined: Boolean,
    val parentId: String?,
    val via: List<String>,
)

fun Client.spaceService(): SpaceService = SpaceService(this)

class SpaceService internal constructor(private val client: Client) {
    /** The joined spaces that no other joined space lists as a child. */
    suspend fun topLevelJoinedSpaces(): List<SpaceRoom> {
        val spaces = client.rooms.syncedRooms().values.filter { it.membership == Membership.JOINED && it.roomType == "m.space" }
        return spaces.filter { space -> spaces.none { space.roomId in it.stateKeys("m.space.child") } }
            .map { SpaceRoom(it.roomId, it.name, it.content("m.room.topic")?.text("topic"), isSpace = true, isJoined = true, parentId = null, via = emptyList()) }
    }

    fun spaceRoomList(spaceId: String): SpaceRoomList = SpaceRoomList(client, spaceId)
}

class SpaceRoomList internal constructor(private val client: Client, private val spaceId: String) {
    private var nextBatch: String? = null
    private var started = false

    fun hasMore(): Boolean = !started || nextBatch != null

    /** The next page of the space's children, with whether the user has joined each. */
    suspend fun paginate(): List<SpaceRoom> {
        if (!hasMore()) return emptyList()
        val from = nextBatch?.let { "&from=${client.encode(it)}" }.orEmpty()
        val reply = client.request("GET", "/_matrix/client/v1/rooms/${client.encode(spaceId)}/hierarchy?limit=$PAGE_SIZE&max_depth=1$from", null, client.session().accessToken).orThrow()
        started = true
        nextBatch = reply["next_batch"]?.jsonPrimitive?.contentOrNull
        val joined = client.rooms.syncedRooms().values.filter { it.membership == Membership.JOINED }.map { it.roomId }.toSet()
        return reply["rooms"]?.jsonArray.orEmpty().map { it.jsonObject }.filter { it.text("room_id") != spaceId }.map { room ->
            val roomId = room.text("room_id").orEmpty()
            SpaceRoom(roomId, room.text("name"), room.text("topic"), room.text("room_type") == "m.space", roomId in joined, spaceId, via(roomId))
        }
    }

    private fun via(roomId: String): List<String> = client.rooms.rooms.value[spaceId]?.content("m.space.child", roomId)
        ?.get("via")?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()

    private companion object {
        const val PAGE_SIZE = 2
    }
}
