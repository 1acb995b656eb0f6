package io.element.android.libraries.preferences.impl.store

/** A data-store binding built on the app's preferences data-store factory; [classId] picks which. */
class PreferencesDataStoreBinding(
    @JvmField val factory: DefaultPreferencesDataStoreFactory,
    @JvmField val classId: Int,
)
