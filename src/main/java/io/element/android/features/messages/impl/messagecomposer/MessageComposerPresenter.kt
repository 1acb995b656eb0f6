package io.element.android.features.messages.impl.messagecomposer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.textcomposer.model.MarkdownTextEditorState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The room's composer: sends its text, and opens the attachment sources and the Weke event sheet. */
class MessageComposerPresenter(
    private val room: JoinedRustRoom,
    private val sessionCoroutineScope: CoroutineScope,
) : Presenter<MessageComposerState> {
    @Composable
    override fun present(): MessageComposerState {
        val textEditorState = remember { MarkdownTextEditorState(null, false) }
        var showAttachmentSourcePicker by remember { mutableStateOf(false) }
        var showWekeEventSheet by remember { mutableStateOf(false) }

        fun handleEvent(event: MessageComposerEvent) {
            when (event) {
                MessageComposerEvent.SendMessage -> {
                    val body = textEditorState.text
                    if (body.isBlank()) return
                    textEditorState.text = ""
                    sessionCoroutineScope.launch { room.liveTimeline.sendMessage(body) }
                }
                MessageComposerEvent.AddAttachment -> showAttachmentSourcePicker = true
                MessageComposerEvent.DismissAttachmentMenu -> showAttachmentSourcePicker = false
                `MessageComposerEvent$PickAttachmentSource$Event` -> {
                    showAttachmentSourcePicker = false
                    showWekeEventSheet = true
                }
                is `MessageComposerEvent$WekeEvent$Create` -> {
                    showWekeEventSheet = false
                    sessionCoroutineScope.launch {
                        room.liveTimeline.sendWekeEvent(event.title, event.startMillis, event.location, event.senderOffsetSeconds)
                    }
                }
                `MessageComposerEvent$WekeEvent$Dismiss` -> showWekeEventSheet = false
                else -> Unit
            }
        }

        return MessageComposerState(
            textEditorState = textEditorState,
            showAttachmentSourcePicker = showAttachmentSourcePicker,
            showWekeEventSheet = showWekeEventSheet,
            eventSink = ::handleEvent,
        )
    }
}
