/*
 * Lays out home as a column: a header row with the user's id and two actions, then a tab row, then
 * the selected tab's content filling the rest. The view holds no tab state. The caller passes the
 * current HomeTab and receives each tap through onTabSelect, so the selection changes only when
 * the caller passes the new tab back. Chats and updates content come from the caller as slots,
 * while the calls tab is drawn here from callsState.
 */
package io.element.android.features.home.impl

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weke.chat.R
import io.element.android.compound.theme.ElementTheme
import io.element.android.features.home.impl.weke.WekeCallsState
import io.element.android.features.home.impl.weke.WekeCallsTabView
import io.element.android.libraries.designsystem.theme.components.Text

/** Home's tabs, in the order the tab row shows them. */
enum class HomeTab { Chats, Updates, Calls }

/** Home: the signed-in user with Settings and Start chat, then the tabs. */
@Composable
fun HomeView(
    userId: String,
    tab: HomeTab,
    onTabSelect: (HomeTab) -> Unit,
    callsState: WekeCallsState,
    unseenMissedCalls: Int,
    onSettingsClick: () -> Unit,
    onStartChatClick: () -> Unit,
    modifier: Modifier = Modifier,
    chatsTab: @Composable (Modifier) -> Unit = {},
    updatesTab: @Composable (Modifier) -> Unit = {},
) {
    Column(modifier = modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The weight lets the id take all width the two buttons leave, which pushes the
            // buttons to the row's end.
            Text(
                text = userId,
                modifier = Modifier.weight(1f).padding(horizontal = 16.dp, vertical = 12.dp),
                color = ElementTheme.colors.textPrimary,
                style = ElementTheme.typography.fontHeadingMdBold,
            )
            TextButton(onClick = onStartChatClick) { Text(stringResource(R.string.home_start_chat)) }
            TextButton(onClick = onSettingsClick) { Text(stringResource(R.string.home_settings)) }
        }
        // selectedTabIndex is the enum ordinal, so the Tab calls below must stay in HomeTab's
        // declaration order: Chats 0, Updates 1, Calls 2.
        TabRow(selectedTabIndex = tab.ordinal) {
            Tab(selected = tab == HomeTab.Chats, onClick = { onTabSelect(HomeTab.Chats) }, text = { Text(stringResource(R.string.home_tab_chats)) })
            Tab(selected = tab == HomeTab.Updates, onClick = { onTabSelect(HomeTab.Updates) }, text = { Text(stringResource(R.string.home_tab_updates)) })
            // The count goes into the label only when it is above zero. With 3, the formatted
            // string gets 3; with 0, the plain calls label is used.
            Tab(
                selected = tab == HomeTab.Calls,
                onClick = { onTabSelect(HomeTab.Calls) },
                text = {
                    Text(
                        if (unseenMissedCalls > 0) stringResource(R.string.home_tab_calls_unseen, unseenMissedCalls) else stringResource(R.string.home_tab_calls),
                    )
                },
            )
        }
        // The selected tab shares one weighted modifier, so it fills the height left under the
        // header and the tab row.
        val content = Modifier.weight(1f)
        when (tab) {
            HomeTab.Chats -> chatsTab(content)
            HomeTab.Updates -> updatesTab(content)
            HomeTab.Calls -> WekeCallsTabView(state = callsState, modifier = content, contentPadding = PaddingValues(0.dp))
        }
    }
}
