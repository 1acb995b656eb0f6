// DialogTokens is material3's own.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package io.element.android.features.messages.impl.weke

import io.element.android.libraries.designsystem.theme.components.TimePicker_mT9BvqQ
import androidx.compose.material3.TimePickerState
import io.element.android.libraries.designsystem.theme.components.getValue
import androidx.compose.material3.tokens.DialogTokens
import androidx.compose.runtime.GapComposer
import io.element.android.libraries.designsystem.theme.components.rememberComposableLambda
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.theme.components.AlertDialogContent_nnJ0DVA
import io.element.android.libraries.designsystem.theme.components.previews.`lambda$1672161108`
import io.element.android.libraries.designsystem.theme.components.previews.`lambda$1673995474`
import io.element.android.libraries.designsystem.theme.components.previews.`_lambda$_474405357`

/**
 * Draws one of three composable bodies around the same TimePickerState. Classes 0 and 1 render the
 * time picker, and any other classId renders a dialog. That dialog's content slot holds a new
 * instance of this class with classId 1, so the dialog and the picker share one state.
 */
class WekeEventSheetKtExternalSyntheticLambda12(
    // Selects which of the merged lambda bodies this instance runs
    val classId: Int,
    val state: TimePickerState,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        // Both arguments arrive untyped and are cast to the composer and its changed-flags Int;
        // arguments of any other type make these casts throw.
        val composer = o as GapComposer
        val changed = o1 as Int
        when (classId) {
            0 -> {
                // When shouldExecute returns false, nothing is emitted and the composer skips to
                // the end of this group instead.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TimePicker_mT9BvqQ(0, 0, 14, null, state, composer, null)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Differs from branch 0 only in the first and third Int arguments, 1 and 6
                    // against 0 and 14; the state passed in is the same.
                    TimePicker_mT9BvqQ(1, 0, 6, null, state, composer, null)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The title and button slots take the preview lambdas. Every shape and colour
                    // is read from material3 DialogTokens through the composer, except one colour,
                    // which comes from ElementTheme's textPrimary. The nested picker is wrapped by
                    // rememberComposableLambda under TIME_PICKER_KEY.
                    AlertDialogContent_nnJ0DVA(
                        `lambda$1673995474`,
                        `_lambda$_474405357`,
                        `lambda$1672161108`,
                        null,
                        rememberComposableLambda(
                            TIME_PICKER_KEY,
                            true,
                            WekeEventSheetKtExternalSyntheticLambda12(1, state),
                            composer
                        ),
                        getValue(DialogTokens.ContainerShape, composer),
                        getValue(DialogTokens.ContainerColor, composer),
                        ElementTheme.getColors(composer).textPrimary,
                        getValue(DialogTokens.IconColor, composer),
                        getValue(DialogTokens.HeadlineColor, composer),
                        getValue(DialogTokens.SupportingTextColor, composer),
                        false,
                        composer,
                        28086,
                        0,
                        4096
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch ends here, so the result is always Unit.
        return Unit
    }
}
