package io.element.android.features.messages.impl.messagecomposer

import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import kotlinx.coroutines.CoroutineScope

class `MessageComposerPresenter$Factory$Impl` {
    fun create(room: JoinedRustRoom, sessionCoroutineScope: CoroutineScope) = MessageComposerPresenter(room, sessionCoroutineScope)
}
