// Stand-in: the maker's compound theme library is not fetched. Only the members the app's code
// uses of ElementTheme are written here, over the MaterialTheme that the activity sets.
package io.element.android.compound.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

object ElementTheme {
    val colors: Colors
        @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.let {
            Colors(
                textPrimary = it.onSurface,
                textSecondary = it.onSurfaceVariant,
                iconPrimary = it.onSurface,
                iconAccentPrimary = it.primary,
            )
        }

    val typography: Typography
        @Composable @ReadOnlyComposable get() = MaterialTheme.typography.let {
            Typography(
                fontHeadingMdBold = it.titleLarge.copy(fontWeight = FontWeight.Bold),
                fontBodyMdRegular = it.bodyMedium,
            )
        }

    /** [colors] for compiled-form callers, which hand in their composer. */
    @Suppress("UNCHECKED_CAST")
    fun getColors(composer: Composer): Colors = (colorsOf as (Composer, Int) -> Colors)(composer, 0)

    private val colorsOf: @Composable () -> Colors = { colors }

    /** The semantic colors the app's code reads. */
    class Colors(
        val textPrimary: Color,
        val textSecondary: Color,
        val iconPrimary: Color,
        val iconAccentPrimary: Color,
    )

    /** The text styles the app's code reads. */
    class Typography(
        val fontHeadingMdBold: TextStyle,
        val fontBodyMdRegular: TextStyle,
    )
}
