package io.element.android.libraries.push.impl.test

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.libraries.architecture.PoolHolder

class `DefaultTestPush$MetroFactory`(
    @JvmField val delegate: Provider<*>,
    @JvmField val classId: Int,
) : Factory<Any> {
    override fun invoke(): Any = when (classId) {
        // The intent resolver's deep-link parser: the OAuth URL parser's binding handed on as it is.
        10 -> delegate()!!
        // The messages node's pool (LogoutNode_AssistedFactory id 24).
        11 -> PoolHolder()
        else -> error("DefaultTestPush.MetroFactory: no binding wired for classId $classId")
    }
}
