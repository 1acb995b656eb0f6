/*
 * Implements one function object whose `id` picks how an incoming value works with a shared
 * MutableState: storing a size, color or float, painting a gradient from the stored color, turning
 * a hue fraction into a color, or building a dispose handler. Each branch casts its argument to
 * the type it expects, so a value of another type throws ClassCastException.
 */
package me.saket.telephoto.zoomable

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntSize
import io.mhssn.colorpicker.data.ColorRange
import kotlin.math.roundToInt

// Shared state-updating lambda; `id` selects which update is applied.
internal class ZoomableImageStateUpdate(
  private val state: MutableState<Any?>,
  private val id: Int = 0,
) : (Any?) -> Any? {
  override fun invoke(value: Any?): Any? = when (id) {
    0 -> { // Stores the size as a float Size
      val intSize = value as IntSize
      state.value = Size(intSize.width.toFloat(), intSize.height.toFloat())
      Unit
    }
    1 -> { // Stores the color
      state.value = value as Color
      Unit
    }
    2 -> { // Stores the size
      state.value = value as IntSize
      Unit
    }
    3 -> { // White-to-color horizontally, overlaid with a transparent-to-black vertical fade
      val drawScope = value as DrawScope
      // This cast fails unless the shared state already holds a Color.
      val color = state.value as Color
      drawScope.drawRect(
        brush = Brush.horizontalGradient(listOf(Color.White, color))
      )
      // It is drawn second so the black fade lies over the hue gradient and darkens it toward the
      // bottom.
      drawScope.drawRect(
        brush = Brush.verticalGradient(listOf(Color.Transparent, Color.Black))
      )
      Unit
    }
    4 -> { // Hue fraction to a fully saturated color
      val hue = (value as Number).toFloat().toDouble()
      // This scales the hue to the 0..6 range, where the integer part is the section; for example,
      // a hue of 0.25 gives 1.5.
      val hRange = hue * 6f
      // Any hue of at least 5/6, including values above 1, falls into PurpleToRed.
      val (colorRange, section) = when {
        hue < (1 / 6f) -> ColorRange.RedToYellow to 0
        hue < (2 / 6f) -> ColorRange.YellowToGreen to 1
        hue < (3 / 6f) -> ColorRange.GreenToCyan to 2
        hue < (4 / 6f) -> ColorRange.CyanToBlue to 3
        hue < (5 / 6f) -> ColorRange.BlueToPurple to 4
        else -> ColorRange.PurpleToRed to 5
      }
      // This is the fraction within the section: 1.5 minus section 1 gives 0.5.
      val progress = hRange - section
      val selected = when (colorRange) {
        ColorRange.RedToYellow -> { Triple(255 * 1, (255 * progress).roundToInt(), 255 * 0) }
        // With progress 0.5, red is round(127.5), which is 128, green is 255 and blue is 0.
        ColorRange.YellowToGreen -> { Triple((255 * (1 - progress)).roundToInt(), 255 * 1, 255 * 0) }
        ColorRange.GreenToCyan -> { Triple(255 * 0, 255 * 1, (255 * progress).roundToInt()) }
        ColorRange.CyanToBlue -> { Triple(255 * 0, (255 * (1 - progress)).roundToInt(), 255 * 1) }
        ColorRange.BlueToPurple -> { Triple((255 * progress).roundToInt(), 255 * 0, 255 * 1) }
        ColorRange.PurpleToRed -> { Triple(255 * 1, 255 * 0, (255 * (1 - progress)).roundToInt()) }
      }
      state.value = Color(selected.first, selected.second, selected.third)
      Unit
    }
    5 -> { // Stores the float value
      state.value = (value as Number).toFloat()
      Unit
    }
    6 -> { // Stores the size
      state.value = value as IntSize
      Unit
    }
    else -> { // Dispose handler for the state
      value as DisposableEffectScope
      // The scope is only cast; the result is the OnDisposeEffect built around the state.
      OnDisposeEffect(state)
    }
  }
}
