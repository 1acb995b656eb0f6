package io.element.android.libraries.matrix.impl.workmanager

class VacuumDatabaseWorker {
    class Factory {
        // Merged worker factory: classId picks the worker, delegateFactory holds its dependencies
        // (a parked holder for one id, so it is typed Any).
        class Impl(@JvmField val classId: Int, @JvmField val delegateFactory: Any)
    }
}
