package io.element.android.features.home.impl.weke

import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.roomlist.RoomSummary
import io.element.android.libraries.matrix.impl.RustMatrixClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.matrix.rustcomponents.sdk.CreateRoomParameters

/**
 * Statuses and channels, by the room type that a room's creation content gives: a channel is a
 * public room of type `weke.channel`, listed from the public room directory; a status room is a
 * public room of type `weke.status`, each account's own one remembered in its account data
 * `weke.status_room` ({"room_id": …}) so every later start finds the same room. The contacts'
 * statuses are the other accounts' status rooms that the user has joined, shown by their creator's
 * display name (its profile's), or its id when the profile has none.
 */
class DefaultWekeStatusClient(private val client: RustMatrixClient) {
    suspend fun listChannels(): Result<List<RoomSummary>> = client.publicRooms(listOf(CHANNEL_TYPE)).map { rooms ->
        rooms.map { RoomSummary(RoomId(it.roomId), it.name, isInvite = false, roomType = it.roomType) }
    }

    suspend fun bootstrapMyStatusRoom(): Result<RoomId> = client.accountData(STATUS_ROOM_DATA).mapCatching { data ->
        data?.get("room_id")?.jsonPrimitive?.contentOrNull?.let(::RoomId)
            ?: client.createRoom(CreateRoomParameters(name = client.sessionId.value, isPublic = true, roomType = STATUS_TYPE)).getOrThrow().also { roomId ->
                client.setAccountData(STATUS_ROOM_DATA, buildJsonObject { put("room_id", roomId.value) }).getOrThrow()
            }
    }

    fun contactStatuses(): Flow<List<WekeContactStatus>> = client.roomListService.allRooms.summaries.map { rooms ->
        rooms.filter { it.roomType == STATUS_TYPE && !it.isInvite }.mapNotNull { room ->
            val owner = client.getRoom(room.roomId)?.use { it.roomInfoFlow.value.creators.firstOrNull() }
            owner?.takeIf { it != client.sessionId }?.let { WekeContactStatus(it.value, client.getProfile(it).getOrNull()?.displayName, room.roomId) }
        }
    }

    private companion object {
        const val CHANNEL_TYPE = "weke.channel"
        const val STATUS_TYPE = "weke.status"
        const val STATUS_ROOM_DATA = "weke.status_room"
    }
}
