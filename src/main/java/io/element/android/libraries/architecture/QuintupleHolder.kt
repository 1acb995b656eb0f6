package io.element.android.libraries.architecture

/** Five values held under the field names that the app's callers read and write. */
class QuintupleHolder(
    @JvmField var first: Any? = null,
    @JvmField var second: Any? = null,
    @JvmField var third: Any? = null,
    @JvmField var fourth: Any? = null,
    @JvmField var fifth: Any? = null,
)
