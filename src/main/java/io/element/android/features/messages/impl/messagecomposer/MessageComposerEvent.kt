package io.element.android.features.messages.impl.messagecomposer

/**
 * What the composer's user does. The attachment sources and the Weke event's events are the
 * top-level classes beside this file (`MessageComposerEvent$PickAttachmentSource$Event`, ...).
 */
sealed interface MessageComposerEvent {
    data object SendMessage : MessageComposerEvent

    data object AddAttachment : MessageComposerEvent

    data object DismissAttachmentMenu : MessageComposerEvent

    data object SendContactCard : MessageComposerEvent

    data object DismissContactCard : MessageComposerEvent
}
