package io.element.android.libraries.matrix.impl.media

import java.io.File
import timber.log.Timber

/** Deletes this file when it exists; a failure is logged, never thrown. */
fun File.safeDelete() {
    if (!exists()) return
    runCatching { delete() }
        .onFailure { Timber.w(it, "Failed to delete file $name") }
        .onSuccess { deleted -> if (!deleted) Timber.w("Failed to delete file $name") }
}
