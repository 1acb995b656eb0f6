package io.element.android.wysiwyg

import android.net.Uri
import androidx.compose.ui.unit.IntSize
import io.element.android.libraries.textcomposer.model.VoiceMessagePlayerEvent

/**
 * Adapts a value before passing it to function. Each classId converts arg in its own way, and the
 * result of function is discarded in favour of Unit.
 */
class EditorEditTextExternalSyntheticLambda5(
    val classId: Int,
    val function: (Any?) -> Any?,
) : (Any?) -> Any? {

    // Several one-argument lambdas share this class; classId selects which body runs.
    override fun invoke(arg: Any?): Any? {
        return when (classId) {
            0 -> {
                val uri = arg as Uri
                function.invoke(uri)
                Unit
            }
            1 -> {
                // Only the height of the size is forwarded.
                function.invoke((arg as IntSize).height)
                Unit
            }
            2 -> {
                val position = arg as Float
                function.invoke(VoiceMessagePlayerEvent.Seek(position))
                Unit
            }
            else -> {
                val uri = arg as Uri
                function.invoke(uri)
                Unit
            }
        }
    }
}
