/*
 * Four states share one type; Loading and Failure may carry the last known data, which dataOrNull
 * returns, so callers keep showing it.
 */
package io.element.android.libraries.architecture

// The state of data that is loaded asynchronously.
sealed interface AsyncData<out T> {
    data object Uninitialized : AsyncData<Nothing>

    data class Loading<out T>(val prevData: T? = null) : AsyncData<T>

    data class Failure<out T>(val error: Throwable, val prevData: T? = null) : AsyncData<T>

    data class Success<out T>(val data: T) : AsyncData<T>

    fun dataOrNull(): T? = when (this) {
        is Success -> data
        is Loading -> prevData
        is Failure -> prevData
        Uninitialized -> null
    }
}
