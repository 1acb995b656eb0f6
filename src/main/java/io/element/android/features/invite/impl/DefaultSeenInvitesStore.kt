/*
 * Keeps seen invite ids in memory, in one state flow that invites() hands to collectors.
 */
package io.element.android.features.invite.impl

import io.element.android.features.invite.api.SeenInvitesStore
import io.element.android.libraries.matrix.api.core.RoomId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** The store of invites the user has already seen. */
class DefaultSeenInvitesStore : SeenInvitesStore {
    private val seen = MutableStateFlow<Set<RoomId>>(emptySet())

    override fun invites(): Flow<Set<RoomId>> = seen

    /**
     * update applies the change atomically. Adding an id already present gives an equal set, so
     * nothing new is emitted.
     */
    fun markAsSeen(roomId: RoomId) = seen.update { it + roomId }
}
