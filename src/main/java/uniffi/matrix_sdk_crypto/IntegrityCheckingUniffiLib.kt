package uniffi.matrix_sdk_crypto

import com.sun.jna.Native

// Integrity check: the native library must implement the same UniFFI contract
// version as these bindings.
internal class IntegrityCheckingUniffiLib {
    external fun ffi_matrix_sdk_crypto_uniffi_contract_version(): Int

    companion object {
        init {
            val lib = IntegrityCheckingUniffiLib()
            // The external function has no body until registration binds it to the library's
            // symbol, so the call below depends on it.
            Native.register(IntegrityCheckingUniffiLib::class.java, findLibraryName())

            // The bindings accept exactly version 30; any other value throws.
            if (30 != lib.ffi_matrix_sdk_crypto_uniffi_contract_version()) {
                throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
            }
        }
    }
}
