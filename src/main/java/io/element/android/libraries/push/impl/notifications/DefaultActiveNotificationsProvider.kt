/*
 * Keeps the NotificationManagerCompat it is constructed with and declares no methods.
 */
package io.element.android.libraries.push.impl.notifications

import androidx.core.app.NotificationManagerCompat

class DefaultActiveNotificationsProvider(private val notificationManager: NotificationManagerCompat)
