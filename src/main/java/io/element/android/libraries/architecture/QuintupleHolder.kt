package io.element.android.libraries.architecture

/** Five values held under the field names that the app's callers read and write. */
class QuintupleHolder(
    @JvmField var url: Any? = null,
    @JvmField var method: Any? = null,
    @JvmField var headers: Any? = null,
    @JvmField var body: Any? = null,
    @JvmField var tags: Any? = null,
)
