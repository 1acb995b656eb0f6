package io.element.android.services.toolbox.impl.systemclock

import dev.zacsweers.metro.internal.Factory
import io.element.android.services.toolbox.api.systemclock.SystemClock

class DefaultSystemClock : SystemClock {
    object MetroFactory : Factory<DefaultSystemClock> {
        override fun invoke(): DefaultSystemClock = DefaultSystemClock()
    }
}
