package io.element.android.libraries.architecture

/** Two values held together under the field names that the app's callers read. */
class UrlHeadersPair(
    @JvmField var url: Any? = null,
    @JvmField var headers: Any? = null,
)
