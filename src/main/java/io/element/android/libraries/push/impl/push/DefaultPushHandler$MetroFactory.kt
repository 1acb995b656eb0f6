package io.element.android.libraries.push.impl.push

import dev.zacsweers.metro.internal.Factory

// Merged binding factory; no caller constructs it, so its dependencies are not known here.
abstract class `DefaultPushHandler$MetroFactory` : Factory<Any>
