package io.element.android.features.preferences.impl.root

/** What the settings root sends its presenter; the events are the top-level classes beside this file. */
sealed interface PreferencesRootEvent
