package io.element.android.libraries.matrix.impl.encryption

import io.element.android.libraries.matrix.api.encryption.RecoveryException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.matrix.rustcomponents.sdk.Client
import org.matrix.rustcomponents.sdk.RecoveryException as SdkRecoveryException

/** The account's key recovery: a recovery secret on the server, unlocked with the user's PIN. */
class RustEncryptionService(
    private val client: Client,
    private val recoveryConfigurationReader: WekeRecoveryConfigurationReader = WekeRecoveryConfigurationReader(),
) {
    /** Whether the account already has recovery set up on the server. */
    suspend fun doesRecoveryExistOnServer(): Result<Boolean> = runCatchingExceptions {
        val session = client.session()
        withContext(Dispatchers.IO) {
            recoveryConfigurationReader.read(session.homeserverUrl, session.userId, session.accessToken)
        }
    }

    /** Unlocks the existing recovery with [pin]; fails when the PIN is wrong. */
    suspend fun recover(pin: String): Result<Unit> = runCatchingExceptions {
        client.encryption().recover(pin)
    }

    /** Sets up recovery protected by [pin]; fails with [RecoveryException.BackupExistsOnServer] when one exists. */
    suspend fun enableRecovery(pin: String): Result<Unit> = runCatchingExceptions {
        try {
            client.encryption().enableRecovery(waitForBackupsToUpload = false, passphrase = pin)
        } catch (e: SdkRecoveryException.BackupExistsOnServer) {
            throw RecoveryException.BackupExistsOnServer()
        }
    }
}

/** Like runCatching, but a cancellation goes on instead of becoming a failure. */
internal inline fun <T> runCatchingExceptions(block: () -> T): Result<T> =
    try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
