package io.element.android.libraries.matrix.api.room.join

/** Joins the room [roomId], reached through the servers [via]. */
interface JoinRoom {
    suspend operator fun invoke(roomId: String, via: List<String>): Result<Unit>
}
