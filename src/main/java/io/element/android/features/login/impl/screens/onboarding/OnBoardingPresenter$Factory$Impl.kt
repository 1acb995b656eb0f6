/*
 * Wraps an OctupleHolder delegate, exposed to Java as a plain field.
 */
package io.element.android.features.login.impl.screens.onboarding

import io.element.android.libraries.architecture.OctupleHolder

class `OnBoardingPresenter$Factory$Impl`(
    @JvmField val delegateFactory: OctupleHolder,
)
