/*
 * Declares how a space's flow graph is made from a joined room and a space service.
 */
package io.element.android.features.space.impl.di

import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.impl.spaces.RustSpaceService

interface `SpaceFlowGraph$Factory` {
    fun create(room: JoinedRustRoom, spaceService: RustSpaceService): SpaceFlowGraph
}
