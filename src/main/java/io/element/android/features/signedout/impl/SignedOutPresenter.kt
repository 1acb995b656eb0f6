/*
 * Gives the generated factory class the nested name SignedOutPresenter.Factory.Impl.
 */
package io.element.android.features.signedout.impl

class SignedOutPresenter {
    interface Factory {
        typealias Impl = `SignedOutPresenter$Factory$Impl`
    }
}
