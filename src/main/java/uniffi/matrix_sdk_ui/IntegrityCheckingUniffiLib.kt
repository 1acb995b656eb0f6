package uniffi.matrix_sdk_ui

import com.sun.jna.Native

// Integrity check: the native library must implement the same UniFFI contract
// version as these bindings.
internal class IntegrityCheckingUniffiLib {
    external fun ffi_matrix_sdk_ui_uniffi_contract_version(): Int

    companion object {
        init {
            val lib = IntegrityCheckingUniffiLib()
            Native.register(IntegrityCheckingUniffiLib::class.java, findLibraryName())

            // Throwing during class initialization stops use of these bindings with a mismatched
            // native library.
            if (30 != lib.ffi_matrix_sdk_ui_uniffi_contract_version()) {
                throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
            }
        }
    }
}
