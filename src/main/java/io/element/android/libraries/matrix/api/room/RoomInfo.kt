package io.element.android.libraries.matrix.api.room

import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.UserId
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/** What is known of a room; [privilegedCreatorRole]: its creators outrank every power level. */
data class RoomInfo(
    val id: RoomId,
    val name: String?,
    val topic: String?,
    val roomType: String?,
    val isSpace: Boolean,
    val isDm: Boolean,
    val currentUserMembership: RoomMembershipState,
    val creators: List<UserId>,
    val privilegedCreatorRole: Boolean,
    val pinnedEventIds: ImmutableList<String> = persistentListOf(),
    val hasRoomCall: Boolean = false,
    val activeCallIntentConsensus: CallIntentConsensus = CallIntentConsensus.None,
    val joinedMembersCount: Long = 0,
    val isEncrypted: Boolean? = null,
)

/** The room that this room replaced, when it was upgraded. */
data class PredecessorRoom(val roomId: RoomId)

enum class RoomMembershipState { JOIN, INVITE, LEAVE }

data class RoomMember(
    val userId: UserId,
    val membership: RoomMembershipState,
    val powerLevel: Long,
    val role: Role,
) {
    /** Owners are the creators (under the privileged creator role) and members of power level 150 or more. */
    sealed interface Role {
        data class Owner(val isCreator: Boolean) : Role

        data object Admin : Role

        data object Moderator : Role

        data object User : Role
    }
}
