/*
 * Routes a Rust-side account data change to the Kotlin listener stored under a handle: the
 * callback looks the listener up, lifts the event buffer and calls onChange. An Exception from
 * that call is not rethrown; it is written into the call status as a code and a UTF-8 error buffer
 * for the Rust caller.
 */
package org.matrix.rustcomponents.sdk

import com.sun.jna.Pointer

import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction

import kotlin.text.Charsets

internal object uniffiCallbackInterfaceAccountDataListener {
    internal object `onChange` : UniffiCallbackInterfaceAccountDataListenerMethod0 {
        override fun callback(`uniffiHandle`: Long,`event`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,) {
            val uniffiObj = FfiConverterTypeAccountDataListener.handleMap.get(uniffiHandle)
            val makeCall = { -> uniffiObj.`onChange`(FfiConverterTypeAccountDataEvent.lift(`event`), ) }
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
                encoder.onMalformedInput(CodingErrorAction.REPORT)
                val byteBuf: ByteBuffer = encoder.encode(CharBuffer.wrap(message))
                // The buffer is sized to the encoded byte count, not the character count: a
                // message "é" is one char but two UTF-8 bytes.
                val rbuf = RustBuffer.alloc(byteBuf.limit().toULong())
                rbuf.asByteBuffer()!!.put(byteBuf)
                uniffiCallStatus.error_buf = rbuf
            }
        }
    }
}
