package io.element.android.libraries.textcomposer.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** The plain-text composer's text and focus. */
class MarkdownTextEditorState(initialText: String?, initialFocus: Boolean) {
    var text by mutableStateOf(initialText.orEmpty())
    var hasFocus by mutableStateOf(initialFocus)
}
