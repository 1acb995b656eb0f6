package io.element.android.libraries.audio.impl

import android.content.Context
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.libraries.core.FieldPair

// Merged binding factory over one Context provider; classId picks the binding. Only the binding the
// class is named for is known here: id 1 is the room flow's writer (RootFlowNode_AssistedFactory id 5),
// every other id builds a DefaultAudioFocus.
class `DefaultAudioFocus$MetroFactory`(
    @JvmField val contextProvider: Provider<*>,
    @JvmField val classId: Int,
) : Factory<Any> {
    override fun invoke(): Any = when (classId) {
        1 -> FieldPair()
        else -> DefaultAudioFocus(contextProvider() as Context)
    }
}
