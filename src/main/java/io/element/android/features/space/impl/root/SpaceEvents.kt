/*
 * The actions the space screen sends to its state's event sink: answering an invite, or joining a
 * room.
 */
package io.element.android.features.space.impl.root

import io.element.android.features.invite.api.acceptdecline.AcceptDeclineInviteEvents

sealed interface SpaceEvents {
    data class AcceptDeclineInvite(val event: AcceptDeclineInviteEvents) : SpaceEvents

    data class JoinRoom(val roomId: String, val via: List<String>) : SpaceEvents
}
