/*
 * Starts pointer handling built from `$onClick`, picked by `$r8$classId`. Id 0 detects taps
 * through a callback wrapping it. Any other id runs a per-gesture loop and first casts `$onClick`
 * to `CheckboxKt$$ExternalSyntheticLambda1`, so any other function type there throws
 * ClassCastException.
 */
package androidx.compose.material3

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.core.view.`ViewKt$allViews$1`
import io.element.android.libraries.designsystem.theme.components.`CheckboxKt$$ExternalSyntheticLambda1`

class `ScrimKt$Scrim$dismissModifier$1$1`(
    @JvmField val `$r8$classId`: Int,
    @JvmField val `$onClick`: Function0<*>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        when (`$r8$classId`) {
            0 -> detectTapGestures(null, null, `AppBarKt$$ExternalSyntheticLambda4`(5, `$onClick`))
            else -> awaitEachGesture(`ViewKt$allViews$1`(`$onClick` as `CheckboxKt$$ExternalSyntheticLambda1`, null, 5))
        }
    }
}
