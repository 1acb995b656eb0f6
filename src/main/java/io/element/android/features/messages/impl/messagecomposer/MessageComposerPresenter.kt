/*
 * Keeps the composer's UI state in remembered Compose state and returns it on each composition,
 * with handleEvent as the event sink. Events flip the flags that open or close the attachment
 * picker and the sheets, and sends are launched on the session's coroutine scope rather than the
 * composition's. An AI image lives in a temporary PNG file. The preview keeps that file's uri, and
 * the file is deleted when a new image replaces it or the sheet is dismissed. A picked phone
 * contact is matched to an account before its card appears.
 */
package io.element.android.features.messages.impl.messagecomposer

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import io.element.android.features.messages.impl.weke.WekeAiImageClient
import io.element.android.features.messages.impl.weke.WekeAiImageState
import io.element.android.features.messages.impl.weke.WekeContact
import io.element.android.features.messages.impl.weke.WekeContactCardState
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.matrix.api.user.MatrixUser
import io.element.android.libraries.matrix.impl.media.safeDelete
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.usersearch.api.ContactPhone
import io.element.android.libraries.usersearch.impl.MatrixUserListDataSource
import io.element.android.libraries.usersearch.impl.WekeDirectoryPhone
import io.element.android.libraries.textcomposer.model.MarkdownTextEditorState
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import standin.contacts.rememberContactPicker

/**
 * The room's composer: sends its text, and opens the attachment sources, the Weke event sheet, the
 * AI image sheet and the card of a contact picked from the phone's contacts.
 */
