package io.element.android.features.home.impl

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.features.home.impl.weke.WekeCallsState
import io.element.android.features.home.impl.weke.WekeCallsTabView
import io.element.android.libraries.designsystem.theme.components.Text

/** Home: the signed-in user, then the calls tab. */
@Composable
fun HomeView(
    userId: String,
    callsState: WekeCallsState,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxSize()) {
        Text(
            text = userId,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            color = ElementTheme.colors.textPrimary,
            style = ElementTheme.typography.fontHeadingMdBold,
        )
        WekeCallsTabView(state = callsState, modifier = Modifier.weight(1f), contentPadding = PaddingValues(0.dp))
    }
}
