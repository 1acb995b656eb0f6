/*
 * Builds the settings root state in one composable. Remembered holders keep the phone-visibility
 * flags, the session list and the logout action across recompositions, and both event handlers
 * change them from coroutines in one scope. Phone visibility is fetched once on entry, and later
 * changes arrive only through eventSink.
 */
package io.element.android.features.preferences.impl.root

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import io.element.android.features.home.impl.HomePresenter
import io.element.android.features.logout.api.direct.DirectLogoutEvents
import io.element.android.features.logout.api.direct.DirectLogoutState
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.userprofile.impl.WekeProfileClientImpl
import io.element.android.libraries.architecture.AsyncAction
import io.element.android.libraries.architecture.runAsyncAction
import io.element.android.libraries.matrix.api.user.MatrixUser
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch

/**
 * The settings root of [client]'s session: loads the phone visibility on entry and stores the
 * switch, lists the stored sessions and switches to one, and signs out (asking first).
 */
@Composable
internal fun presentPreferencesRoot(
    presenter: HomePresenter,
    client: RustMatrixClient,
    sessionStore: DatabaseSessionStore,
): PreferencesRootState {
    // Tied to this composition, so pending saves, retries and logouts are cancelled when the
    // screen leaves.
    val scope = rememberCoroutineScope()
    // Seeded with only the session id; the fetch and refresh helpers get this holder itself.
    val matrixUser = remember { mutableStateOf(MatrixUser(client.sessionId)) }
    val showPhone = remember { mutableStateOf(false) }
    val loading = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf(false) }
    val loaded = remember { mutableStateOf(false) }
    val unconfirmed = remember { mutableStateOf(false) }
    // The Unit key runs the fetch once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { fetchPhoneVisibility(presenter, matrixUser, showPhone, loading, error, loaded, unconfirmed) }
    // Empty until the store answers, then read once; later store changes do not update it.
    val accounts by produceState(emptyList<String>()) { value = sessionStore.getAllSessions().map { it.userId } }
    // Goes from Uninitialized to Confirming to Loading, then holds the result of the logout.
    var logoutAction by remember { mutableStateOf<AsyncAction<Unit>>(AsyncAction.Uninitialized) }
    val logoutUseCase = remember { DefaultLogoutUseCase(client, sessionStore) }

    fun handleEvent(event: PreferencesRootEvent) {
        when (event) {
            is SetPhoneVisibility -> {
                // The switch moves at once; a failed save shows its error, and a retry loads what is stored.
                showPhone.value = event.show
                unconfirmed.value = true
                error.value = false
                scope.launch {
                    try {
                        (presenter.profileClient as WekeProfileClientImpl).setShowPhone(event.show, event.phone)
                        unconfirmed.value = false
                    } catch (e: CancellationException) {
                        // Rethrown so that leaving the screen cancels the save instead of showing
                        // an error.
                        throw e
                    } catch (_: Exception) {
                        error.value = true
                    }
                }
            }
            RetryPhoneVisibility -> scope.launch { refreshPhoneVisibility(presenter, matrixUser, showPhone, loading, error, loaded, unconfirmed) }
            is SwitchToSession -> scope.launch { sessionStore.getSession(event.sessionId)?.let { sessionStore.addSession(it) } }
        }
    }

    fun handleLogoutEvent(event: DirectLogoutEvents) {
        when (event) {
            is DirectLogoutEvents.Logout -> if (logoutAction == AsyncAction.Confirming || event.ignoreSdkError) {
                // Set before the launch so the progress shows without waiting for the coroutine.
                logoutAction = AsyncAction.Loading
                scope.launch { logoutAction = runAsyncAction { logoutUseCase.logout(event.ignoreSdkError) } }
            } else {
                logoutAction = AsyncAction.Confirming
            }
            // Also clears a finished failure, so the next Logout asks for confirmation again.
            DirectLogoutEvents.CloseDialogs -> logoutAction = AsyncAction.Uninitialized
        }
    }

    return PreferencesRootState(
        userId = client.sessionId.value,
        showPhone = showPhone.value,
        phoneVisibilityLoading = loading.value,
        phoneVisibilityError = error.value,
        accounts = accounts,
        directLogoutState = DirectLogoutState(logoutAction, ::handleLogoutEvent),
        eventSink = ::handleEvent,
    )
}
