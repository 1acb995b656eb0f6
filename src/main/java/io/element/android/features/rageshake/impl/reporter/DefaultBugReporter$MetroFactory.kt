package io.element.android.features.rageshake.impl.reporter

import dev.zacsweers.metro.internal.Factory

// Merged binding factory: the session graph builds it for the preferences root, where it yields
// the HomePresenter that presents the root.
abstract class `DefaultBugReporter$MetroFactory` : Factory<Any?>
