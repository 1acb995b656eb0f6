/*
 * A PreferencesRootEvent with no data, declared as a single object.
 */
package io.element.android.features.preferences.impl.root

data object RetryPhoneVisibility : PreferencesRootEvent
