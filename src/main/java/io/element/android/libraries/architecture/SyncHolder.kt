package io.element.android.libraries.architecture

/** One value held under the field name that the app's callers read and write. */
class SyncHolder(
    @JvmField var value: Any? = null,
)
