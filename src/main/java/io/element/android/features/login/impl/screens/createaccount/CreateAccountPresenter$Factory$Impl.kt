/*
 * Wraps a TripleHolder delegate, exposed to Java as a plain field.
 */
package io.element.android.features.login.impl.screens.createaccount

import io.element.android.libraries.architecture.TripleHolder

class `CreateAccountPresenter$Factory$Impl`(
    @JvmField val delegateFactory: TripleHolder,
)
