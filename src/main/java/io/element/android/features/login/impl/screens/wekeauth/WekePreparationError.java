/*
 * Enumerates four failure outcomes of preparation: backup unavailable, setup failed, recovery
 * failed and an existing backup.
 */
package io.element.android.features.login.impl.screens.wekeauth;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WekePreparationError {
    BackupUnavailable,
    SetupFailed,
    RecoveryFailed,
    ExistingBackup;

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
