package io.element.android.libraries.matrix.api.encryption

/** Why setting up or using recovery failed. */
sealed class RecoveryException(message: String) : Exception(message) {
    /** Recovery can't be enabled: a key backup already exists on the server. */
    class BackupExistsOnServer : RecoveryException("A key backup already exists on the server")
}
