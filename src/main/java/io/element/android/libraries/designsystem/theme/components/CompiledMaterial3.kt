// material3's members that compiled-form callers (WekeEventSheetKtExternalSyntheticLambda12) name by
// their compiled shape, with the composer as an argument: each reaches the real one.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package io.element.android.libraries.designsystem.theme.components

import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.TimePickerLayoutType
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.material3.tokens.ShapeKeyTokens
import androidx.compose.material3.value
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier

private val timePicker: @Composable (TimePickerState, Int) -> Unit = { state, layoutType ->
    when (layoutType) {
        0 -> TimePicker(state, layoutType = TimePickerLayoutType.Horizontal)
        1 -> TimePicker(state, layoutType = TimePickerLayoutType.Vertical)
        else -> TimePicker(state)
    }
}

/**
 * material3's TimePicker in its compiled shape: [layoutType] (0 horizontal, 1 vertical) counts
 * unless [default]'s layout bit (8) says it was left out.
 */
fun TimePicker_mT9BvqQ(layoutType: Int, changed: Int, default: Int, modifier: Modifier?, state: TimePickerState, composer: Composer, colors: TimePickerColors?) {
    (timePicker as ComposableLambda).invoke(state, if (default and 8 != 0) -1 else layoutType, composer, changed)
}

private val tokenValue: @Composable (Any) -> Any = { token ->
    when (token) {
        is ShapeKeyTokens -> token.value
        is ColorSchemeKeyTokens -> token.value
        else -> error("no value for $token")
    }
}

/** The theme's value of a material3 shape or colour token. */
fun getValue(token: Any, composer: Composer): Any = (tokenValue as (Any, Composer, Int) -> Any)(token, composer, 0)

/** rememberComposableLambda in its compiled shape, with the composer last. */
fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer): ComposableLambda =
    composableLambda(composer, key, tracked, block)
