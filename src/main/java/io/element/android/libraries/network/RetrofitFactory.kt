package io.element.android.libraries.network

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

class RetrofitFactory {
    // Merged binding factory over two providers; classId picks the binding. What ids 10 and 23
    // build is not wired here yet.
    typealias MetroFactory = `RetrofitFactory$MetroFactory`
}
