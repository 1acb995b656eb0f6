/*
 * Maps a touch offset to a crop drag target by measuring its distance to each handle of the
 * normalized crop rectangle laid into the bounds rectangle. The result is written to dragTarget
 * and the function returns Unit. The same object also serves as a dispose-effect factory, where
 * the argument is only cast to DisposableEffectScope.
 */
package io.element.android.features.login.impl.screens.wekeauth

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import io.element.android.features.messages.impl.attachments.preview.imageeditor.CropDragTarget
import io.element.android.features.messages.impl.attachments.preview.imageeditor.CropDragTarget.Corner
import io.element.android.features.messages.impl.attachments.preview.imageeditor.CropDragTarget.Edge
import io.element.android.features.messages.impl.attachments.preview.imageeditor.CropDragTarget.Move
import io.element.android.features.messages.impl.attachments.preview.imageeditor.NormalizedCropRect
import io.element.android.features.messages.impl.attachments.preview.imageeditor.computeOffset
import io.element.android.libraries.wekelink.InitiateStep
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

// classId 0 builds the screen's dispose handler (the four states are then the auth job, PIN waiter,
// retry waiter and move step); any other id picks the crop handle under the touched offset.
class WekeAuthPresenterLambda0(
    private val bounds: MutableState<*>,
    private val cropRect: MutableState<*>,
    private val touchRadius: MutableState<*>,
    private val dragTarget: MutableState<*>,
    private val classId: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? = when (classId) {
        0 -> {
            // The cast only checks the argument type; the scope is not used.
            argument as DisposableEffectScope
            WekeAuthDisposable(
                bounds as MutableState<Job?>,
                cropRect as MutableState<CompletableDeferred<WekePinSubmission>?>,
                touchRadius as MutableState<CompletableDeferred<Unit>?>,
                dragTarget as MutableState<InitiateStep?>,
            )
        }
        else -> {
            val position = argument as Offset
            val topLeft = (bounds.value as Rect).topLeft
            val crop = cropRect.value as NormalizedCropRect
            // Bounds supply the origin and size that the normalized crop values scale by. For
            // example, crop.left 0.25 on a 400-wide box at x 10 lies at 10 + 100 = 110.
            val size = Size((bounds.value as Rect).width, (bounds.value as Rect).height)
            val radius = (touchRadius.value as Number).toFloat()
            // mapOf keeps insertion order, so when several handles lie within the radius, Move
            // wins over corners and corners win over edges.
            val handles = mapOf(
                Move to computeOffset(Move, crop, size),
                Corner.TopLeft to computeOffset(Corner.TopLeft, crop, size),
                Corner.TopRight to computeOffset(Corner.TopRight, crop, size),
                Corner.BottomRight to computeOffset(Corner.BottomRight, crop, size),
                Corner.BottomLeft to computeOffset(Corner.BottomLeft, crop, size),
                Edge.Top to computeOffset(Edge.Top, crop, size),
                Edge.Right to computeOffset(Edge.Right, crop, size),
                Edge.Bottom to computeOffset(Edge.Bottom, crop, size),
                Edge.Left to computeOffset(Edge.Left, crop, size),
            )
            // Distance is measured between the touch and the handle offset shifted by the bounds'
            // top-left. With radius 24, a touch 20 px from a handle selects it.
            val target = handles.entries.firstOrNull { (it.value - position + topLeft).getDistance() <= radius }?.key
                ?: run {
                    // No handle in reach: a touch inside the crop area moves the whole rectangle.
                    val left = topLeft.x + size.width * crop.left
                    val top = topLeft.y + size.height * crop.top
                    val right = topLeft.x + size.width * crop.right
                    val bottom = topLeft.y + size.height * crop.bottom
                    // Both ranges are closed, so the crop border counts as inside; a touch outside
                    // yields null, meaning no drag.
                    if (position.x in left..right && position.y in top..bottom) Move else null
                }
            (dragTarget as MutableState<CropDragTarget?>).value = target
            Unit
        }
    }
}
