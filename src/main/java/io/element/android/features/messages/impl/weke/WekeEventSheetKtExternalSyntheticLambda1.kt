/*
 * One Function1 that writes into a single MutableState, with classId picking which body runs. Most
 * branches store the argument as a String, Boolean, RoomAddressValidity or TextLayoutResult,
 * record whether an image load succeeded, wrap a Throwable in AsyncAction.Failure, or flip a
 * stored Boolean. Branch 10 treats the state as a callback, and branch 13 returns a dispose
 * handle. Each branch casts to the type it expects, so a mismatched argument or state value
 * throws.
 */
package io.element.android.features.messages.impl.weke

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.text.TextLayoutResult
import coil3.compose.AsyncImagePainter
import io.element.android.features.rageshake.api.screenshot.ImageResult
import io.element.android.libraries.architecture.AsyncAction
import io.element.android.libraries.matrix.ui.room.address.RoomAddressValidity
import me.saket.telephoto.subsamplingimage.`SubSamplingImageStateKt$createImageRegionDecoder$2$1$invoke$$inlined$onDispose$1`

class WekeEventSheetKtExternalSyntheticLambda1(
    val state: MutableState<Any?>,
    // Selects which of the merged lambda bodies this instance runs
    val classId: Int,
) : Function1<Any?, Any?> {

    override fun invoke(argument: Any?): Any? {
        when (classId) {
            0 -> state.value = argument as String
            // True only for the Success state; loading, error and empty states, and null, all
            // store false.
            1 -> state.value = argument is AsyncImagePainter.State.Success
            2 -> state.value = false
            3 -> state.value = argument as String
            4 -> state.value = argument as String
            // Branches 5 to 8 all wrap the error in AsyncAction.Failure, so an observer sees the
            // action as failed.
            5 -> state.value = AsyncAction.Failure(argument as Throwable)
            6 -> state.value = AsyncAction.Failure(argument as Throwable)
            7 -> state.value = AsyncAction.Failure(argument as Throwable)
            8 -> state.value = AsyncAction.Failure(argument as Throwable)
            9 -> state.value = argument as String
            10 -> {
                @Suppress("UNCHECKED_CAST")
                (state.value as (ImageResult) -> Any?).invoke(argument as ImageResult)
            }
            11 -> state.value = argument as RoomAddressValidity
            12 -> {
                val code = argument as String
                // Accepts at most six characters, all of them digits
                if (code.length <= 6) {
                    for (i in 0 until code.length) {
                        val ch = code[i]
                        // Anything outside '0' to '9' ends the call early without writing: "12a4"
                        // stops at 'a'. An empty string passes the loop and is stored.
                        if ('0' > ch || ch >= ':') {
                            return Unit
                        }
                    }
                    state.value = code
                }
            }
            // Unlike every other branch, this one returns a dispose handle built from this state
            // and writes nothing.
            13 -> return `SubSamplingImageStateKt$createImageRegionDecoder$2$1$invoke$$inlined$onDispose$1`(state, 1)
            14 -> state.value = argument as TextLayoutResult
            15 -> state.value = false
            16 -> state.value = argument as Boolean
            17 -> state.value = argument as Boolean
            18 -> state.value = (argument as FocusStateImpl).isFocused
            // Branches 19 to 26 require the state to already hold a non-null Boolean, or the cast
            // throws.
            19 -> state.value = !(state.value as Boolean)
            20 -> state.value = !(state.value as Boolean)
            21 -> state.value = !(state.value as Boolean)
            22 -> state.value = !(state.value as Boolean)
            23 -> state.value = !(state.value as Boolean)
            24 -> state.value = !(state.value as Boolean)
            25 -> state.value = !(state.value as Boolean)
            26 -> state.value = !(state.value as Boolean)
            27 -> state.value = argument is AsyncImagePainter.State.Success
            28 -> state.value = argument is AsyncImagePainter.State.Success
            else -> state.value = argument as Boolean
        }
        return Unit
    }
}
