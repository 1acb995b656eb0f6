/*
 * Declares the bare class `EditDefaultNotificationSettingPresenter$Factory$Impl`, which has no
 * body.
 */
package io.element.android.features.preferences.impl.notifications.edit

class `EditDefaultNotificationSettingPresenter$Factory$Impl`
