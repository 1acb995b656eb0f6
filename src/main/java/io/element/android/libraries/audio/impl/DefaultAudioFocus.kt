/*
 * Keeps the context it is built with in a private property.
 */
package io.element.android.libraries.audio.impl

import android.content.Context

class DefaultAudioFocus(private val context: Context) {
    /**
     * MetroFactory names the merged factory, whose else branch builds this class.
     */
    typealias MetroFactory = `DefaultAudioFocus$MetroFactory`
}
