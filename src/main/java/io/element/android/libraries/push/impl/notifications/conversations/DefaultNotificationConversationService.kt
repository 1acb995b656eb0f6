package io.element.android.libraries.push.impl.notifications.conversations

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.UserId

/** The notifications of each room's conversation, posted with the room id as their tag. */
class DefaultNotificationConversationService(private val context: Context) {
    /** Drops the conversation notifications of [roomId] once [sessionId] has left it. */
    fun onLeftRoom(sessionId: UserId, roomId: RoomId) = cancelRoomNotifications(context, roomId)
}

internal fun cancelRoomNotifications(context: Context, roomId: RoomId) {
    val manager = NotificationManagerCompat.from(context)
    manager.activeNotifications.filter { it.tag == roomId.value }.forEach { manager.cancel(it.tag, it.id) }
}
