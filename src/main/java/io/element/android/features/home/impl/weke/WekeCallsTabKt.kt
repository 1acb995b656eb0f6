/*
 * Renders the content of two home tabs. The calls tab marks missed calls seen, then shows either a
 * placeholder or a list of call entries, each with voice and video call-back buttons. Those
 * buttons report back only through the state's eventSink. All rows share one date-time formatter
 * that is created once per composition. The updates tab is a plain list that passes each clicked
 * update to the caller.
 */
@file:JvmName("WekeCallsTabKt")

package io.element.android.features.home.impl.weke

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.weke.chat.R
import io.element.android.compound.theme.ElementTheme
import io.element.android.compound.tokens.generated.CompoundIcons
import io.element.android.libraries.designsystem.theme.components.Icon
import io.element.android.libraries.designsystem.theme.components.IconButton
import io.element.android.libraries.designsystem.theme.components.Text
import java.text.DateFormat

@Composable
fun WekeCallsTabView(
    state: WekeCallsState,
    modifier: Modifier,
    contentPadding: PaddingValues,
) {
    // Unit as key runs this once each time the tab enters composition, not on every recomposition,
    // so showing the tab again marks the missed calls seen again.
    LaunchedEffect(Unit) { state.eventSink(WekeCallsEvent.MarkAllSeen) }
    // With no entries the placeholder is shown, and it gets only the modifier, so contentPadding
    // has no effect in this case.
    if (state.entries.isEmpty()) {
        WekeCallsPlaceholder(modifier = modifier)
    } else {
        // There are no keys, so the formatter is built once while this branch stays composed and
        // is reused by every row; SHORT for both date and time gives the short default-locale
        // form.
        val formatter = remember {
            DateFormat.getDateTimeInstance(
                DateFormat.SHORT,
                DateFormat.SHORT,
            )
        }
        LazyColumn(
            modifier = modifier,
            contentPadding = contentPadding,
        ) {
            // No key lambda is given, so rows are identified by their position in the list, not by
            // room.
            items(state.entries) { entry ->
                WekeCallRow(
                    entry = entry,
                    formatter = formatter,
                    trailingContent = { _: Boolean ->
                        // Call back buttons: the first one passes true, the second one false.
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Voice icon: sends Callback with this entry's roomId and true.
                            IconButton(
                                onClick = {
                                    state.eventSink(WekeCallsEvent.Callback(entry.roomId, true))
                                },
                            ) {
                                Icon(
                                    imageVector = CompoundIcons.VoiceCall(),
                                    contentDescription = null,
                                    tint = ElementTheme.colors.iconPrimary,
                                )
                            }
                            // Video icon: sends the same Callback with false, so the flag is the
                            // only thing that separates a video call-back from a voice one.
                            IconButton(
                                onClick = {
                                    state.eventSink(WekeCallsEvent.Callback(entry.roomId, false))
                                },
                            ) {
                                Icon(
                                    imageVector = CompoundIcons.VideoCall(),
                                    contentDescription = null,
                                    tint = ElementTheme.colors.iconPrimary,
                                )
                            }
                        }
                    },
                )
            }
        }
    }
}

@Composable
fun WekeCallsPlaceholder(
    modifier: Modifier,
) {
    // Supplies the calls-specific icon and strings, read from resources on each composition, to
    // the shared placeholder layout.
    WekeTabPlaceholder(
        icon = ImageVector.vectorResource(R.drawable.ic_compound_voice_call),
        title = stringResource(R.string.weke_tab_placeholder_calls_title),
        subtitle = stringResource(R.string.weke_tab_placeholder_calls_subtitle),
        modifier = modifier,
    )
}

@Composable
fun WekeTabPlaceholder(
    icon: ImageVector,
    title: String,
    subtitle: String,
    modifier: Modifier,
) {
    // fillMaxSize together with Center arrangement places the icon and texts in the middle of the
    // available space; the 32dp side padding keeps wrapped text away from the edges.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon is decorative and has no content description; the title and subtitle carry the
        // meaning.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = ElementTheme.colors.iconAccentPrimary,
        )
        Text(
            text = title,
            modifier = Modifier.padding(top = 16.dp),
            color = ElementTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = ElementTheme.typography.fontHeadingMdBold,
        )
        Text(
            text = subtitle,
            modifier = Modifier.padding(top = 8.dp),
            color = ElementTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = ElementTheme.typography.fontBodyMdRegular,
        )
    }
}

@Composable
fun WekeUpdatesTabView(
    state: WekeUpdatesState,
    onUpdateClick: (WekeUpdateUiModel) -> Unit,
    modifier: Modifier,
    contentPadding: PaddingValues,
) {
    // Unlike the calls tab, an empty update list shows no placeholder and nothing is marked seen;
    // the only interaction is the click callback, which receives the tapped update model.
    LazyColumn(
        modifier = modifier,
        contentPadding = contentPadding,
    ) {
        items(state.updates) { update ->
            WekeUpdateRow(
                update = update,
                onClick = { onUpdateClick(update) },
            )
        }
    }
}
