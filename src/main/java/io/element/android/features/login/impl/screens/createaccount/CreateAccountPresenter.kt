/*
 * Gives the nested Factory an Impl alias for the backtick-named factory class.
 */
package io.element.android.features.login.impl.screens.createaccount

class CreateAccountPresenter {
    interface Factory {
        typealias Impl = `CreateAccountPresenter$Factory$Impl`
    }
}
