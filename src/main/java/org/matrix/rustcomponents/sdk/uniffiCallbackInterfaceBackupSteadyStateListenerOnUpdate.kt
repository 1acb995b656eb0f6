/*
 * Forwards backup steady-state updates from Rust to the Kotlin listener found by handle, lifting
 * the status buffer and calling onUpdate. Failures from the listener are captured and returned to
 * Rust in the call status.
 */
package org.matrix.rustcomponents.sdk

import com.sun.jna.Pointer

import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction

import kotlin.text.Charsets

internal object uniffiCallbackInterfaceBackupSteadyStateListener {
    internal object `onUpdate` : UniffiCallbackInterfaceBackupSteadyStateListenerMethod0 {
        override fun callback(`uniffiHandle`: Long,`status`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,) {
            val uniffiObj = FfiConverterTypeBackupSteadyStateListener.handleMap.get(uniffiHandle)
            val makeCall = { -> uniffiObj.`onUpdate`(FfiConverterTypeBackupSteadyState.lift(`status`), ) }
            try {
                makeCall()
            } catch (e: Exception) {
                // Report an unexpected error to Rust, carrying the stack trace
                val message = try {
                    e.stackTraceToString()
                } catch (t: Throwable) {
                    ""
                }
                uniffiCallStatus.code = 2
                val encoder = Charsets.UTF_8.newEncoder()
                // With REPORT, malformed input such as an unpaired surrogate in the message makes
                // encode throw a CharacterCodingException instead of substituting a replacement.
                encoder.onMalformedInput(CodingErrorAction.REPORT)
                val byteBuf: ByteBuffer = encoder.encode(CharBuffer.wrap(message))
                val rbuf = RustBuffer.alloc(byteBuf.limit().toULong())
                rbuf.asByteBuffer()!!.put(byteBuf)
                // The status is filled in place and the callback returns nothing, so the code and
                // buffer are the only way the error reaches Rust.
                uniffiCallStatus.error_buf = rbuf
            }
        }
    }
}
