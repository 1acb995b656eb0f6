/*
 * Declares an empty class with no constructor parameters, state or methods.
 */
package io.element.android.libraries.preferences.impl.store

class DefaultAppPreferencesStore
