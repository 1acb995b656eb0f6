package io.element.android.libraries.architecture

/** Eight values held under the field names that the app's callers read. */
class OctupleHolder(
    @JvmField var options: Any? = null,
    @JvmField var muxerConfig: Any? = null,
    @JvmField var `hasExynosCodec$delegate`: Any? = null,
    @JvmField var `mediaFormat$delegate`: Any? = null,
    @JvmField var mediaCodec: Any? = null,
    @JvmField var bufferInfo: Any? = null,
    @JvmField var frameMuxer: Any? = null,
    @JvmField var surface: Any? = null,
)
