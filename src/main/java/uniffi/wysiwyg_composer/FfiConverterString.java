/*
 * Encodes strings as UTF-8 for the native side. lower places only the bytes in a freshly allocated
 * RustBuffer, while write appends them to an existing buffer. The REPORT action means malformed
 * input fails the encoding instead of being replaced.
 */
package uniffi.wysiwyg_composer;

import androidx.activity.BackEventCompat$$ExternalSyntheticOutline0;
import androidx.camera.camera2.pipe.CameraBackendId$$ExternalSyntheticOutline0;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;

public abstract class FfiConverterString implements FfiConverter<String, RustBuffer.ByValue> {
    public static RustBuffer.ByValue lower(String string) {
        // UTF-8 encode, failing on malformed input
        ByteBuffer encoded = BackEventCompat$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, string);
        // The size is the encoded byte count, not the char count; for example "é" gives 2.
        long size = encoded.limit();
        RustBuffer.ByValue rustBuffer = RustBuffer$Companion.alloc_VKZWuLQ$library_release(size);
        ByteBuffer target = rustBuffer.asByteBuffer();
        // Unlike write, this puts no length prefix in front of the bytes.
        target.put(encoded);
        return rustBuffer;
    }

    public static void write(String value, ByteBuffer buffer) {
        ByteBuffer encoded = BackEventCompat$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, value);
        // length prefix followed by the encoded bytes
        CameraBackendId$$ExternalSyntheticOutline0.m(encoded, buffer, encoded);
    }
}
