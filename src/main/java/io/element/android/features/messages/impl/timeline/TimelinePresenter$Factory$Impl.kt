/*
 * Builds a TimelinePresenter for a room, binding its image loader to the client's loadMediaContent
 * method reference.
 */
package io.element.android.features.messages.impl.timeline

import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom

class `TimelinePresenter$Factory$Impl`(private val client: RustMatrixClient) {
    fun create(room: JoinedRustRoom) = TimelinePresenter(room, client::loadMediaContent)
}
