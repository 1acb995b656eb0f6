/*
 * Declares PreferencesCrashDataStore as a bare class with no members.
 */
package io.element.android.features.rageshake.impl.crash

class PreferencesCrashDataStore
