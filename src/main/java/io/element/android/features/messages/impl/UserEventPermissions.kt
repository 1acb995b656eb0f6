package io.element.android.features.messages.impl

/** What the user may post in the room, from its power levels. */
data class UserEventPermissions(val canSendMessage: Boolean, val canSendReaction: Boolean)
