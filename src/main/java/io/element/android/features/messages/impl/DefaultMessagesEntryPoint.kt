package io.element.android.features.messages.impl

import dev.zacsweers.metro.internal.Factory

class DefaultMessagesEntryPoint {
    object MetroFactory : Factory<DefaultMessagesEntryPoint> {
        override fun invoke(): DefaultMessagesEntryPoint = DefaultMessagesEntryPoint()
    }
}
