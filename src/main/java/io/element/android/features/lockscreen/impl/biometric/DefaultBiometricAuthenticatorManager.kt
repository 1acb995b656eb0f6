/*
 * Declares DefaultBiometricAuthenticatorManager as a class with no members or constructor
 * parameters.
 */
package io.element.android.features.lockscreen.impl.biometric

class DefaultBiometricAuthenticatorManager
