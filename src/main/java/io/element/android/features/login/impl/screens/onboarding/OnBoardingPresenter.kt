/*
 * Gives the nested Factory an Impl alias for the backtick-named factory class.
 */
package io.element.android.features.login.impl.screens.onboarding

class OnBoardingPresenter {
    interface Factory {
        typealias Impl = `OnBoardingPresenter$Factory$Impl`
    }
}
