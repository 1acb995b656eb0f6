/*
 * Declares an empty class with no members or constructor parameters.
 */
package io.element.android.features.preferences.impl.notifications

class NotificationSettingsPresenter
