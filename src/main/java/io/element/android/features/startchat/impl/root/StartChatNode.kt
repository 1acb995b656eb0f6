/*
 * The start-chat screen node. It keeps the search text, passes it to the presenter on each
 * composition, and draws the result with StartChatView. Typing updates the text, and the next
 * composition searches for the new value.
 */
package io.element.android.features.startchat.impl.root

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.deeplink.impl.usecase.DefaultInviteFriendsUseCase
import io.element.android.services.analytics.api.AnalyticsService

class StartChatNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: StartChatPresenter,
    private val analyticsService: AnalyticsService,
    private val inviteFriendsUseCase: DefaultInviteFriendsUseCase,
) : Node(buildContext, plugins) {
    @Composable
    override fun View(modifier: Modifier) {
        // rememberSaveable keeps the query across configuration changes and saved-state restores;
        // it starts empty.
        var query by rememberSaveable { mutableStateOf("") }
        // A blank query gives a null search state, so only the search field shows.
        StartChatView(
            query = query,
            onQueryChange = { query = it },
            searchState = presenter.presentSearch(query),
            modifier = modifier,
        )
    }
}
