/*
 * Gives the nested Factory an Impl alias for the backtick-named factory class.
 */
package io.element.android.features.login.impl.screens.classic.loginwithclassic

class LoginWithClassicPresenter {
    interface Factory {
        typealias Impl = `LoginWithClassicPresenter$Factory$Impl`
    }
}
