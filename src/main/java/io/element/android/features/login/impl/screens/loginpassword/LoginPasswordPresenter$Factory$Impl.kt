/*
 * Wraps a NotLoggedInFlowNode$MetroFactory delegate, exposed to Java as a plain field without a
 * getter.
 */
package io.element.android.features.login.impl.screens.loginpassword

import io.element.android.appnav.`NotLoggedInFlowNode$MetroFactory`

class `LoginPasswordPresenter$Factory$Impl`(
    @JvmField val delegateFactory: `NotLoggedInFlowNode$MetroFactory`,
)
