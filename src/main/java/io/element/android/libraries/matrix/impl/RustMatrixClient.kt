package io.element.android.libraries.matrix.impl

import io.element.android.libraries.matrix.api.MatrixClient
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.user.MatrixSearchUserResults
import io.element.android.libraries.matrix.api.user.MatrixUser
import io.element.android.libraries.matrix.impl.call.RustCallService
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.matrix.impl.encryption.runCatchingExceptions
import io.element.android.libraries.matrix.impl.roomlist.RustRoomListService
import io.element.android.libraries.matrix.impl.spaces.RustSpaceService
import kotlinx.coroutines.CoroutineScope
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.UserProfile
import org.gallarel.rustcomponents.sdk.spaceService

/** A logged-in session: the chat SDK's client for one account. */
class RustMatrixClient(private val innerClient: Client) : MatrixClient {
    val sessionId: UserId = UserId(innerClient.userId())

    val encryptionService: RustEncryptionService = RustEncryptionService(innerClient)

    fun isMe(userId: UserId?): Boolean = userId == sessionId

    override val roomListService: RustRoomListService = RustRoomListService()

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

    private fun UserProfile.toMatrixUser() = MatrixUser(UserId(userId), displayName, avatarUrl)
}
