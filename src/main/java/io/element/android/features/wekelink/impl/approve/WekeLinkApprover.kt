package io.element.android.features.wekelink.impl.approve

import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.wekelink.WekeLinkApprover
import io.element.android.libraries.wekelink.WekeLinkClient

/** The approver of the signed-in session: the relay is called with the session's access token. */
internal fun wekeLinkApprover(client: RustMatrixClient, sessionStore: DatabaseSessionStore): WekeLinkApprover =
    WekeLinkApprover(WekeLinkClient()) {
        val userId = client.sessionId.value
        sessionStore.getSession(userId)?.accessToken ?: error("No stored session for $userId")
    }
