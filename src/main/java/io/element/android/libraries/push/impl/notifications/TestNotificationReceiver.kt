/*
 * Has a lateinit click handler that must be set after construction, because reading it earlier
 * throws UninitializedPropertyAccessException.
 */
package io.element.android.libraries.push.impl.notifications

import io.element.android.libraries.push.impl.troubleshoot.NotificationClickHandler

class TestNotificationReceiver {
    lateinit var notificationClickHandler: NotificationClickHandler
}
