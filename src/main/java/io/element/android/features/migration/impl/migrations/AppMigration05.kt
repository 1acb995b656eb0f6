package io.element.android.features.migration.impl.migrations

import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import java.io.File

// Merged migrations: classId tells which one runs over the sessions and the base directory.
class AppMigration05(
    private val sessionStore: DatabaseSessionStore,
    private val baseDirectory: File,
    private val classId: Int,
)
