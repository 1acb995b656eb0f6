/*
 * An empty class with no state, constructor parameters or members.
 */
package io.element.android.features.space.impl.settings

class SpaceSettingsPresenter
