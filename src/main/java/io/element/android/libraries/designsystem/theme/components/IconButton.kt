/*
 * Wraps material3's IconButton, passing on the click handler, modifier and content.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's icon button, over material3's. */
@Composable
fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // No colors are given, so the button takes material3's defaults.
    androidx.compose.material3.IconButton(onClick = onClick, modifier = modifier, content = content)
}
