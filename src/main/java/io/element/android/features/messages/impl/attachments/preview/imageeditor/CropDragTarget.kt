package io.element.android.features.messages.impl.attachments.preview.imageeditor

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

/** What a drag on the image editor's crop rectangle moves: the whole rectangle, a corner or an edge. */
sealed interface CropDragTarget {
    data object Move : CropDragTarget

    enum class Corner : CropDragTarget { TopLeft, TopRight, BottomRight, BottomLeft }

    enum class Edge : CropDragTarget { Top, Right, Bottom, Left }
}

/** The crop rectangle as fractions (0 to 1) of the image's bounds. */
data class NormalizedCropRect(val left: Float, val top: Float, val right: Float, val bottom: Float)

/** Where [target]'s handle sits, in pixels from the top left of bounds of [size]. */
fun computeOffset(target: CropDragTarget, crop: NormalizedCropRect, size: Size): Offset {
    val left = crop.left * size.width
    val top = crop.top * size.height
    val right = crop.right * size.width
    val bottom = crop.bottom * size.height
    return when (target) {
        CropDragTarget.Move -> Offset((left + right) / 2, (top + bottom) / 2)
        CropDragTarget.Corner.TopLeft -> Offset(left, top)
        CropDragTarget.Corner.TopRight -> Offset(right, top)
        CropDragTarget.Corner.BottomRight -> Offset(right, bottom)
        CropDragTarget.Corner.BottomLeft -> Offset(left, bottom)
        CropDragTarget.Edge.Top -> Offset((left + right) / 2, top)
        CropDragTarget.Edge.Right -> Offset(right, (top + bottom) / 2)
        CropDragTarget.Edge.Bottom -> Offset((left + right) / 2, bottom)
        CropDragTarget.Edge.Left -> Offset(left, (top + bottom) / 2)
    }
}
