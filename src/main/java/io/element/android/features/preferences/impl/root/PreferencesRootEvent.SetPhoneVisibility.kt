/*
 * A PreferencesRootEvent carrying a show flag and an optional phone string.
 */
package io.element.android.features.preferences.impl.root

data class SetPhoneVisibility(
    val show: Boolean,
    val phone: String?
) : PreferencesRootEvent
