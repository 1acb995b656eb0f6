package io.element.android.libraries.architecture

import kotlin.coroutines.cancellation.CancellationException

/** The state of an action the user starts: not started, awaiting confirmation, running, failed or done. */
sealed interface AsyncAction<out T> {
    data object Uninitialized : AsyncAction<Nothing>

    /** Awaiting the user's confirmation; a feature may tell its confirmations apart by their own values. */
    interface Confirming : AsyncAction<Nothing> {
        companion object : Confirming
    }

    data object Loading : AsyncAction<Nothing>

    data class Failure(val error: Throwable) : AsyncAction<Nothing>

    data class Success<out T>(val data: T) : AsyncAction<T>
}

/** Runs [block] as an action: Success when it ends, Failure with its error; a cancellation is no outcome and is rethrown. */
suspend fun runAsyncAction(block: suspend () -> Unit): AsyncAction<Unit> = try {
    block()
    AsyncAction.Success(Unit)
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    AsyncAction.Failure(e)
}
