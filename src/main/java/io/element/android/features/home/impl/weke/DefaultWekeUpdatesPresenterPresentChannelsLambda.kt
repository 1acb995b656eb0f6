package io.element.android.features.home.impl.weke

import androidx.compose.runtime.ProduceStateScope
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.matrix.api.core.RoomId
import kotlinx.collections.immutable.toImmutableList
import timber.log.Timber

// Kind 0 loads the channel list and falls back to an empty list when listing fails.
// Any other kind bootstraps the own status room, reporting Loading and then Success or Failure.
internal class DefaultWekeUpdatesPresenterPresentChannelsLambda(
    private val statusClient: DefaultWekeStatusClient,
    private val kind: Int,
) {
    internal suspend fun invokeSuspend(produceScope: ProduceStateScope<Any?>) {
        when (kind) {
            0 -> {
                // A listing failure is logged and shown as an empty channel list, never as an
                // error.
                val channels = statusClient.listChannels().getOrElse { error ->
                    Timber.w(error, "Weke channel listing failed")
                    emptyList()
                }
                // The scope is typed Any?, so kind decides whether it holds a list or AsyncData.
                produceScope.value = channels.toImmutableList()
            }
            else -> {
                // Loading is set first so the UI shows progress while bootstrapping suspends.
                produceScope.value = AsyncData.Loading<RoomId>()
                produceScope.value = statusClient.bootstrapMyStatusRoom().fold(
                    onSuccess = { AsyncData.Success(it) },
                    onFailure = { error ->
                        Timber.w(error, "Weke status bootstrap failed")
                        AsyncData.Failure<RoomId>(error)
                    },
                )
            }
        }
    }
}
