// Stand-in: the native chat SDK's encryption API (recovery only), which can't be had here. The
// recovery secret is a random key kept in the account data of the stand-in homeserver, encrypted
// with AES-GCM under a key derived from the passphrase (PBKDF2-HMAC-SHA256); the default-key
// account data names it once it is complete.
package org.matrix.rustcomponents.sdk

import java.security.SecureRandom
import java.util.Base64
import javax.crypto.AEADBadTagException
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/**
 * Recovery errors raised by Encryption, whose enableRecovery stores a passphrase description, the
 * encrypted secret and then the default-key record, and whose recover reads those three back in
 * that order.
 */
sealed class RecoveryException(message: String) : Exception(message) {
    class BackupExistsOnServer : RecoveryException("A backup already exists on the server")

    class SecretStorage(val errorMessage: String) : RecoveryException(errorMessage)
}

class Encryption internal constructor(private val client: Client) {
    /** Sets up recovery protected by [passphrase]; returns the recovery key. */
    suspend fun enableRecovery(waitForBackupsToUpload: Boolean, passphrase: String?): String {
        // Unlike the SDK, which takes a null passphrase and then sets up recovery by key alone,
        // this stub throws on a null or empty passphrase, and it ignores waitForBackupsToUpload.
        if (passphrase.isNullOrEmpty()) throw RecoveryException.SecretStorage("A passphrase is needed")
        if (client.accountData(DEFAULT_KEY)?.get("key") != null) throw RecoveryException.BackupExistsOnServer()
        val keyId = encode(random(16))
        val salt = random(16)
        val secret = random(32)
        val iv = random(12)
        val ciphertext = cipher(Cipher.ENCRYPT_MODE, deriveKey(passphrase, salt, ITERATIONS), iv).doFinal(secret)
        client.setAccountData(
            "$KEY_PREFIX$keyId",
            buildJsonObject {
                put("algorithm", ALGORITHM)
                putJsonObject("passphrase") {
                    put("algorithm", "m.pbkdf2")
                    put("salt", encode(salt))
                    put("iterations", ITERATIONS)
                }
            },
        )
        client.setAccountData(
            BACKUP_SECRET,
            buildJsonObject {
                putJsonObject("encrypted") {
                    putJsonObject(keyId) {
                        put("iv", encode(iv))
                        put("ciphertext", encode(ciphertext))
                    }
                }
            },
        )
        // Written last: recovery counts as existing only once everything it names is stored.
        client.setAccountData(DEFAULT_KEY, buildJsonObject { put("key", keyId) })
        return encode(secret)
    }

    /** Unlocks the recovery secret with the passphrase; fails when it is wrong. */
    suspend fun recover(recoveryKey: String) {
        val keyId = client.accountData(DEFAULT_KEY)?.get("key")?.jsonPrimitive?.content
            ?: throw RecoveryException.SecretStorage("No recovery is set up")
        val passphrase = client.accountData("$KEY_PREFIX$keyId")?.get("passphrase")?.jsonObject
            ?: throw RecoveryException.SecretStorage("The recovery key description is missing")
        val encrypted = client.accountData(BACKUP_SECRET)?.get("encrypted")?.jsonObject?.get(keyId)?.jsonObject
            ?: throw RecoveryException.SecretStorage("The recovery secret is missing")
        val key = deriveKey(recoveryKey, decode(passphrase, "salt"), passphrase.getValue("iterations").jsonPrimitive.int)
        try {
            // The decrypted secret is dropped. Unlike the SDK, which restores the stored secrets
            // from a recovery key, this only checks the passphrase, so the key that enableRecovery
            // returns is refused here.
            cipher(Cipher.DECRYPT_MODE, key, decode(encrypted, "iv")).doFinal(decode(encrypted, "ciphertext"))
        } catch (e: AEADBadTagException) {
            throw RecoveryException.SecretStorage("The recovery key is wrong")
        }
    }

    private suspend fun deriveKey(passphrase: String, salt: ByteArray, iterations: Int): SecretKeySpec =
        withContext(Dispatchers.Default) {
            val spec = PBEKeySpec(passphrase.toCharArray(), salt, iterations, 256)
            try {
                SecretKeySpec(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded, "AES")
            } finally {
                spec.clearPassword()
            }
        }

    private fun cipher(mode: Int, key: SecretKeySpec, iv: ByteArray): Cipher =
        Cipher.getInstance("AES/GCM/NoPadding").apply { init(mode, key, GCMParameterSpec(128, iv)) }

    private fun random(size: Int) = ByteArray(size).also { SecureRandom().nextBytes(it) }

    private fun encode(bytes: ByteArray) = Base64.getEncoder().withoutPadding().encodeToString(bytes)

    private fun decode(json: JsonObject, name: String) = Base64.getDecoder().decode(json.getValue(name).jsonPrimitive.content)

    private companion object {
        const val DEFAULT_KEY = "m.secret_storage.default_key"
        const val KEY_PREFIX = "m.secret_storage.key."
        const val BACKUP_SECRET = "m.megolm_backup.v1"
        const val ALGORITHM = "weke.secret_storage.aes-gcm"
        const val ITERATIONS = 100_000
    }
}
