package io.element.android.features.login.impl.screens.wekeauth;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesList;

public enum WekePreparationError {
    BackupUnavailable,
    SetupFailed,
    RecoveryFailed,
    ExistingBackup;

    /**
     * Built from values(), so the entries keep declaration order.
     */
    private static final /* synthetic */ EnumEntries $ENTRIES = new EnumEntriesList(values());
}
