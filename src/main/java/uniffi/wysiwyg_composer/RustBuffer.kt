package uniffi.wysiwyg_composer

import com.sun.jna.Pointer
import com.sun.jna.Structure

// Buffer allocated and freed on the Rust side, passed across the FFI by value.
@Structure.FieldOrder("capacity", "len", "data")
internal open class RustBuffer : Structure() {
    @JvmField var capacity: Long = 0
    @JvmField var len: Long = 0
    @JvmField var data: Pointer? = null

    class ByValue : RustBuffer(), Structure.ByValue

    companion object {
        internal fun alloc(size: ULong): RustBuffer.ByValue {
            val status = UniffiRustCallStatus()
            // Note: need to convert the size to a `Long` value to make this work with JVM.
            val buffer = UniffiLib.ffi_uniffi_wysiwyg_composer_rustbuffer_alloc(size.toLong(), status)
            // The status is checked before the buffer is inspected, so a reported Rust error
            // surfaces first.
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            // A null data pointer is treated as a failure even when the call status reports
            // success.
            if (buffer.data == null) {
                throw RuntimeException("RustBuffer.alloc() returned null data pointer (size=${size})")
            }
            return buffer
        }

        /**
         * After this call the buffer's data pointer must not be read.
         */
        internal fun free(buf: RustBuffer.ByValue) {
            val status = UniffiRustCallStatus()
            UniffiLib.ffi_uniffi_wysiwyg_composer_rustbuffer_free(buf, status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }
}
