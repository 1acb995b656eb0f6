package io.element.android.features.signedout.impl

import io.element.android.appnav.`NotLoggedInFlowNode$MetroFactory`

// Assisted factory of SignedOutPresenter; the delegate holds the providers of its dependencies.
class `SignedOutPresenter$Factory$Impl`(
    @JvmField val delegateFactory: `NotLoggedInFlowNode$MetroFactory`,
)
