package io.element.android.features.messages.impl.timeline.components.event

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.features.messages.impl.timeline.model.TimelineItemReactions
import io.element.android.features.messages.impl.timeline.model.event.TimelineItemWekeEventContent
import io.element.android.features.messages.impl.weke.WekeEvent
import io.element.android.libraries.designsystem.theme.components.Text
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone

/** A Weke event's row: its title, its start time and, when it has one, its location. */
@Composable
fun TimelineItemWekeEventView(
    content: TimelineItemWekeEventContent,
    reactions: TimelineItemReactions,
    onContentClick: (Any?) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.padding(vertical = 4.dp)) {
        Text(content.event.title, color = ElementTheme.colors.textPrimary, style = ElementTheme.typography.fontHeadingMdBold)
        Text(content.event.startTimeText(), color = ElementTheme.colors.textPrimary)
        content.event.location?.let { Text(it, color = ElementTheme.colors.textSecondary) }
    }
}

/** The start as the sender set it: in the sender's UTC offset when known, else in this device's zone. */
internal fun WekeEvent.startTimeText(): String {
    val format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
    val offset = senderOffsetSeconds ?: return format.format(Date(startMillis))
    format.timeZone = TimeZone.getTimeZone("UTC")
    return format.format(Date(startMillis + offset * 1000L))
}
