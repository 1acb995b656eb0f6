/*
 * Builds initial values on demand, with classId choosing what is returned. The results are fresh
 * mutable states holding an empty string, false or null; an Int state starting at -1; the shared
 * TextDisplay.Pill instance; or an empty TimelineItemPresenterFactories. Several ids just return
 * Unit, and each call of a state branch creates a new state object.
 */
package io.element.android.features.messages.impl.weke

import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.mutableStateOf
import io.element.android.features.messages.impl.timeline.di.TimelineItemPresenterFactories
import io.element.android.wysiwyg.display.TextDisplay

class WekeEventSheetKtExternalSyntheticLambda14(
    // Selects which of the merged lambda bodies this instance runs
    val classId: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (classId) {
            0 -> mutableStateOf("")
            1 -> Unit
            2 -> TextDisplay.Pill.`INSTANCE$1`
            3, 4, 5, 6, 7 -> Unit
            8 -> mutableStateOf(false)
            9 -> ParcelableSnapshotMutableIntState(-1)
            10 -> mutableStateOf("")
            11 -> mutableStateOf(false)
            12, 13, 14 -> Unit
            15 -> mutableStateOf<Any?>(null)
            16 -> mutableStateOf<Any?>(null)
            17, 18 -> Unit
            19 -> mutableStateOf(false)
            20 -> mutableStateOf(false)
            21, 22, 23, 24, 25 -> Unit
            26 -> TimelineItemPresenterFactories(emptyMap())
            27 -> mutableStateOf("")
            28 -> mutableStateOf("")
            else -> mutableStateOf<Any?>(null)
        }
    }
}
