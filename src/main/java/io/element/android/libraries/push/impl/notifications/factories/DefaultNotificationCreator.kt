/*
 * Pairs an empty class with a Metro factory whose invoke() builds a new instance on every call,
 * with nothing cached.
 */
package io.element.android.libraries.push.impl.notifications.factories

import dev.zacsweers.metro.internal.Factory

class DefaultNotificationCreator {
    class MetroFactory : Factory<DefaultNotificationCreator> {
        override fun invoke(): DefaultNotificationCreator = DefaultNotificationCreator()
    }
}
