package io.element.android.libraries.matrix.api.media

/** What is known of an audio file that is sent: its length in milliseconds, size and type. */
data class AudioInfo(val durationMillis: Long?, val size: Long?, val mimetype: String?)
