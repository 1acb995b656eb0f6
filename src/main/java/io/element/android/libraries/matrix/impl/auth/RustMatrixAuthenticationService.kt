package io.element.android.libraries.matrix.impl.auth

import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.encryption.runCatchingExceptions
import io.element.android.libraries.network.WekeServer
import io.element.android.libraries.sessionstorage.api.SessionStore.SessionData
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import org.matrix.rustcomponents.sdk.Client
import org.matrix.rustcomponents.sdk.ClientBuilder
import org.matrix.rustcomponents.sdk.Session

/** Signs in at a homeserver and keeps the resulting session in the session store. */
class RustMatrixAuthenticationService(private val sessionStore: DatabaseSessionStore) {
    private var homeserverUrl: String? = null
    private var pendingClient: Client? = null

    /** Points the next login at [url] (the URL the app names; reached through WekeServer). */
    suspend fun setHomeserver(url: String): Result<Unit> = runCatchingExceptions {
        pendingClient = ClientBuilder().homeserverUrl(WekeServer.resolve(url)).build()
        homeserverUrl = url
    }

    /**
     * Logs in with [jwt], runs [onClient] with the new client (the account's preparation), then
     * stores the session.
     */
    suspend fun loginWithJwt(jwt: String, onClient: suspend (RustMatrixClient) -> Unit): Result<UserId> = runCatchingExceptions {
        val client = pendingClient ?: error("No homeserver set")
        client.customLoginWithJwt(jwt, initialDeviceName = DEVICE_NAME, deviceId = null)
        val matrixClient = RustMatrixClient(client)
        onClient(matrixClient)
        val session = client.session()
        sessionStore.addSession(SessionData(session.userId, session.accessToken, session.deviceId, homeserverUrl!!))
        pendingClient = null
        matrixClient.sessionId
    }

    /** The client of a stored session, after the homeserver has accepted its access token. */
    suspend fun restoreSession(sessionId: UserId): Result<RustMatrixClient> = runCatchingExceptions {
        val data = sessionStore.getSession(sessionId.value) ?: error("No stored session for $sessionId")
        val client = ClientBuilder().homeserverUrl(WekeServer.resolve(data.homeserverUrl)).build()
        client.restoreSession(Session(data.accessToken, data.userId, data.deviceId, client.homeserver()))
        RustMatrixClient(client)
    }

    private companion object {
        const val DEVICE_NAME = "Weke Android"
    }
}
