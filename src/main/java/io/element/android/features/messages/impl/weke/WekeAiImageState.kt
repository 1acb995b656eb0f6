/*
 * Models the AI image feature's states: hidden, idle, generating, failed, or previewing a
 * generated image held as a Uri.
 */
package io.element.android.features.messages.impl.weke

import android.net.Uri

sealed interface WekeAiImageState {
    data object Hidden : WekeAiImageState
    data object Idle : WekeAiImageState
    data class Preview(val uri: Uri) : WekeAiImageState
    data object Generating : WekeAiImageState
    data object Error : WekeAiImageState
}
