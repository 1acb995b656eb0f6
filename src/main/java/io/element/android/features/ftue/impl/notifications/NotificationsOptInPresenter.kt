/*
 * Empty class whose Factory interface aliases Impl to the backticked factory class.
 */
package io.element.android.features.ftue.impl.notifications

class NotificationsOptInPresenter {
    interface Factory {
        typealias Impl = `NotificationsOptInPresenter$Factory$Impl`
    }
}
