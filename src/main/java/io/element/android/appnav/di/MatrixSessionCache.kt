package io.element.android.appnav.di

import io.element.android.libraries.matrix.api.MatrixClientProvider
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

class MatrixSessionCache : MatrixClientProvider {
    /** Merged binding factory: [classId] picks what invoke builds from the three providers. */
    typealias MetroFactory = `MatrixSessionCache$MetroFactory`
}
