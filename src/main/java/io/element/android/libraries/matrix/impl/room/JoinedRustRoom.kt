/*
 * Wraps one chat SDK room for the app. At construction it reads the room's info and its member
 * list once, mapping SDK membership, member roles and call-intent consensus to the app's types,
 * and holds the results in state flows; no code in this class writes those flows again, so they
 * keep that first snapshot. Join, leave and close are forwarded to the SDK room, and join and
 * leave failures come back as a Result. The live timeline is built only when liveTimeline is first
 * read.
 */
package io.element.android.libraries.matrix.impl.room

import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.notification.CallIntent
import io.element.android.libraries.matrix.api.room.BaseRoom
import io.element.android.libraries.matrix.api.room.CallIntentConsensus
import io.element.android.libraries.matrix.api.room.PredecessorRoom
import io.element.android.libraries.matrix.api.room.RoomInfo
import io.element.android.libraries.matrix.api.room.RoomMember
import io.element.android.libraries.matrix.api.room.RoomMembershipState
import io.element.android.libraries.matrix.impl.encryption.runCatchingExceptions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.matrix.rustcomponents.sdk.Membership
import org.matrix.rustcomponents.sdk.Room
import org.matrix.rustcomponents.sdk.RoomMemberRole
import io.element.android.libraries.matrix.impl.timeline.RustTimeline
import kotlinx.collections.immutable.toImmutableList
import org.matrix.rustcomponents.sdk.canOwnUserSendMessage
import org.matrix.rustcomponents.sdk.timeline

/** A room of the chat SDK, with its info and members as the client last synced them. */
class JoinedRustRoom(private val innerRoom: Room, override val sessionId: UserId) : BaseRoom {
    override val roomId: RoomId = RoomId(innerRoom.id())

    /**
     * Built from a single roomInfo() call; most fields are copied as they are, membership goes
     * through toState, creators become UserIds and the call consensus goes through the private map
     * below.
     */
    override val roomInfoFlow: StateFlow<RoomInfo> = MutableStateFlow(
        innerRoom.roomInfo().let { info ->
            RoomInfo(
                id = roomId,
                name = info.displayName,
                topic = info.topic,
                roomType = info.roomType,
                isSpace = info.isSpace,
                isDm = info.isDirect,
                currentUserMembership = info.membership.toState(),
                creators = info.creators.map(::UserId),
                privilegedCreatorRole = info.privilegedCreatorRole,
                pinnedEventIds = info.pinnedEventIds.toImmutableList(),
                hasRoomCall = info.hasRoomCall,
                activeCallIntentConsensus = info.activeCallIntentConsensus.map(),
                joinedMembersCount = info.joinedMembersCount,
                isEncrypted = info.isEncrypted,
            )
        },
    )

    /**
     * The role checks run in order and the first match wins. Creator role comes first, then a
     * power level of 150 or more, then the administrator and moderator roles, and anything else is
     * a plain user.
     */
    override val membersStateFlow: StateFlow<List<RoomMember>> = MutableStateFlow(
        innerRoom.members().map { member ->
            val role = when {
                member.role == RoomMemberRole.CREATOR -> RoomMember.Role.Owner(isCreator = true)
                // Because this check comes before the role checks, a member with role
                // ADMINISTRATOR and power 150 becomes Owner(isCreator = false); with power 100 the
                // same member falls through to Admin.
                member.powerLevel >= 150 -> RoomMember.Role.Owner(isCreator = false)
                member.role == RoomMemberRole.ADMINISTRATOR -> RoomMember.Role.Admin
                member.role == RoomMemberRole.MODERATOR -> RoomMember.Role.Moderator
                else -> RoomMember.Role.User
            }
            // The member's SDK membership is mapped with toState, and the raw power level is kept
            // next to the derived role.
            RoomMember(UserId(member.userId), member.membership.toState(), member.powerLevel, role)
        },
    )

    /**
     * A thrown SDK error becomes a failed Result, but a coroutine cancellation is rethrown rather
     * than returned.
     */
    override suspend fun join(): Result<Unit> = runCatchingExceptions { innerRoom.join() }

    override suspend fun leave(): Result<Unit> = runCatchingExceptions { innerRoom.leave() }

    override fun close() = innerRoom.close()

    /** The room as a base room; this wrapper is both. */
    val baseRoom: JoinedRustRoom get() = this

    /**
     * Null when the SDK reports no predecessor; only the predecessor's room id is carried over.
     */
    fun predecessorRoom(): PredecessorRoom? = innerRoom.predecessorRoom()?.let { PredecessorRoom(RoomId(it.roomId)) }

    /** The room's live timeline, loaded when first shown. */
    val liveTimeline: RustTimeline by lazy { RustTimeline(innerRoom.timeline()) }

    /** Whether the user may send events of [eventType], from the room's power levels; false when they can't be read. */
    suspend fun canOwnUserSendMessage(eventType: String): Boolean =
        runCatchingExceptions { innerRoom.canOwnUserSendMessage(eventType) }.getOrDefault(false)
}

/**
 * Maps each SDK consensus variant to the app variant of the same name; the Full and Partial intent
 * strings are converted by toCallIntent.
 */
private fun org.matrix.rustcomponents.sdk.CallIntentConsensus.map(): CallIntentConsensus = when (this) {
    is org.matrix.rustcomponents.sdk.CallIntentConsensus.Full -> CallIntentConsensus.Full(intent.toCallIntent())
    is org.matrix.rustcomponents.sdk.CallIntentConsensus.Partial -> CallIntentConsensus.Partial(intent.toCallIntent())
    org.matrix.rustcomponents.sdk.CallIntentConsensus.None -> CallIntentConsensus.None
}

/**
 * Only the exact string "audio" gives AUDIO; any other value, such as "video" or "Audio", gives
 * VIDEO.
 */
private fun String.toCallIntent() = if (this == "audio") CallIntent.AUDIO else CallIntent.VIDEO

/**
 * An exhaustive when over the three SDK membership values, so a further enum value would stop this
 * expression from compiling until it is handled.
 */
internal fun Membership.toState() = when (this) {
    Membership.JOINED -> RoomMembershipState.JOIN
    Membership.INVITED -> RoomMembershipState.INVITE
    Membership.LEFT -> RoomMembershipState.LEAVE
}
