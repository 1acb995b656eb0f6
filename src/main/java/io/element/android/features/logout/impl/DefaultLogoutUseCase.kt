package io.element.android.features.logout.impl

import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import kotlin.coroutines.cancellation.CancellationException

/** Ends the session of [client]: on the server, then in the store, whose next session (or none) the root shows. */
class DefaultLogoutUseCase(
    private val client: RustMatrixClient,
    private val sessionStore: DatabaseSessionStore,
) {
    typealias MetroFactory = `DefaultLogoutUseCase$MetroFactory`

    /** Signs out; with [ignoreSdkError] the session is removed even when the server call fails. */
    suspend fun logout(ignoreSdkError: Boolean) {
        try {
            client.logout()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (!ignoreSdkError) throw e
        }
        sessionStore.removeSession(client.sessionId.value)
    }

    /** Deactivates the account with [password]; on success the session ends as in a sign-out. */
    suspend fun deactivate(password: String) {
        client.deactivateAccount(password)
        sessionStore.removeSession(client.sessionId.value)
    }
}
