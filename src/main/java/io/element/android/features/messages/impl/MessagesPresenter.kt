/*
 * Combines the timeline's and the composer's state into one MessagesState on each composition.
 */
package io.element.android.features.messages.impl

import androidx.compose.runtime.Composable
import io.element.android.features.messages.impl.messagecomposer.MessageComposerPresenter
import io.element.android.features.messages.impl.timeline.TimelinePresenter
import io.element.android.libraries.architecture.Presenter

class MessagesPresenter(
    private val composerPresenter: MessageComposerPresenter,
    private val timelinePresenter: TimelinePresenter,
) : Presenter<MessagesState> {
    @Composable
    override fun present(): MessagesState {
        // The timeline is presented first because its room info supplies the name and both
        // permissions. MessagesView later uses canSendMessage to choose between the composer and a
        // notice.
        val timelineState = timelinePresenter.present()
        val roomInfo = timelineState.timelineRoomInfo
        return MessagesState(
            roomName = roomInfo.name,
            userEventPermissions = UserEventPermissions(roomInfo.userHasPermissionToSendMessage, roomInfo.userHasPermissionToSendReaction),
            timelineState = timelineState,
            composerState = composerPresenter.present(),
        )
    }
}
