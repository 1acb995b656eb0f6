/*
 * Holds a context, notification action ids, a string provider and a clock given at construction,
 * and declares no methods that use them.
 */
package io.element.android.libraries.push.impl.notifications.factories.action

import android.content.Context
import io.element.android.libraries.push.impl.notifications.NotificationActionIds
import io.element.android.services.toolbox.api.systemclock.SystemClock
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

class MarkAsReadActionFactory(
    private val context: Context,
    private val actionIds: NotificationActionIds,
    private val stringProvider: AndroidStringProvider,
    private val clock: SystemClock,
)
