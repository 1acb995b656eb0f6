/*
 * Gives the nested Factory an Impl alias for the backtick-named factory class.
 */
package io.element.android.features.login.impl.screens.loginpassword

class LoginPasswordPresenter {
    interface Factory {
        typealias Impl = `LoginPasswordPresenter$Factory$Impl`
    }
}