class MessageComposerPresenter(
    private val room: JoinedRustRoom,
    private val sessionCoroutineScope: CoroutineScope,
    private val userListDataSource: MatrixUserListDataSource,
    private val aiImageClient: WekeAiImageClient,
) : Presenter<MessageComposerState> {
    /**
     * Every value below is remembered, so it persists across recompositions of the caller.
     */
    @Composable
    override fun present(): MessageComposerState {
        // One editor state is kept per composition. SendMessage reads it and clears it.
        val textEditorState = remember { MarkdownTextEditorState(null, false) }
        var showAttachmentSourcePicker by remember { mutableStateOf(false) }
        var showWekeEventSheet by remember { mutableStateOf(false) }
        var aiImageState by remember { mutableStateOf<WekeAiImageState>(WekeAiImageState.Hidden) }
        var contactCardState by remember { mutableStateOf<WekeContactCardState?>(null) }
        // A null pick changes nothing, and no card is shown.
        val contactPicker = rememberContactPicker { picked ->
            if (picked != null) {
                // Matching is a suspend call, so the card is set only once it finishes. Its
                // resolved user is null when no account matched.
                sessionCoroutineScope.launch {
                    val contact = WekeContact(picked.name, picked.phones)
                    contactCardState = WekeContactCardState(contact, resolveContact(contact))
                }
            }
        }

        // Declared inside present so it can read and write the remembered delegates. Each
        // composition passes a new function as the sink.
        fun handleEvent(event: MessageComposerEvent) {
            // Events with no branch here fall to else and change nothing.
            when (event) {
                MessageComposerEvent.SendMessage -> {
                    val body = textEditorState.text
                    // A blank body such as "  " is not sent and stays in the editor.
                    if (body.isBlank()) return
                    // The editor is emptied at once. The launched send uses the copy already read
                    // into body.
                    textEditorState.text = ""
                    sessionCoroutineScope.launch { room.liveTimeline.sendMessage(body) }
                }
                // Only opens the source picker. Each source below closes it again.
                MessageComposerEvent.AddAttachment -> showAttachmentSourcePicker = true
                MessageComposerEvent.DismissAttachmentMenu -> showAttachmentSourcePicker = false
                // Picking the event source swaps the picker for the Weke event sheet in one step.
                `MessageComposerEvent$PickAttachmentSource$Event` -> {
                    showAttachmentSourcePicker = false
                    showWekeEventSheet = true
                }
                is `MessageComposerEvent$WekeEvent$Create` -> {
                    // The sheet closes before the send starts, so a failed send does not reopen
                    // it.
                    showWekeEventSheet = false
                    sessionCoroutineScope.launch {
                        // The title, start time, location and sender offset are passed to the
                        // timeline unchanged.
                        room.liveTimeline.sendWekeEvent(event.title, event.startMillis, event.location, event.senderOffsetSeconds)
                    }
                }
                `MessageComposerEvent$WekeEvent$Dismiss` -> showWekeEventSheet = false
                // Opens the AI image sheet in its empty Idle state.
                `MessageComposerEvent$PickAttachmentSource$AiImage` -> {
                    showAttachmentSourcePicker = false
                    aiImageState = WekeAiImageState.Idle
                }
                is `MessageComposerEvent$WekeAiImage$Generate` -> {
                    (aiImageState as? WekeAiImageState.Preview)?.uri?.path?.let { File(it).safeDelete() }
                    // A result is applied only while the state is still Generating.
                    aiImageState = WekeAiImageState.Generating
                    // The image's file is written off the main thread.
                    sessionCoroutineScope.launch(Dispatchers.IO) {
                        // mapCatching turns a failed generation and a failed file write into the
                        // same failed Result, which becomes Error.
                        val result = aiImageClient.generate(event.prompt)
                            .mapCatching { bytes -> File.createTempFile("weke-ai-image", ".png").apply { writeBytes(bytes) } }
                        // Dismiss sets Hidden, so a result that arrives after the sheet closed is
                        // not shown, and its file is deleted.
                        if (aiImageState == WekeAiImageState.Generating) {
                            aiImageState = result.fold({ WekeAiImageState.Preview(Uri.fromFile(it)) }, { WekeAiImageState.Error })
                        } else {
                            // The sheet was dismissed meanwhile: it stays closed.
                            result.onSuccess { it.safeDelete() }
                        }
                    }
                }
                `MessageComposerEvent$WekeAiImage$Send` -> {
                    // Only a Preview can be sent. In any other state, Send returns without
                    // changing anything.
                    val file = (aiImageState as? WekeAiImageState.Preview)?.uri?.path?.let(::File) ?: return
                    // The sheet closes before the upload starts.
                    aiImageState = WekeAiImageState.Hidden
                    // The value sendImage returns on success is awaited inside this launch.
                    sessionCoroutineScope.launch { room.liveTimeline.sendImage(file, "image/png").onSuccess { it.await() } }
                }
                // Deletes the preview's file, if there is one, before closing the sheet.
                `MessageComposerEvent$WekeAiImage$Dismiss` -> {
                    (aiImageState as? WekeAiImageState.Preview)?.uri?.path?.let { File(it).safeDelete() }
                    aiImageState = WekeAiImageState.Hidden
                }
                // The picker closes first, then the phone's contact picker opens. Its result
                // arrives in the callback above.
                `MessageComposerEvent$PickAttachmentSource$Contact` -> {
                    showAttachmentSourcePicker = false
                    contactPicker()
                }
                MessageComposerEvent.SendContactCard -> {
                    // Without a card there is nothing to send.
                    val card = contactCardState ?: return
                    // Clearing the card closes its sheet before the send runs.
                    contactCardState = null
                    sessionCoroutineScope.launch {
                        // The matched account's id value is sent, or null when no account matched.
                        room.liveTimeline.sendWekeContactCard(card.contact.name, card.contact.phones, card.resolvedUser?.userId?.value)
                    }
                }
                // Drops the card without sending. A late match can still set a new one.
                MessageComposerEvent.DismissContactCard -> contactCardState = null
                else -> Unit
            }
        }

        // Built fresh from the current values on each composition.
        return MessageComposerState(
            textEditorState = textEditorState,
            showAttachmentSourcePicker = showAttachmentSourcePicker,
            showWekeEventSheet = showWekeEventSheet,
            aiImageState = aiImageState,
            contactCardState = contactCardState,
            eventSink = ::handleEvent,
        )
    }

    /**
     * The account that one of the contact's numbers (read as E.164 where they can be) belongs to,
     * by the contact matching; null when none does or the matching fails.
     */
    private suspend fun resolveContact(contact: WekeContact): MatrixUser? =
        runCatching { userListDataSource.searchContacts(contact.phones.map { ContactPhone(WekeDirectoryPhone.normalize(it, null) ?: it) }, contact.phones.size.toLong()) }
            .getOrNull()?.firstOrNull()?.matrixUser
}
