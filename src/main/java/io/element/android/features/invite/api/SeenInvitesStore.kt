package io.element.android.features.invite.api

import io.element.android.libraries.matrix.api.core.RoomId
import kotlinx.coroutines.flow.Flow

/** The invites the user has already gone through. */
interface SeenInvitesStore {
    fun invites(): Flow<Set<RoomId>>
}
