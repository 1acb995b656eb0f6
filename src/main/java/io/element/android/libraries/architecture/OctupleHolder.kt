package io.element.android.libraries.architecture

/** Eight values held under the field names that the app's callers read. */
class OctupleHolder(
    @JvmField var first: Any? = null,
    @JvmField var second: Any? = null,
    @JvmField var third: Any? = null,
    @JvmField var fourth: Any? = null,
    @JvmField var fifth: Any? = null,
    @JvmField var sixth: Any? = null,
    @JvmField var seventh: Any? = null,
    @JvmField var eighth: Any? = null,
)
