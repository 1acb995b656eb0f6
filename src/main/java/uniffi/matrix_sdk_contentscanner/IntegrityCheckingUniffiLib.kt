package uniffi.matrix_sdk_contentscanner

import com.sun.jna.Native

// Integrity check: the native library must implement the same UniFFI contract
// version as these bindings.
internal class IntegrityCheckingUniffiLib {
    external fun ffi_matrix_sdk_contentscanner_uniffi_contract_version(): Int

    companion object {
        init {
            val lib = IntegrityCheckingUniffiLib()
            // Native.register binds the external function to the native library, so it must run
            // before the version call below.
            Native.register(IntegrityCheckingUniffiLib::class.java, findLibraryName())

            // This runs once, at class initialization, so a mismatched library fails at load
            // rather than on a later call.
            if (30 != lib.ffi_matrix_sdk_contentscanner_uniffi_contract_version()) {
                throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
            }
        }
    }
}
