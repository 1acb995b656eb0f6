/*
 * Declares the notification settings presenter factory as a bare class.
 */
package io.element.android.features.roomdetails.impl.notificationsettings

class `RoomNotificationSettingsPresenter$Factory$Impl`
