package io.element.android.libraries.matrix.api.room

import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.UserId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/** A room the session knows, joined, invited or left; closed once its user is done with it. */
interface BaseRoom : AutoCloseable {
    val roomId: RoomId
    val sessionId: UserId
    val roomInfoFlow: StateFlow<RoomInfo>
    val membersStateFlow: StateFlow<List<RoomMember>>

    suspend fun join(): Result<Unit>

    suspend fun leave(): Result<Unit>
}

/** The room's joined members whose role [predicate] accepts. */
fun BaseRoom.usersWithRole(predicate: (RoomMember.Role) -> Boolean): Flow<List<RoomMember>> =
    membersStateFlow.map { members -> members.filter { it.membership == RoomMembershipState.JOIN && predicate(it.role) } }
