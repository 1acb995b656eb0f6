package io.element.android.features.messages.impl.weke

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weke.chat.R
import io.element.android.compound.theme.ElementTheme
import io.element.android.features.messages.impl.messagecomposer.MessageComposerEvent
import io.element.android.features.messages.impl.messagecomposer.MessageComposerState
import io.element.android.libraries.designsystem.theme.components.Text

/** The picked contact's card, to send into the room; Cancel, or closing the sheet, sends nothing. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WekeContactCardSheet(state: MessageComposerState, card: WekeContactCardState, modifier: Modifier = Modifier) {
    ModalBottomSheet(onDismissRequest = { state.eventSink(MessageComposerEvent.DismissContactCard) }, modifier = modifier) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            WekeContactCard(card)
            Row {
                TextButton(onClick = { state.eventSink(MessageComposerEvent.DismissContactCard) }) { Text(stringResource(R.string.weke_event_dismiss)) }
                TextButton(onClick = { state.eventSink(MessageComposerEvent.SendContactCard) }) { Text(stringResource(R.string.weke_contact_send)) }
            }
        }
    }
}

/** A contact card: the name, the numbers and, where one belongs to a Weke account, that account. */
@Composable
fun WekeContactCard(card: WekeContactCardState, modifier: Modifier = Modifier) {
    Column(modifier) {
        Text(card.contact.name, color = ElementTheme.colors.textPrimary, style = ElementTheme.typography.fontHeadingMdBold)
        card.contact.phones.forEach { Text(it, color = ElementTheme.colors.textSecondary) }
        card.resolvedUser?.let { user ->
            Text(stringResource(R.string.weke_contact_on_weke, user.displayName ?: user.userId.value), color = ElementTheme.colors.textPrimary)
        }
    }
}
