/*
 * Snapshot that MessageComposerView draws: the editable text, whether the attachment picker and
 * the Weke event sheet show, the AI image and optional contact card states, and eventSink for user
 * actions.
 */
package io.element.android.features.messages.impl.messagecomposer

import io.element.android.features.messages.impl.weke.WekeAiImageState
import io.element.android.features.messages.impl.weke.WekeContactCardState
import io.element.android.libraries.textcomposer.model.MarkdownTextEditorState

data class MessageComposerState(
    val textEditorState: MarkdownTextEditorState,
    val showAttachmentSourcePicker: Boolean,
    val showWekeEventSheet: Boolean,
    val aiImageState: WekeAiImageState,
    val contactCardState: WekeContactCardState?,
    val eventSink: (MessageComposerEvent) -> Unit,
)
