/*
 * Declares ShowLocationPresenter$Factory$Impl as a class with no members or constructor
 * parameters.
 */
package io.element.android.features.location.impl.show

class `ShowLocationPresenter$Factory$Impl`
