/*
 * Declares the image source interface, with a sealed delegate type and a result pairing an
 * optional delegate and placeholder with a crossfade duration.
 */
package me.saket.telephoto.zoomable

import androidx.compose.ui.graphics.painter.Painter
import kotlin.time.Duration

interface ZoomableImageSource {

  internal sealed interface ImageDelegate

  internal data class ResolveResult(
    val delegate: ImageDelegate?,
    val crossfadeDuration: Duration,
    val placeholder: Painter?,
  )
}
