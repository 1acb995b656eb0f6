package io.element.android.libraries.dateformatter.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.libraries.textcomposer.mentions.MentionSpanUpdater

// Merged binding factory over four providers; classId picks the binding. Ids 1 and 3 have no
// binding here.
class `DateFormatterFull$MetroFactory`(
    @JvmField val first: Provider<*>,
    @JvmField val second: Provider<*>,
    @JvmField val third: Provider<*>,
    @JvmField val fourth: Provider<*>,
    @JvmField val classId: Int,
) : Factory<Any> {
    override fun invoke(): Any = when (classId) {
        // The messages flow's mention span updater (LogoutNode_AssistedFactory id 23).
        2 -> MentionSpanUpdater()
        else -> error("DateFormatterFull.MetroFactory: no binding wired for classId $classId")
    }
}
