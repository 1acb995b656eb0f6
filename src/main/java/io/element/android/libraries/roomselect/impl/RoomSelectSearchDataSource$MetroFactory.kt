package io.element.android.libraries.roomselect.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

// Merged binding factory: node factories read its two providers directly; invoke() has no
// binding.
class `RoomSelectSearchDataSource$MetroFactory`(
    @JvmField val roomListService: Provider<*>,
    @JvmField val coroutineDispatchers: Provider<*>,
) : Factory<Any> {
    override fun invoke(): Any = error("RoomSelectSearchDataSource.MetroFactory: no binding wired")
}
