/*
 * Groups the three dispatchers for I/O, computation and main-thread work.
 */
package io.element.android.libraries.core.coroutine

import kotlinx.coroutines.CoroutineDispatcher

/**
 * As a data class, two instances are equal when all three dispatchers match.
 */
data class CoroutineDispatchers(
    val io: CoroutineDispatcher,
    val computation: CoroutineDispatcher,
    val main: CoroutineDispatcher,
)
