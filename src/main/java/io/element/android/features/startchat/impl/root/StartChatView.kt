/*
 * Draws the start-chat screen from the query, its change callback and the search state the caller
 * gives. The screen is a single-line search field, then exactly one of these: nothing, a spinner,
 * a no-results text, or a list of accounts. Each account row shows the display name when there is
 * one, always shows the user id, and adds a note when the result is unresolved.
 */
package io.element.android.features.startchat.impl.root

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weke.chat.R
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.usersearch.api.UserSearchResult
import io.element.android.libraries.usersearch.api.UserSearchResultState

/** Start a chat: the search field and the accounts found for it. */
@Composable
fun StartChatView(
    query: String,
    onQueryChange: (String) -> Unit,
    searchState: UserSearchResultState?,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxSize().padding(16.dp)) {
        OutlinedTextField(
            value = query,
            onValueChange = onQueryChange,
            label = { Text(stringResource(R.string.screen_start_chat_search)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        // The order matters. Null is checked first, so the later branches can read the state
        // through a smart cast. isSearching comes before the results check, so a search still
        // running shows the spinner even when results are already present.
        when {
            searchState == null -> Unit
            // align is available because this sits in Column's scope; it centres the spinner
            // horizontally.
            searchState.isSearching -> CircularProgressIndicator(modifier = Modifier.padding(16.dp).align(Alignment.CenterHorizontally))
            searchState.results.isEmpty() -> Text(
                text = stringResource(R.string.screen_start_chat_no_results),
                modifier = Modifier.padding(vertical = 16.dp),
                color = ElementTheme.colors.textSecondary,
            )
            else -> LazyColumn {
                // No key is given, so rows are identified by their position in the results.
                items(searchState.results) { UserResultRow(it) }
            }
        }
    }
}

/** One account: its name where its profile has one, its id, and the mark of an id without a profile. */
@Composable
private fun UserResultRow(result: UserSearchResult) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        // A null display name leaves out this line, but the id line below always shows.
        result.matrixUser.displayName?.let {
            Text(text = it, color = ElementTheme.colors.textPrimary, style = ElementTheme.typography.fontHeadingMdBold)
        }
        Text(text = result.matrixUser.userId.value, color = ElementTheme.colors.textPrimary, style = ElementTheme.typography.fontBodyMdRegular)
        if (result.isUnresolved) {
            Text(text = stringResource(R.string.screen_start_chat_unresolved), color = ElementTheme.colors.textSecondary)
        }
    }
}
