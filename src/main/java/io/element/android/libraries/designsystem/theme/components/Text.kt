/*
 * Wraps material3's Text with a smaller set of parameters. The style defaults to LocalTextStyle
 * where the text is drawn.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/** The app's text, over material3's. */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    style: TextStyle = LocalTextStyle.current,
) {
    // Color.Unspecified lets material3 use the style's color, and LocalContentColor when the style
    // has none.
    androidx.compose.material3.Text(text = text, modifier = modifier, color = color, textAlign = textAlign, style = style)
}
