package io.element.android.features.call.impl.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import dev.zacsweers.metro.Provider
import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.libraries.architecture.ArgsHolder

/** The call screen's state: the active call, and what its buttons do. */
class CallScreenPresenter(private val activeCallManager: DefaultActiveCallManager) {
    interface Factory {
        fun create(): CallScreenPresenter

        // chain is the ArgsHolder of the presenter's providers; typed Any.
        class Impl(
            private val chain: Any,
        ) : Factory {
            // The chain's seventh provider is the active call manager.
            override fun create() = CallScreenPresenter(((chain as ArgsHolder).args[6] as Provider<*>).invoke() as DefaultActiveCallManager)
        }
    }

    @Composable
    fun present(): CallScreenState {
        val call by activeCallManager.activeCall.collectAsState()
        return CallScreenState(call, activeCallManager::answer, activeCallManager::decline, activeCallManager::hangUp, activeCallManager::dismiss)
    }
}

data class CallScreenState(
    val call: DefaultActiveCallManager.ActiveCall?,
    val onAnswer: () -> Unit,
    val onDecline: () -> Unit,
    val onHangUp: () -> Unit,
    val onClose: () -> Unit,
)
