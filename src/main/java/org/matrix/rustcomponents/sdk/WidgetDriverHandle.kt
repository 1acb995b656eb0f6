package org.matrix.rustcomponents.sdk

import com.google.zxing.WriterException

import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

import kotlin.text.Charsets

/**
 * Lifetime is tracked by callCounter. It starts at 1 for the owner, each call through
 * callWithHandle adds 1 while it runs, and the native object is freed when the count reaches 0.
 */
@Suppress("RedundantVisibilityModifier")
public class WidgetDriverHandle(
    private val handle: Long,
) :
    Disposable, AutoCloseable {

    private val wasDestroyed = AtomicBoolean(false)
    private val callCounter = AtomicLong(1)

    /**
     * The clean action holds only the raw handle, not this object, so registering it does not keep
     * the wrapper reachable. If destroy is never called, the cleaner frees the handle after
     * collection.
     */
    private val cleanable: UniffiCleaner.Cleanable? = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))

    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reached only when no call is in flight. Otherwise the last finishing call in
                // callWithHandle does the clean.
                cleanable?.clean()
            }
        }
    }

    /**
     * close only forwards to destroy, and the compareAndSet there already makes repeated calls a
     * no-op.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }

    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // 0 means destroy has dropped the owner count and nothing is running, so the handle
            // may already be freed.
            if (c == 0L) {
                throw IllegalStateException("WidgetDriverHandle object has already been destroyed")
            }
            // Refuses to increment rather than wrap to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("WidgetDriverHandle call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block gets a handle from uniffiCloneHandle, not the stored handle.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Frees the Rust object once the cleaner runs.
    private class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            uniffiRustCall { status ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_free_widgetdriverhandle(handle, status)
            }
        }
    }

    fun uniffiCloneHandle(): Long {
        // A handle of 0 marks an object with nothing to clone, so it is rejected before any native
        // call.
        if (handle == 0L) {
            throw WriterException("uniffiCloneHandle() called on NoHandle object")
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_matrix_sdk_ffi_fn_clone_widgetdriverhandle(handle, status)
        }
    }

    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    suspend fun `recv`(): String? {
        // callWithHandle is evaluated as an argument, so the count is held only while the future
        // is created, not while it is polled.
        return uniffiRustCallAsync(
            callWithHandle { thisHandle ->
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_widgetdriverhandle_recv(
                    thisHandle,
                )
            },
            { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, continuation) },
            { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterOptionalString.lift(it) },
            // Error FFI converter
            UniffiNullRustCallStatusErrorHandler,
        )
    }


    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    suspend fun `send`(`msg`: String) {
        return uniffiRustCallAsync(
            callWithHandle {
                // Encode the message as UTF-8 into a freshly allocated Rust buffer
                val encoder = Charsets.UTF_8.newEncoder()
                // With REPORT, encode throws on unpaired surrogates instead of substituting bytes.
                encoder.onMalformedInput(CodingErrorAction.REPORT)
                val byteBuf: ByteBuffer = encoder.encode(CharBuffer.wrap(`msg`))
                // Sized by encoded bytes, not characters. For example, "héllo" is 5 chars but 6
                // bytes.
                val rbuf = RustBuffer.alloc(byteBuf.limit().toULong())
                rbuf.asByteBuffer()!!.put(byteBuf)
                UniffiLib.uniffi_matrix_sdk_ffi_fn_method_widgetdriverhandle_send(
                    it,
                    rbuf
                )
            },
            { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, continuation) },
            { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },

            // Error FFI converter
            UniffiNullRustCallStatusErrorHandler,
        )
    }
}
