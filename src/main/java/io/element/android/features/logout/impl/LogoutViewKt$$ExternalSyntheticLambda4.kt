package io.element.android.features.logout.impl

import io.element.android.features.logout.api.direct.DirectLogoutEvents

/**
 * A no-argument callback that sends one fixed event, chosen by [id], to [eventSink]: the direct
 * logout dialog's confirm (6), force (7) and dismiss (8). LogoutViewLambda holds the same ids.
 */
class `LogoutViewKt$$ExternalSyntheticLambda4`(
    private val id: Int,
    private val eventSink: (DirectLogoutEvents) -> Unit,
) : () -> Unit {
    override fun invoke() {
        when (id) {
            6 -> eventSink(DirectLogoutEvents.Logout(false))
            7 -> eventSink(DirectLogoutEvents.Logout(true))
            8 -> eventSink(DirectLogoutEvents.CloseDialogs)
            else -> error("LogoutViewKt\$\$ExternalSyntheticLambda4: no body for id $id")
        }
    }
}
