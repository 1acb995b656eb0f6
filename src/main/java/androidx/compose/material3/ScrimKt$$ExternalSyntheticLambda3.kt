/*
 * Runs one of five bodies chosen by `$r8$classId`, each using the packed Long in `f$0` and one
 * captured object in `f$1` whose type depends on the branch. Branches 0 and 3 draw rectangles in
 * the packed colour. Branch 1 moves a lazy-layout item by the gap between an animated offset and
 * the stored one. Branch 2 clips the node's content to a horizontal band, and the last branch
 * draws content with an optional circle over it.
 */
package androidx.compose.material3

import androidx.biometric.BiometricManager
import androidx.camera.view.`PreviewView$1`
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import com.posthog.`PostHog$$ExternalSyntheticOutline0`
import io.element.android.libraries.designsystem.components.button.`SuperButtonKt$SuperButton$shaderBrush$1$1`
import kotlin.ranges.coerceIn

// Shared by several lambdas; `$r8$classId` selects the body that runs.
class `ScrimKt$$ExternalSyntheticLambda3`(
    @JvmField val `$r8$classId`: Int,
    @JvmField val `f$0`: Long,
    @JvmField val `f$1`: Any?
) : Function1<Any?, Unit> {
    /**
     * Fixes the id at 1, so an instance built this way always takes the LazyLayoutItemAnimation
     * branch.
     */
    constructor(animation: LazyLayoutItemAnimation, packedOffset: Long) : this(1, packedOffset, animation)

    override fun invoke(arg: Any?) {
        val packedValue = `f$0`
        when (`$r8$classId`) {
            0 -> {
                val lambda = `f$1` as Function0<Number>
                val scope = arg as DrawScope
                // Alpha comes from the lambda on each draw and is clamped, so 1.4 draws opaque and
                // -0.2 draws nothing; mask 118 keeps this alpha as passed while topLeft, size and
                // the rest take defaults.
                val coerced = lambda.invoke().toFloat().coerceIn(0.0f, 1.0f)
                DrawScope.`drawRect_n_J9OG0$default`(scope, packedValue, 0L, 0L, coerced, null, 0, 118)
            }

            1 -> {
                val animation = `f$1` as LazyLayoutItemAnimation
                val anim = arg as Animatable<*, *>
                // The delta is the animated offset minus the stored offset, so a value of (10, 20)
                // against (4, 5) gives (6, 15); the change callback then lets the layer pick it
                // up.
                animation.setPlacementDelta__gyyYBs(IntOffset.minus_qkQi6aY((anim.value as IntOffset).packedValue, packedValue))
                animation.onLayerPropertyChanged.invoke()
            }

            2 -> {
                val paddingValues = `f$1` as PaddingValues
                val drawScope = arg as LayoutNodeDrawScope
                // The high 32 bits hold a float that widens the band and the low 32 bits hold its
                // height; a zero or negative width skips clipping and draws the content as is.
                val right = Float.fromBits((packedValue ushr 32).toInt())
                if (right > 0f) {
                    val paddingBetween = drawScope.toPx_0680j_4(4f)
                    val cacheParams = drawScope.canvasDrawScope
                    val left =
                        drawScope.toPx_0680j_4(paddingValues.calculateLeftPadding_u2uoSUM(drawScope.layoutDirection)) - paddingBetween
                    // With 1 px per dp, 16 px left padding and width 100: paddingBetween is 4,
                    // left is 12 and toX is 120, so LTR clips 12..120 and RTL on a 360 px canvas
                    // clips 240..348.
                    val toX = paddingBetween * 2 + (right + left)
                    val fromX = when (drawScope.layoutDirection) {
                        LayoutDirection.Rtl -> Float.fromBits((cacheParams.getSize_NH_jbRc() ushr 32).toInt()) - toX
                        else -> if (left < 0) 0f else left
                    }
                    val toX2 = when (drawScope.layoutDirection) {
                        LayoutDirection.Rtl -> Float.fromBits((cacheParams.getSize_NH_jbRc() ushr 32).toInt()) - if (left < 0) 0f else left
                        else -> toX
                    }
                    val stroke = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())
                    val fromY = -stroke / 2
                    val toY = stroke / 2
                    val drawContext: BiometricManager = cacheParams.drawContext
                    val contextSize = drawContext.getSize_NH_jbRc()
                    drawContext.canvas.save()
                    try {
                        (drawContext.mInjector as `PreviewView$1`).clipRect_N_I0leg(fromX, fromY, toX2, toY, 0)
                        drawScope.drawContent()
                    } finally {
                        `PostHog$$ExternalSyntheticOutline0`.m(drawContext, contextSize)
                    }
                } else drawScope.drawContent()
            }

            3 -> {
                val brush = `f$1` as `SuperButtonKt$SuperButton$shaderBrush$1$1`
                val scope = arg as DrawScope
                // Mask 126 also defaults alpha, so the colour goes down at full alpha before the
                // brush rectangle is laid over it at 0.04.
                DrawScope.`drawRect_n_J9OG0$default`(scope, packedValue, 0L, 0L, 0.0f, null, 0, 126)
                DrawScope.`drawRect_AsUm42w$default`(scope, brush, 0L, 0L, 0.04f, null, null, 0, 118)
            }

            else -> {
                val state: State<*> = `f$1` as MutableState<*>
                val scope = arg as LayoutNodeDrawScope
                // Content is drawn first so the circle, in the packed colour with an 8 dp radius,
                // sits on top; it appears only while the state is false.
                scope.drawContent()
                if (!(state.value as Boolean)) DrawScope.`drawCircle_VaOC9Bg$default`(scope, packedValue, scope.toPx_0680j_4(8f), 0L, null, 0, 124)
            }
        }
    }
}
