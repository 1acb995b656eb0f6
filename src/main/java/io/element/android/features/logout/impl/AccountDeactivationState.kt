/*
 * The snapshot the deactivation screen draws: the typed password, the deactivation progress and
 * the sink for its events.
 */
package io.element.android.features.logout.impl

import io.element.android.libraries.architecture.AsyncAction

data class AccountDeactivationState(
    val password: String,
    val accountDeactivationAction: AsyncAction<Unit>,
    val eventSink: (AccountDeactivationEvents) -> Unit,
)
