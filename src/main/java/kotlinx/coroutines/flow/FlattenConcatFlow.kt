/*
 * Adapts an upstream flow of untyped values so that, when collected, each value passes through one
 * of three collector wrappers before reaching the downstream collector. The wrapper class and its
 * integer argument are fixed by a numeric selector given at construction. Collection suspends
 * until the upstream flow finishes, with the wrapper sitting between the upstream flow and the
 * caller's collector.
 */
package kotlinx.coroutines.flow

import io.element.android.features.space.impl.root.SpacePresenterMapCollector
import io.element.android.libraries.matrix.impl.RustMatrixClientMapCollector

/**
 * Both properties are only read inside collect, so every collection of one instance picks the same
 * wrapper and argument.
 */
class FlattenConcatFlow(
    private val flow: Flow<Any?>,
    private val classId: Int,
) : Flow<Any?> {
    /**
     * Each call builds a new wrapper instance around the given collector and collects the upstream
     * flow again through it, as a cold flow would.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // classId picks which shared collector wraps the downstream collector
        when (classId) {
            // The second argument is passed through unchanged; for example, classId 3 builds
            // RustMatrixClientMapCollector(collector, 2).
            0 -> flow.collect(FlattenConcatCollector(collector, 0))
            1 -> flow.collect(SpacePresenterMapCollector(collector, 25))
            2 -> flow.collect(SpacePresenterMapCollector(collector, 26))
            3 -> flow.collect(RustMatrixClientMapCollector(collector, 2))
            4 -> flow.collect(RustMatrixClientMapCollector(collector, 3))
            5 -> flow.collect(RustMatrixClientMapCollector(collector, 5))
            6 -> flow.collect(RustMatrixClientMapCollector(collector, 0))
            7 -> flow.collect(RustMatrixClientMapCollector(collector, 6))
            8 -> flow.collect(RustMatrixClientMapCollector(collector, 7))
            9 -> flow.collect(RustMatrixClientMapCollector(collector, 8))
            10 -> flow.collect(RustMatrixClientMapCollector(collector, 9))
            11 -> flow.collect(RustMatrixClientMapCollector(collector, 10))
            12 -> flow.collect(RustMatrixClientMapCollector(collector, 11))
            13 -> flow.collect(RustMatrixClientMapCollector(collector, 15))
            14 -> flow.collect(RustMatrixClientMapCollector(collector, 16))
            15 -> flow.collect(RustMatrixClientMapCollector(collector, 17))
            16 -> flow.collect(RustMatrixClientMapCollector(collector, 18))
            17 -> flow.collect(RustMatrixClientMapCollector(collector, 19))
            18 -> flow.collect(RustMatrixClientMapCollector(collector, 20))
            19 -> flow.collect(RustMatrixClientMapCollector(collector, 21))
            20 -> flow.collect(RustMatrixClientMapCollector(collector, 22))
            21 -> flow.collect(RustMatrixClientMapCollector(collector, 23))
            22 -> flow.collect(RustMatrixClientMapCollector(collector, 24))
            23 -> flow.collect(RustMatrixClientMapCollector(collector, 27))
            24 -> flow.collect(FlattenConcatCollector(collector, 3))
            // Any classId outside 0 to 25, such as 26 or -1, reaches the else branch and gets
            // FlattenConcatCollector with 5.
            25 -> flow.collect(FlattenConcatCollector(collector, 4))
            else -> flow.collect(FlattenConcatCollector(collector, 5))
        }
    }
}
