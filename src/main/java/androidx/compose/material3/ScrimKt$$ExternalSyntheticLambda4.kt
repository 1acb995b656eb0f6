/*
 * Holds the arguments of one Scrim_yrwZFoE call and makes that call again on the composer it is
 * given.
 */
package androidx.compose.material3

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class `ScrimKt$$ExternalSyntheticLambda4`(
    @JvmField val `f$0`: String,
    @JvmField val `f$1`: Modifier,
    @JvmField val `f$2`: () -> Unit,
    @JvmField val `f$3`: () -> Unit,
    @JvmField val `f$4`: Long,
    changed: Int
) : Function2<GapComposer, Int, Unit> {
    override operator fun invoke(composer: GapComposer, changed: Int) {
        // The fields go back in the order they were stored, so the call repeats the original
        // arguments.
        Scrim_yrwZFoE(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, composer, updateChangedFlags(0x1))
    }
}
