package io.element.android.libraries.audio.impl

import android.content.Context
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.joinroom.impl.di.DefaultForgetRoom
import io.element.android.libraries.core.FieldPair
import io.element.android.wysiwyg.utils.AndroidResourcesHelper

// Merged binding factory over one Context provider; classId picks the binding. Only the binding the
// class is named for is known here: id 1 is the room flow's writer (RootFlowNode_AssistedFactory id 5),
// every other id builds a DefaultAudioFocus.
class `DefaultAudioFocus$MetroFactory`(
    @JvmField val contextProvider: Provider<*>,
    @JvmField val classId: Int,
) : Factory<Any> {
    override fun invoke(): Any = when (classId) {
        1 -> FieldPair()
        // The joined room flow's forget action (RootFlowNode_AssistedFactory id 6) and the messages
        // flow's resources helper (LogoutNode_AssistedFactory id 23).
        2 -> DefaultForgetRoom()
        3 -> AndroidResourcesHelper()
        else -> DefaultAudioFocus(contextProvider() as Context)
    }
}
