/*
 * Holds a KeyStoreSecretKeyRepository, an AESEncryptionDecryptionService and a
 * PreferencesLockScreenStore as private constructor fields; it declares no methods.
 */
package io.element.android.features.lockscreen.impl.pin

import io.element.android.features.lockscreen.impl.storage.PreferencesLockScreenStore
import io.element.android.libraries.cryptography.impl.AESEncryptionDecryptionService
import io.element.android.libraries.cryptography.impl.KeyStoreSecretKeyRepository

class DefaultPinCodeManager(
    private val secretKeyRepository: KeyStoreSecretKeyRepository,
    private val encryptionDecryptionService: AESEncryptionDecryptionService,
    private val lockScreenStore: PreferencesLockScreenStore,
)
