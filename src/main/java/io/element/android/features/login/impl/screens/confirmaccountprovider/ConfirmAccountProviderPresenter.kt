/*
 * Gives the nested Factory an Impl alias for the backtick-named factory class.
 */
package io.element.android.features.login.impl.screens.confirmaccountprovider

class ConfirmAccountProviderPresenter {
    interface Factory {
        typealias Impl = `ConfirmAccountProviderPresenter$Factory$Impl`
    }
}
