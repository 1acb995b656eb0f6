package io.element.android.libraries.architecture

/** The state of an action the user starts: not started, awaiting confirmation, running, failed or done. */
sealed interface AsyncAction<out T> {
    data object Uninitialized : AsyncAction<Nothing>

    data object Confirming : AsyncAction<Nothing>

    data object Loading : AsyncAction<Nothing>

    data class Failure(val error: Throwable) : AsyncAction<Nothing>

    data class Success<out T>(val data: T) : AsyncAction<T>
}
