/*
 * Defines the two actions on an invite, accept or decline, each carrying its InviteData.
 */
package io.element.android.features.invite.api.acceptdecline

import io.element.android.features.invite.api.InviteData

sealed interface AcceptDeclineInviteEvents {
    data class AcceptInvite(val invite: InviteData) : AcceptDeclineInviteEvents

    /**
     * Declining also says whether to block a user and whether to ask for confirmation first.
     */
    data class DeclineInvite(
        val invite: InviteData,
        val blockUser: Boolean,
        val shouldConfirm: Boolean,
    ) : AcceptDeclineInviteEvents
}
