package io.element.android.libraries.architecture

/**
 * Three values held under the field names that the app's callers read; [classId] tells apart the
 * app objects built on this shape (a node factory's providers, the media preview migration's
 * dependencies, or an empty holder).
 */
class TripleHolder(
    @JvmField var first: Any? = null,
    @JvmField var second: Any? = null,
    @JvmField var third: Any? = null,
    @JvmField val classId: Int = 0,
)
