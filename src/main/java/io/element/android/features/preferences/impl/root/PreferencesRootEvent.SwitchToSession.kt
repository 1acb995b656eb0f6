/*
 * A PreferencesRootEvent carrying the id of the session to switch to.
 */
package io.element.android.features.preferences.impl.root

data class SwitchToSession(val sessionId: String) : PreferencesRootEvent
