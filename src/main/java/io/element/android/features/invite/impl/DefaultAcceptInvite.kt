/*
 * Joins the invited room. Only if the join succeeds does it clear the room's membership
 * notification and record the invite as seen; a failed join returns its failure untouched.
 */
package io.element.android.features.invite.impl

import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.room.join.DefaultJoinRoom
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager

/** Accepts an invite: joins the room, then clears its invite notification and counts it as seen. */
class DefaultAcceptInvite(
    private val client: RustMatrixClient,
    private val joinRoom: DefaultJoinRoom,
    private val notificationCleaner: DefaultNotificationDrawerManager,
    private val seenInvitesStore: DefaultSeenInvitesStore,
) {
    /**
     * The join gets the id's string and an empty list. Its own success value is dropped in favour
     * of the given roomId.
     */
    suspend operator fun invoke(roomId: RoomId): Result<RoomId> = joinRoom(roomId.value, emptyList()).map {
        notificationCleaner.clearMembershipNotificationForRoom(client.sessionId, roomId)
        seenInvitesStore.markAsSeen(roomId)
        roomId
    }
}
