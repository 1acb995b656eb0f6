package io.element.android.libraries.architecture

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
