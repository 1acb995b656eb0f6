package io.element.android.features.messages.impl.timeline

import io.element.android.libraries.matrix.impl.room.JoinedRustRoom

class `TimelinePresenter$Factory$Impl` {
    fun create(room: JoinedRustRoom) = TimelinePresenter(room)
}
