/*
 * Delivers backup state updates from Rust to the Kotlin listener registered under a handle: the
 * status buffer is lifted with liftFromRustBuffer and passed to onUpdate. Only Exception is
 * caught, so Throwables that are not Exceptions still propagate, while ordinary failures are
 * reported back through the call status.
 */
package org.matrix.rustcomponents.sdk

import com.sun.jna.Pointer

import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction

import kotlin.text.Charsets

internal object uniffiCallbackInterfaceBackupStateListener {
    internal object `onUpdate` : UniffiCallbackInterfaceBackupStateListenerMethod0 {
        override fun callback(`uniffiHandle`: Long,`status`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,) {
            val uniffiObj = FfiConverterTypeBackupStateListener.handleMap.get(uniffiHandle)
            val makeCall = { -> uniffiObj.`onUpdate`(FfiConverterTypeBackupState.liftFromRustBuffer(`status`), ) }
            try {
                makeCall()
            } catch (e: Exception) {
                // Report an unexpected error to Rust, carrying the stack trace
                val message = try {
                    // If building the stack trace text itself throws, the report still goes out,
                    // with an empty message instead of failing.
                    e.stackTraceToString()
                } catch (t: Throwable) {
                    ""
                }
                uniffiCallStatus.code = 2
                val encoder = Charsets.UTF_8.newEncoder()
                encoder.onMalformedInput(CodingErrorAction.REPORT)
                val byteBuf: ByteBuffer = encoder.encode(CharBuffer.wrap(message))
                val rbuf = RustBuffer.alloc(byteBuf.limit().toULong())
                rbuf.asByteBuffer()!!.put(byteBuf)
                uniffiCallStatus.error_buf = rbuf
            }
        }
    }
}
