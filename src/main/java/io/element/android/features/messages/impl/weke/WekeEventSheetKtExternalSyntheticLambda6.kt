/*
 * Calls WekeEventSheet for classId 0 and WekeAiImageSheet for any other value. Each call passes
 * the captured MessageComposerState, the plain Modifier with nothing chained, and the composer
 * cast from the first argument.
 */
package io.element.android.features.messages.impl.weke

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import io.element.android.features.messages.impl.messagecomposer.MessageComposerState

class WekeEventSheetKtExternalSyntheticLambda6(
    val state: MessageComposerState,
    flags: Int,
    // Selects which of the merged lambda bodies this instance runs
    val classId: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as GapComposer
        when (classId) {
            0 -> WekeEventSheet(state, Modifier, composer, updateChangedFlags(1))
            else -> WekeAiImageSheet(state, Modifier, composer, updateChangedFlags(1))
        }
        return Unit
    }
}
