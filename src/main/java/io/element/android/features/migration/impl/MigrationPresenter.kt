package io.element.android.features.migration.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

class MigrationPresenter {
    // Merged binding factory: classId picks the binding built from the two providers. What each id
    // builds is not told by the code.
    typealias MetroFactory = `MigrationPresenter$MetroFactory`
}
