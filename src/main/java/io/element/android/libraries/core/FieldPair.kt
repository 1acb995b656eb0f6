package io.element.android.libraries.core

/** Two values held together under the field names that the app's callers read. */
class FieldPair(
    @JvmField var jsonWriter: Any? = null,
    @JvmField var jsonObjectSerializer: Any? = null,
)
