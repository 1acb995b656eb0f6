/*
 * Notifies the Kotlin call-decline listener registered under a handle, lifting the decliner's user
 * id from a Rust buffer into a String and passing it to call. Any Exception from lifting or from
 * the listener is encoded into the call status for the Rust caller.
 */
package org.matrix.rustcomponents.sdk

import com.sun.jna.Pointer

import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction

import kotlin.text.Charsets

internal object uniffiCallbackInterfaceCallDeclineListener {
    internal object `call` : UniffiCallbackInterfaceCallDeclineListenerMethod0 {
        override fun callback(`uniffiHandle`: Long,`declinerUserId`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,) {
            // handleMap maps the numeric handle that Rust passes back to the Kotlin object
            // registered under it.
            val uniffiObj = FfiConverterTypeCallDeclineListener.handleMap.get(uniffiHandle)
            val makeCall = { -> uniffiObj.`call`(FfiConverterString.lift(`declinerUserId`), ) }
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
