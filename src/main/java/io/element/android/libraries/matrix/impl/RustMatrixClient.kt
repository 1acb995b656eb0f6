package io.element.android.libraries.matrix.impl

import io.element.android.libraries.matrix.api.MatrixClient
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.user.MatrixSearchUserResults
import io.element.android.libraries.matrix.api.user.MatrixUser
import io.element.android.libraries.matrix.impl.call.RustCallService
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.matrix.impl.encryption.runCatchingExceptions
import io.element.android.libraries.matrix.api.roomlist.RoomSummary
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.impl.roomlist.RustRoomListService
import io.element.android.libraries.matrix.impl.spaces.RustSpaceService
import io.element.android.libraries.wekelink.WekeDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.JsonObject
import org.matrix.rustcomponents.sdk.Client
import org.matrix.rustcomponents.sdk.CreateRoomParameters
import org.matrix.rustcomponents.sdk.Membership
import org.matrix.rustcomponents.sdk.RoomDescription
import org.matrix.rustcomponents.sdk.publicRooms
import org.matrix.rustcomponents.sdk.UserProfile
import org.matrix.rustcomponents.sdk.deactivateAccount
import org.matrix.rustcomponents.sdk.deleteDevice
import org.matrix.rustcomponents.sdk.devices
import org.matrix.rustcomponents.sdk.logout
import org.matrix.rustcomponents.sdk.getMediaContent
import org.matrix.rustcomponents.sdk.spaceService

/** A logged-in session: the chat SDK's client for one account. */
class RustMatrixClient(private val innerClient: Client) : MatrixClient {
    val sessionId: UserId = UserId(innerClient.userId())

    val encryptionService: RustEncryptionService = RustEncryptionService(innerClient)

    fun isMe(userId: UserId?): Boolean = userId == sessionId

    override val roomListService: RustRoomListService = RustRoomListService(
        innerClient.roomListService().entries().map { entries ->
            entries.map { RoomSummary(RoomId(it.roomId), it.displayName, it.membership == Membership.INVITED, it.parentSpaceIds.map(::RoomId).toSet(), it.roomType) }
        },
    )

    /** The room [roomId] as the session knows it, or null when it knows none. */
    fun getRoom(roomId: RoomId): JoinedRustRoom? = innerClient.getRoom(roomId.value)?.let { JoinedRustRoom(it, sessionId) }

    suspend fun createRoom(parameters: CreateRoomParameters): Result<RoomId> = runCatchingExceptions {
        RoomId(innerClient.createRoom(parameters))
    }

    /** The public rooms of the given room types (null for plain rooms), or all of them when it is empty. */
    suspend fun publicRooms(roomTypes: List<String?>): Result<List<RoomDescription>> = runCatchingExceptions {
        innerClient.publicRooms(roomTypes)
    }

    /** The account data of [type], null when there is none. */
    suspend fun accountData(type: String): Result<JsonObject?> = runCatchingExceptions { innerClient.accountData(type) }

    suspend fun setAccountData(type: String, content: JsonObject): Result<Unit> = runCatchingExceptions {
        innerClient.setAccountData(type, content)
    }

    val callService: RustCallService = RustCallService(innerClient)

    /** The session's spaces, loaded in [sessionCoroutineScope]. */
    fun spaceService(sessionCoroutineScope: CoroutineScope): RustSpaceService =
        RustSpaceService(innerClient.spaceService(), sessionCoroutineScope)

    suspend fun joinRoom(roomIdOrAlias: String, via: List<String>): Result<RoomId> = runCatchingExceptions {
        RoomId(innerClient.joinRoomByIdOrAlias(roomIdOrAlias, via))
    }

    /** The homeserver's user directory search. */
    suspend fun searchUsers(searchTerm: String, limit: Long): Result<MatrixSearchUserResults> = runCatchingExceptions {
        MatrixSearchUserResults(innerClient.searchUsers(searchTerm, limit.toULong()).results.map { it.toMatrixUser() })
    }

    suspend fun getProfile(userId: UserId): Result<MatrixUser> = runCatchingExceptions {
        innerClient.getProfile(userId.value).toMatrixUser()
    }

    /** The account's signed-in devices; this client's own is marked current. */
    suspend fun devices(): List<WekeDevice> = innerClient.devices().map {
        WekeDevice(it.deviceId, it.displayName.orEmpty(), it.lastSeenTs, current = it.deviceId == innerClient.deviceId())
    }

    /** Signs the device [deviceId] out of the account. */
    suspend fun removeDevice(deviceId: String) = innerClient.deleteDevice(deviceId)

    /** Ends this session on the server. */
    suspend fun logout() = innerClient.logout()

    /** Deactivates the account, confirmed with [password]. */
    suspend fun deactivateAccount(password: String) = innerClient.deactivateAccount(password)

    /** The bytes of the media at [url] (an mxc URI), from the homeserver's media store. */
    suspend fun loadMediaContent(url: String): Result<ByteArray> = runCatchingExceptions { innerClient.getMediaContent(url) }

    private fun UserProfile.toMatrixUser() = MatrixUser(UserId(userId), displayName, avatarUrl)
}
