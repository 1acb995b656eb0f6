package io.element.android.libraries.core

/** Two values held together, such as a key pair (private, public). */
class FieldPair(
    @JvmField var first: Any? = null,
    @JvmField var second: Any? = null,
)
