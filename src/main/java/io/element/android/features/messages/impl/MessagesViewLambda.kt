package io.element.android.features.messages.impl

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import coil3.util.MessagesView

// Restart lambda that re-invokes MessagesView with the captured arguments and updated change flags.
class MessagesViewLambda(
    private val state: MessagesState,
    private val arg1: () -> Unit,
    private val arg2: () -> Unit,
    private val arg3: (Any?, Any?) -> Unit,
    private val arg4: (Any?) -> Unit,
    private val arg5: (Any?, Any?) -> Unit,
    private val arg6: () -> Unit,
    private val arg7: () -> Unit,
    private val arg8: (Any?) -> Unit,
    private val arg9: () -> Unit,
    private val arg10: () -> Unit,
    private val modifier: Modifier,
    private val content: ComposableLambdaImpl,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, p1: Int) {
        // Setting the lowest bit forces MessagesView to run its body on restart instead of
        // skipping it; updateChangedFlags adjusts the captured flags for reuse in this new call.
        val composerChanged = updateChangedFlags(changedFlags or 1)
        // Default flags are not forced, so parameters originally left at their defaults stay
        // defaulted on restart.
        val composerChanged2 = updateChangedFlags(defaultFlags)
        // Arguments follow MessagesView's parameter order, with composer and both flag values
        // last.
        MessagesView(
            state,
            arg1,
            arg2,
            arg3,
            arg4,
            arg5,
            arg6,
            arg7,
            arg8,
            arg9,
            arg10,
            modifier,
            content,
            composer,
            composerChanged,
            composerChanged2,
        )
    }
}
