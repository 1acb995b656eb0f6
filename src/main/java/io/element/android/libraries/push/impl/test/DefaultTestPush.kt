package io.element.android.libraries.push.impl.test

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

class DefaultTestPush {
    // Merged binding factory over one provider; classId picks the binding. What ids 2 and 10 build
    // is not wired here yet.
    typealias MetroFactory = `DefaultTestPush$MetroFactory`
}
