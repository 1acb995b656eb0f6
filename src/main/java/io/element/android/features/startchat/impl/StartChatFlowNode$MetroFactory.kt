package io.element.android.features.startchat.impl

import dev.zacsweers.metro.Provider

// Holds the provider of StartChatFlowNode's dependency; the node factories read it as a field.
class `StartChatFlowNode$MetroFactory`(
    @JvmField val createRoomEntryPoint: Provider<*>,
)
