package io.element.android.libraries.mediaupload.impl

import dev.zacsweers.metro.internal.Factory

class ThumbnailFactory {
    // Merged binding factory; no caller constructs it, so its dependencies are not known here.
    abstract class MetroFactory : Factory<Any>
}
