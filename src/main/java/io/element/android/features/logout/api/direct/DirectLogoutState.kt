/*
 * Pairs the logout action's progress with the sink for DirectLogoutEvents, both exposed as Java
 * fields.
 */
package io.element.android.features.logout.api.direct

import io.element.android.libraries.architecture.AsyncAction

data class DirectLogoutState(
    @JvmField val logoutAction: AsyncAction<*>,
    @JvmField val eventSink: (DirectLogoutEvents) -> Unit,
)
