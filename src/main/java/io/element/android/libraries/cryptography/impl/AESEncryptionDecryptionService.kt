/*
 * An empty class with no constructor parameters, fields or methods.
 */
package io.element.android.libraries.cryptography.impl

class AESEncryptionDecryptionService
