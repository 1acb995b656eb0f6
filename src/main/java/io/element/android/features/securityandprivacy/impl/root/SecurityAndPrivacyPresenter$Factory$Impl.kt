/*
 * Declares the security and privacy presenter factory as a bare class.
 */
package io.element.android.features.securityandprivacy.impl.root

class `SecurityAndPrivacyPresenter$Factory$Impl`
