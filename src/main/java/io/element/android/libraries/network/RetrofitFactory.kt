package io.element.android.libraries.network

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

class RetrofitFactory {
    // Merged binding factory over two providers; classId picks the binding. Ids 10 and 23 have no
    // binding here.
    typealias MetroFactory = `RetrofitFactory$MetroFactory`
}
