package io.element.android.features.migration.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

class DefaultMigrationStore {
    // Merged binding factory: classId picks the binding built from the one provider. What ids 3 and
    // 12 and the crash-store and rageshake-availability bindings build is not told by the code.
    typealias MetroFactory = `DefaultMigrationStore$MetroFactory`
}
