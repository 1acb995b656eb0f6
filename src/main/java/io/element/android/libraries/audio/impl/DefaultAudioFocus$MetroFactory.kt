package io.element.android.libraries.audio.impl

import android.content.Context
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

// Merged binding factory over one Context provider; classId picks the binding. Only the binding the
// class is named for is known here: every id builds a DefaultAudioFocus.
class `DefaultAudioFocus$MetroFactory`(
    @JvmField val contextProvider: Provider<*>,
    @JvmField val classId: Int,
) : Factory<Any> {
    override fun invoke(): Any = DefaultAudioFocus(contextProvider() as Context)
}
