package io.element.android.libraries.matrix.api

import io.element.android.libraries.matrix.api.roomlist.RoomListService

/** A logged-in session, as the features see it. */
interface MatrixClient {
    val roomListService: RoomListService
}
