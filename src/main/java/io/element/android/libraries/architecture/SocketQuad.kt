package io.element.android.libraries.architecture

/**
 * Up to four values held under the field names that the app's callers read; [classId] tells
 * apart the app objects built on this shape.
 */
class SocketQuad(
    @JvmField var socket: Any? = null,
    @JvmField var closeBits: Any? = null,
    @JvmField var source: Any? = null,
    @JvmField var sink: Any? = null,
    @JvmField val classId: Int = 0,
)
