/*
 * Runs the new phone's half of a device move inside a given scope. It mirrors the initiator's
 * steps into moveStep while the link runs. Only after a grant does it sign in, recover keys and
 * report the token back. It also flips the shared busy and canCancel flags.
 */
package io.element.android.features.login.impl.screens.wekeauth

import androidx.compose.runtime.MutableState
import io.element.android.appnav.root.RootPresenter
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.wekelink.InitiateFailure
import io.element.android.libraries.wekelink.InitiateStep
import io.element.android.libraries.wekelink.WekeLinkInitiator
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The new phone's side of "move from your old phone": it shows the link's QR and check code, then
 * signs in with the granted JWT, recovers the key backup with the granted PIN and tells the old
 * phone that it is done.
 */
class WekeMoveJob(
    private val initiator: WekeLinkInitiator,
    private val presenter: RootPresenter,
    private val moveStep: MutableState<InitiateStep?>,
    private val busy: MutableState<Boolean>,
    private val canCancel: MutableState<Boolean>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A child collector copies each step into moveStep while run is suspended.
        val steps = scope.launch { initiator.step.collect { moveStep.value = it } }
        initiator.run()
        // The collector is stopped possibly before it sees the last step, so the final value is
        // read and written directly.
        steps.cancel()
        val granted = initiator.step.value
        moveStep.value = granted
        // Any end other than a grant stops here, with moveStep left on that step and busy
        // untouched.
        if (granted !is InitiateStep.Granted) return
        busy.value = true
        canCancel.value = false
        try {
            // Concrete casts of the presenter's fields; a wrong runtime type throws
            // ClassCastException and lands in the failure branch below.
            val authentication = presenter.crashDetectionPresenter as RustMatrixAuthenticationService
            authentication.setHomeserver("https://homeserver.example").getOrThrow()
            val userId = authentication.loginWithJwt(granted.jwt) { client ->
                client.encryptionService.recover(String(granted.pin)).getOrThrow()
            }.getOrThrow()
            val accessToken = (presenter.analyticsService as DatabaseSessionStore).getSession(userId.value)?.accessToken
            if (accessToken != null) initiator.confirmDone(granted.sessionId, accessToken)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            moveStep.value = InitiateStep.Failed(InitiateFailure.UNKNOWN)
            busy.value = false
            canCancel.value = true
        } finally {
            // Wipes the PIN characters on every path past the grant check, cancellation included.
            granted.pin.fill('\u0000')
        }
    }
}
