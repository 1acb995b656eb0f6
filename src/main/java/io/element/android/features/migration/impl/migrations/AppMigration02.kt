/*
 * Holds a session store, one collaborator and an id. The three public constructors differ only in
 * the collaborator's type, and each delegates to the private one, which stores that collaborator
 * as Any.
 */
package io.element.android.features.migration.impl.migrations

import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.workmanager.impl.DefaultWorkManagerScheduler

// Merged migrations: classId tells which one the store and its collaborator serve.
class AppMigration02 private constructor(
    private val sessionStore: DatabaseSessionStore,
    private val collaborator: Any,
    private val classId: Int,
) {
    /**
     * After this upcast the field's declared type no longer shows which of the three kinds was
     * passed.
     */
    constructor(sessionStore: DatabaseSessionStore, factory: DefaultSessionPreferencesStoreFactory, classId: Int) :
        this(sessionStore, factory as Any, classId)

    constructor(sessionStore: DatabaseSessionStore, provider: MatrixClientProvider, classId: Int) :
        this(sessionStore, provider as Any, classId)

    constructor(sessionStore: DatabaseSessionStore, scheduler: DefaultWorkManagerScheduler, classId: Int) :
        this(sessionStore, scheduler as Any, classId)
}
