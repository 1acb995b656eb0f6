/*
 * Creates a MessagesPresenter from a composer presenter and a timeline presenter. It keeps no
 * state, so each call returns a new presenter.
 */
package io.element.android.features.messages.impl

import io.element.android.features.messages.impl.messagecomposer.MessageComposerPresenter
import io.element.android.features.messages.impl.timeline.TimelinePresenter

class `MessagesPresenter$Factory$Impl` {
    fun create(composerPresenter: MessageComposerPresenter, timelinePresenter: TimelinePresenter) =
        MessagesPresenter(composerPresenter, timelinePresenter)
}
