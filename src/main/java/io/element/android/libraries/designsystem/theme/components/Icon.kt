/*
 * Wraps material3's Icon with the same four parameters. The tint defaults to the LocalContentColor
 * in effect where the icon is drawn.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's icon, over material3's. */
@Composable
fun Icon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) {
    // Each argument is passed through as given; a null contentDescription leaves the icon without
    // a spoken label.
    androidx.compose.material3.Icon(imageVector = imageVector, contentDescription = contentDescription, modifier = modifier, tint = tint)
}
