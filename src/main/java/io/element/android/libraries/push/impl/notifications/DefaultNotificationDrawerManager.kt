package io.element.android.libraries.push.impl.notifications

import android.content.Context
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.push.impl.notifications.conversations.cancelRoomNotifications

class DefaultNotificationDrawerManager(private val context: Context) {
    /** Clears the notification of the invite to [roomId] once [sessionId] has answered it. */
    fun clearMembershipNotificationForRoom(sessionId: UserId, roomId: RoomId) = cancelRoomNotifications(context, roomId)
}
