package io.element.android.x.di

import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom

/** Builds the graph of one joined room, a child of the session's graph. */
class DefaultRoomGraphFactory(private val createGraph: (JoinedRustRoom) -> NodeFactoriesBindings) {
    fun create(room: JoinedRustRoom): NodeFactoriesBindings = createGraph(room)
}
