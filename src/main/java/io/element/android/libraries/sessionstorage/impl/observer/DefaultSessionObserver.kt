package io.element.android.libraries.sessionstorage.impl.observer

import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import kotlinx.coroutines.CoroutineScope

class DefaultSessionObserver(
    private val sessionStore: DatabaseSessionStore,
    private val coroutineScope: CoroutineScope,
    private val dispatchers: CoroutineDispatchers,
)
