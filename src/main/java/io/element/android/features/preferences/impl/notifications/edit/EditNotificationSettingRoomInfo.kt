/*
 * Holds what the notification-settings edit screen needs for one room: its id, an optional name,
 * hero and room avatars, and a notification mode that may be null.
 */
package io.element.android.features.preferences.impl.notifications.edit

import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.matrix.api.room.RoomNotificationMode
import kotlinx.collections.immutable.ImmutableList

data class EditNotificationSettingRoomInfo(
    val roomId: String,
    val name: String?,
    val heroesAvatar: ImmutableList<AvatarData>,
    val avatarData: AvatarData,
    val notificationMode: RoomNotificationMode?,
)
