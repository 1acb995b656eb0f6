/*
 * Pairs a stateless repository class with a factory that builds it.
 */
package io.element.android.libraries.cryptography.impl

import dev.zacsweers.metro.internal.Factory

class KeyStoreSecretKeyRepository {
    class MetroFactory : Factory<KeyStoreSecretKeyRepository> {
        /**
         * Each call returns a new instance; no instance is kept or shared.
         */
        override fun invoke(): KeyStoreSecretKeyRepository = KeyStoreSecretKeyRepository()
    }
}
