package io.element.android.libraries.architecture

/** Six values held under the field names that the app's callers read and write. */
class SextupleHolder(
    @JvmField var first: Any? = null,
    @JvmField var second: Any? = null,
    @JvmField var third: Any? = null,
    @JvmField var fourth: Any? = null,
    @JvmField var fifth: Any? = null,
    @JvmField var sixth: Any? = null,
)
