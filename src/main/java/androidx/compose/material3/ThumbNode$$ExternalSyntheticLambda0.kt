/*
 * Runs one of five bodies chosen by `$r8$classId`, each using the float `f$2` and two captured
 * objects. The bodies place a thumb, step an animation toward zero each frame, feed an animation
 * into a scroll, draw a rotated image over content, or set a sheet's drag anchors. The two
 * secondary constructors fix the id and reorder their arguments into the fields. `f$2` plays a
 * different part in each branch: a fallback offset, a time scale, a scroll target, a horizontal
 * shift or a full height.
 */
package androidx.compose.material3

import androidx.biometric.BiometricManager
import androidx.camera.view.`PreviewView$1`
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.DraggableAnchorsConfig
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.pager.`PagerScrollScopeKt$LazyLayoutScrollScope$1`
import androidx.compose.runtime.composer.gapbuffer.changelist.ChangeList
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.unit.IntSize
import com.posthog.`PostHog$$ExternalSyntheticOutline0`
import kotlin.jvm.internal.Ref

// Shared by several lambdas; `$r8$classId` selects the body that runs.
class `ThumbNode$$ExternalSyntheticLambda0`(
    @JvmField val `f$2`: Float,
    @JvmField val `f$0`: Any?,
    @JvmField val `f$1`: Any?,
    @JvmField val `$r8$classId`: Int
) : Function1<Any?, Unit> {
    constructor(state: UpdatableAnimationState, fraction: Float, function: Function1<*, *>) : this(fraction, state, function, 1)

    constructor(placeable: Placeable, thumbNode: ThumbNode, fraction: Float) : this(fraction, placeable, thumbNode, 0)

    override fun invoke(arg: Any?) {
        val fraction = `f$2`
        when (`$r8$classId`) {
            0 -> {
                val placeable = `f$0` as Placeable
                val thumbNode = `f$1` as ThumbNode
                val scope = arg as Placeable.PlacementScope
                val animatable = thumbNode.offsetAnim
                // Uses the animated offset when offsetAnim exists and otherwise the fixed
                // fraction; toInt truncates, so 12.7 places at 12, and placeRelative mirrors x in
                // right-to-left layouts.
                val offsetDp = if (animatable != null) (animatable.value as Number).toFloat() else fraction
                scope.placeRelative(placeable, offsetDp.toInt(), 0)
            }

            1 -> {
                val state = `f$0` as UpdatableAnimationState
                val dragging = `f$1` as Function1<Float, Unit>
                val frameTimeNanos = arg as Long

                // Long.MIN_VALUE marks that no frame has run yet, so the first frame counts zero
                // elapsed time instead of a huge difference.
                if (state.lastFrameTime == Long.MIN_VALUE) state.lastFrameTime = frameTimeNanos

                // A fraction of 0 jumps to the spec's full duration, ending at the zero target at
                // once; otherwise elapsed time is divided by it, so 16 ms at 0.5 plays as 32 ms.
                val playtime =
                    if (fraction == 0.0f) state.vectorizedSpec.getDurationNanos(
                        AnimationVector1D(state.value),
                        UpdatableAnimationState.ZeroVector,
                        state.lastVelocity
                    ) else ChangeList.roundToLong((frameTimeNanos - state.lastFrameTime) / fraction)

                val value = (state.vectorizedSpec.getValueFromNanos(
                    playtime,
                    AnimationVector1D(state.value),
                    UpdatableAnimationState.ZeroVector,
                    state.lastVelocity
                ) as AnimationVector1D).value

                state.lastVelocity = state.vectorizedSpec.getVelocityFromNanos(
                    playtime,
                    AnimationVector1D(state.value),
                    UpdatableAnimationState.ZeroVector,
                    state.lastVelocity
                ) as AnimationVector1D

                // Updated only after playtime is computed, so the next frame measures its elapsed
                // time from this one.
                state.lastFrameTime = frameTimeNanos

                // Old value minus new, read before state.value is overwritten; going from 10 to 7
                // passes 3 to the callback.
                val dragScaledDelta = state.value - value

                state.value = value

                dragging.invoke(dragScaledDelta)
            }

            2 -> {
                val ref = `f$0` as Ref.FloatRef
                val scrollScope: ScrollScope = `f$1` as `PagerScrollScopeKt$LazyLayoutScrollScope$1`
                val animationScope = arg as AnimationScope<*, *>
                // Caps the animated value at the target in the target's direction: a target of 100
                // with a value of 105 gives 100, and a target of 0 gives 0.
                val max = if (fraction > 0.0f) {
                    val current = (animationScope.value as Number).toFloat()
                    if (current > fraction) fraction else current
                } else if (fraction < 0.0f) {
                    val current = (animationScope.value as Number).toFloat()
                    if (current < fraction) fraction else current
                } else 0.0f

                // Scrolls by what is new since the last frame and cancels when the scroll consumes
                // less than asked or the value was capped. With ref 80 and max 100 it asks for 20
                // and still cancels when all 20 is used, since 100 differs from 105.
                if (max - ref.element != scrollScope.scrollBy(max - ref.element) || max != (animationScope.value as Number).toFloat()) animationScope.cancelAnimation()

                // Adds the full requested step rather than what scrollBy consumed, so ref ends
                // equal to max.
                ref.element += max - ref.element
            }

            3 -> {
                val bitmap = `f$0` as AndroidImageBitmap
                val blendModeColorFilter = `f$1` as BlendModeColorFilter
                val drawScope = arg as LayoutNodeDrawScope
                // Content is drawn first so the image, shifted by fraction along x and turned 45
                // degrees, lies over it.
                drawScope.drawContent()
                val drawContext: BiometricManager = drawScope.canvasDrawScope.drawContext
                val drawContextSize = drawContext.getSize_NH_jbRc()
                drawContext.canvas.save()
                try {
                    val injector = drawContext.mInjector as `PreviewView$1`
                    injector.translate(fraction, 0f)
                    injector.rotate_Uv8p0NA(0L, 45.0f)
                    DrawScope.`drawImage_gbVJVH8$default`(
                        drawScope,
                        bitmap,
                        blendModeColorFilter,
                        46
                    )
                } finally {
                    `PostHog$$ExternalSyntheticOutline0`.m(drawContext, drawContextSize)
                }
            }

            else -> {
                val size = `f$0` as IntSize
                val sheetState = `f$1` as SheetState
                val draggableAnchors = arg as DraggableAnchorsConfig<SheetValue>
                // With fraction 1000, a height of 800 gives anchors at 1000, 500 and 200; a height
                // of 300 gives no half anchor and Expanded at 700; a height of 1200 puts Expanded
                // at 0; a height of 0 leaves only Hidden.
                draggableAnchors.at(SheetValue.Hidden, fraction)
                // The low 32 bits of the packed IntSize hold the height.
                val sheetHeight = (size.packedValue and 0xFFFFFFFFL).toInt().toFloat()
                val halfway = fraction / 2
                if (sheetHeight > halfway && !sheetState.skipPartiallyExpanded) draggableAnchors.at(SheetValue.PartiallyExpanded, halfway)

                val height = (size.packedValue and 0xFFFFFFFFL).toInt()
                if (height != 0) draggableAnchors.at(
                    SheetValue.Expanded,
                    maxOf(0.0f, fraction - height)
                )
            }
        }
    }
}
