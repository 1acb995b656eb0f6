package io.element.android.libraries.slashcommands.impl

import dev.zacsweers.metro.internal.Factory

// Merged binding factory; no caller constructs it, so its dependencies are not known here.
abstract class `CommandExecutor$MetroFactory` : Factory<Any>
