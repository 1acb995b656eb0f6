/*
 * Passes beacon info updates from Rust to the Kotlin listener stored under a handle; the update
 * buffer is lifted as a sequence of beacon info values and handed to onUpdate in one call.
 * Exceptions are reported back through the call status instead of escaping.
 */
package org.matrix.rustcomponents.sdk

import com.sun.jna.Pointer

import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction

import kotlin.text.Charsets

internal object uniffiCallbackInterfaceBeaconInfoListener {
    internal object `onUpdate` : UniffiCallbackInterfaceBeaconInfoListenerMethod0 {
        override fun callback(`uniffiHandle`: Long,`update`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,) {
            val uniffiObj = FfiConverterTypeBeaconInfoListener.handleMap.get(uniffiHandle)
            // The whole list is lifted inside the lambda, so a failure while lifting runs within
            // the try below and is reported the same way as a failure in the listener.
            val makeCall = { -> uniffiObj.`onUpdate`(FfiConverterSequenceTypeBeaconInfo.lift(`update`), ) }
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
                val rbuf = RustBuffer.alloc(byteBuf.limit().toULong())
                rbuf.asByteBuffer()!!.put(byteBuf)
                uniffiCallStatus.error_buf = rbuf
            }
        }
    }
}
