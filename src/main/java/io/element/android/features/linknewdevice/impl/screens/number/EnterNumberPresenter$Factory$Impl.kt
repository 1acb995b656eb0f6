/*
 * Declares EnterNumberPresenter$Factory$Impl as a class with no members or constructor parameters.
 */
package io.element.android.features.linknewdevice.impl.screens.number

class `EnterNumberPresenter$Factory$Impl`
