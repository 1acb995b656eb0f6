/*
 * Draws the composer row and the attachment sheet. Every user action leaves through
 * state.eventSink as a MessageComposerEvent, except typing, which writes straight into
 * state.textEditorState. The sheet's three items send the top-level PickAttachmentSource events,
 * and dismissing it sends DismissAttachmentMenu.
 */
package io.element.android.features.messages.impl.messagecomposer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.weke.chat.R
import io.element.android.libraries.designsystem.theme.components.Text

/** The composer: the attachment button, the text and Send. */
@Composable
fun MessageComposerView(state: MessageComposerState, modifier: Modifier = Modifier) {
    Row(modifier = modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // stringResource is composable and can't be called inside the semantics block, which
        // isn't, so the label is read here first; screen readers then announce it instead of the
        // bare plus sign.
        val addAttachment = stringResource(R.string.messages_add_attachment)
        TextButton(
            onClick = { state.eventSink(MessageComposerEvent.AddAttachment) },
            modifier = Modifier.semantics { contentDescription = addAttachment },
        ) { Text("+") }
        // weight(1f) gives the field whatever width the two buttons leave in the row.
        OutlinedTextField(
            value = state.textEditorState.text,
            onValueChange = { state.textEditorState.text = it },
            modifier = Modifier.weight(1f),
            placeholder = { Text(stringResource(R.string.messages_composer_placeholder)) },
        )
        TextButton(onClick = { state.eventSink(MessageComposerEvent.SendMessage) }) { Text(stringResource(R.string.messages_send)) }
    }
}

/**
 * The attachment sources: the Weke ones (event, AI image, contact). The location and poll
 * sources' callbacks are handed in for the screens that share them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AttachmentsBottomSheet(
    state: MessageComposerState,
    onSendLocationClick: () -> Unit,
    onCreatePollClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Swiping the sheet away or tapping outside it calls onDismissRequest, which sends
    // DismissAttachmentMenu.
    ModalBottomSheet(onDismissRequest = { state.eventSink(MessageComposerEvent.DismissAttachmentMenu) }, modifier = modifier) {
        // fillMaxWidth makes the whole width of each item tappable, not just its text.
        ListItem(
            headlineContent = { Text(stringResource(R.string.messages_attachment_event)) },
            modifier = Modifier.fillMaxWidth()
                .clickable { state.eventSink(`MessageComposerEvent$PickAttachmentSource$Event`) },
        )
        ListItem(
            headlineContent = { Text(stringResource(R.string.messages_attachment_ai_image)) },
            modifier = Modifier.fillMaxWidth().clickable { state.eventSink(`MessageComposerEvent$PickAttachmentSource$AiImage`) },
        )
        // padding comes before clickable, so the 24 dp bottom margin lies outside this item's
        // click area.
        ListItem(
            headlineContent = { Text(stringResource(R.string.messages_attachment_contact)) },
            modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp)
                .clickable { state.eventSink(`MessageComposerEvent$PickAttachmentSource$Contact`) },
        )
    }
}
