/*
 * Declares the rageshake preferences presenter as a bare class with no members.
 */
package io.element.android.features.rageshake.impl.preferences

class DefaultRageshakePreferencesPresenter
