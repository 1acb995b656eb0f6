package io.element.android.libraries.architecture

/**
 * Up to four values held under the field names that the app's callers read; [classId] tells
 * apart the app objects built on this shape.
 */
class SocketQuad(
    @JvmField var first: Any? = null,
    @JvmField var second: Any? = null,
    @JvmField var third: Any? = null,
    @JvmField var fourth: Any? = null,
    @JvmField val classId: Int = 0,
)
