/*
 * Holds one delegate of any type, exposed to Java as a plain field.
 */
package io.element.android.features.login.impl.screens.confirmaccountprovider

class `ConfirmAccountProviderPresenter$Factory$Impl`(
    @JvmField val delegateFactory: Any,
)
