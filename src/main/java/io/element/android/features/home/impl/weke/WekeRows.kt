/*
 * Provides two row layouts. The call row shows the entry's name and formatted time and leaves its
 * trailing slot to the caller. The update row is a clickable single line of text.
 */
package io.element.android.features.home.impl.weke

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.features.call.api.weke.WekeCallDirection
import io.element.android.libraries.designsystem.theme.components.Text
import java.text.DateFormat
import java.util.Date

/** One call of the calls tab: its name and time; [trailingContent] gets whether the call was missed. */
@Composable
fun WekeCallRow(
    entry: WekeCallUiModel,
    formatter: DateFormat,
    trailingContent: @Composable (Boolean) -> Unit,
) {
    // A call counts as missed only if it was incoming and unanswered, so an unanswered outgoing
    // call gives the slot false.
    val missed = entry.direction == WekeCallDirection.Incoming && !entry.answered
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = entry.name, color = ElementTheme.colors.textPrimary, style = ElementTheme.typography.fontBodyMdRegular)
            // The timestamp is read as milliseconds since the epoch by Date, and the caller's
            // formatter decides the text.
            Text(text = formatter.format(Date(entry.timestamp)), color = ElementTheme.colors.textSecondary, style = ElementTheme.typography.fontBodyMdRegular)
        }
        // The slot follows the weighted column, so it keeps its own width at the row's end.
        trailingContent(missed)
    }
}

/** One row of the updates tab. */
@Composable
fun WekeUpdateRow(
    update: WekeUpdateUiModel,
    onClick: () -> Unit,
) {
    // Padding is applied after clickable, so the padded area is part of the click target and the
    // whole row responds to taps.
    Text(
        text = update.name,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        color = ElementTheme.colors.textPrimary,
        style = ElementTheme.typography.fontBodyMdRegular,
    )
}
