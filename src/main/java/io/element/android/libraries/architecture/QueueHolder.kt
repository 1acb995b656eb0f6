package io.element.android.libraries.architecture

/** One value held under the field name that the app's callers read. */
class QueueHolder(
    @JvmField var value: Any? = null,
)
