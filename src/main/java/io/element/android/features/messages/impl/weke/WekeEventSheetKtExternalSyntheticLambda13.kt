/*
 * Draws one of two sheets with the state and modifier this class captured. ClassId 0 calls
 * WekeEventSheet and any other value calls WekeAiImageSheet, each with the composer cast from the
 * first argument.
 */
package io.element.android.features.messages.impl.weke

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import io.element.android.features.messages.impl.messagecomposer.MessageComposerState

class WekeEventSheetKtExternalSyntheticLambda13(
    val state: MessageComposerState,
    val modifier: Modifier,
    flags: Int,
    // Selects which of the merged lambda bodies this instance runs
    val classId: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as GapComposer
        when (classId) {
            // Both calls pass updateChangedFlags(1) as the last argument.
            0 -> WekeEventSheet(state, modifier, composer, updateChangedFlags(1))
            else -> WekeAiImageSheet(state, modifier, composer, updateChangedFlags(1))
        }
        return Unit
    }
}
