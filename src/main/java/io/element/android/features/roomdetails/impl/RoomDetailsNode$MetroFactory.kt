package io.element.android.features.roomdetails.impl

import dev.zacsweers.metro.Provider

// Holds the providers of RoomDetailsNode's dependencies, in the node's parameter order.
class `RoomDetailsNode$MetroFactory`(
    @JvmField val presenterFactory: Provider<*>,
    @JvmField val room: Provider<*>,
    @JvmField val analyticsService: Provider<*>,
    @JvmField val leaveRoomRenderer: Provider<*>,
)
