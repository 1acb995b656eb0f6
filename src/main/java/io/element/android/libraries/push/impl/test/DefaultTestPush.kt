package io.element.android.libraries.push.impl.test

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

class DefaultTestPush {
    // Merged binding factory over one provider; classId picks the binding. Id 2 has no binding
    // here.
    typealias MetroFactory = `DefaultTestPush$MetroFactory`
}
