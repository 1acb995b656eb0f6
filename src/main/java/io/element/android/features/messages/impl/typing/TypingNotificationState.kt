package io.element.android.features.messages.impl.typing

import io.element.android.libraries.matrix.api.user.MatrixUser

/** The members typing in the room, and whether they are shown. */
data class TypingNotificationState(val renderTypingNotifications: Boolean, val typingMembers: List<MatrixUser>)
