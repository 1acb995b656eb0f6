package io.element.android.features.rageshake.impl.reporter

import dev.zacsweers.metro.internal.Factory

// Merged binding factory that the code reads but never builds; what it yields (a HomePresenter
// for the preferences root) is out of scope.
abstract class `DefaultBugReporter$MetroFactory` : Factory<Any?>
