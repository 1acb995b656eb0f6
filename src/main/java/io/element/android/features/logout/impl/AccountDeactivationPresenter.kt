/*
 * Drives the deactivation screen with two remembered states. One is the typed password. The other
 * is an AsyncAction that moves from Uninitialized to Confirming, then Loading, then the result of
 * runAsyncAction. present returns a fresh snapshot on each composition.
 */
package io.element.android.features.logout.impl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import io.element.android.libraries.architecture.AsyncAction
import io.element.android.libraries.architecture.runAsyncAction
import io.element.android.libraries.architecture.Presenter
import kotlinx.coroutines.launch

/**
 * The account deactivation screen: holds the entered password, asks for confirmation and then
 * runs [deactivate] with that password.
 */
class AccountDeactivationPresenter(
    private val deactivate: suspend (password: String) -> Unit,
) : Presenter<AccountDeactivationState> {
    @Composable
    override fun present(): AccountDeactivationState {
        val scope = rememberCoroutineScope()
        var password by remember { mutableStateOf("") }
        var action: AsyncAction<Unit> by remember { mutableStateOf(AsyncAction.Uninitialized) }

        fun handleEvent(event: AccountDeactivationEvents) {
            when (event) {
                is `AccountDeactivationEvents$SetPassword` -> password = event.password
                is AccountDeactivationEvents.DeactivateAccount -> if (event.isRetry || action == AsyncAction.Confirming) {
                    action = AsyncAction.Loading
                    // password is read when the coroutine runs, and the scope is cancelled if
                    // present leaves composition.
                    scope.launch { action = runAsyncAction { deactivate(password) } }
                } else {
                    action = AsyncAction.Confirming
                }
                // Does not cancel a running call, whose result still replaces action when it
                // finishes.
                AccountDeactivationEvents.CloseDialogs -> action = AsyncAction.Uninitialized
            }
        }

        return AccountDeactivationState(password, action, ::handleEvent)
    }
}
