package io.element.android.libraries.matrix.impl.media

import io.element.android.libraries.matrix.api.media.AudioInfo
import java.time.Duration
import org.matrix.rustcomponents.sdk.AudioInfo as RustAudioInfo

/** The chat SDK's form of the audio file's info. */
fun AudioInfo.map(): RustAudioInfo = RustAudioInfo(
    duration = durationMillis?.let(Duration::ofMillis),
    size = size?.toULong(),
    mimetype = mimetype,
)
