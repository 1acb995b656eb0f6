package io.element.android.features.messages.impl

import io.element.android.features.messages.impl.messagecomposer.MessageComposerState
import io.element.android.features.messages.impl.timeline.TimelineState

/** The room's screen: its name, its timeline and its composer. */
data class MessagesState(
    val roomName: String?,
    val userEventPermissions: UserEventPermissions,
    val timelineState: TimelineState,
    val composerState: MessageComposerState,
)
