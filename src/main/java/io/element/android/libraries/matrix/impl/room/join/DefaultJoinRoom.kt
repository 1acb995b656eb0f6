/*
 * Joins a room by id or alias through the session client, keeping only success or the failure.
 */
package io.element.android.libraries.matrix.impl.room.join

import io.element.android.libraries.matrix.api.room.join.JoinRoom
import io.element.android.libraries.matrix.impl.RustMatrixClient

class DefaultJoinRoom(private val client: RustMatrixClient) : JoinRoom {
    override suspend fun invoke(roomId: String, via: List<String>): Result<Unit> =
        client.joinRoom(roomId, via).map { }
}
