/*
 * Converts lists of poll answers to and from the byte layout passed across the Rust boundary: a
 * 4-byte count, then each answer's id and text, each as a 4-byte length and UTF-8 bytes.
 * allocationSize_I7RO_PI bounds the bytes write uses so the buffer can be sized first, and read
 * takes the fields back in the order write puts them.
 */
package org.matrix.rustcomponents.sdk;

import androidx.camera.core.CameraSelector$$ExternalSyntheticOutline0;

import io.sentry.util.FileUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt__IterablesKt;
import kotlin.text.Charsets;

public final class FfiConverterSequenceTypePollAnswer implements FfiConverterRustBuffer {
    public static final FfiConverterSequenceTypePollAnswer INSTANCE = new FfiConverterSequenceTypePollAnswer();

    public final long allocationSize_I7RO_PI(List<PollAnswer> list) {
        ArrayList sizes = new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            PollAnswer answer = (PollAnswer) iterator.next();
            // each string takes a 4-byte length prefix plus at most 3 bytes per UTF-16 unit
            long size = 0;
            size += answer.getId().length() * 3L + 4L;
            size += answer.getText().length() * 3L + 4L;
            CameraSelector$$ExternalSyntheticOutline0.m(size, sizes);
        }
        // Adds 4 bytes for the list count; for one answer with id "a1" and text "Yes" this gives
        // (2*3+4)+(3*3+4)+4 = 27, while the exact encoding is 4+4+2+4+3 = 17.
        return FileUtils.sumOfULong(sizes) + 4L;
    }

    @Override
    public final long allocationSize_I7RO_PI(Object value) {
        return allocationSize_I7RO_PI((List<PollAnswer>) value);
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer$DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        // A negative count makes the ArrayList constructor throw, and a count larger than the data
        // runs the reads past the end, raising BufferUnderflowException.
        int len = buf.getInt();
        List output = new ArrayList(len);
        for (int i = 0; i < len; i++) {
            byte[] idBytes = new byte[buf.getInt()];
            buf.get(idBytes);
            String id = new String(idBytes, Charsets.UTF_8);
            byte[] textBytes = new byte[buf.getInt()];
            buf.get(textBytes);
            String text = new String(textBytes, Charsets.UTF_8);
            PollAnswer decoded = new PollAnswer(id, text);
            output.add(decoded);
        }
        return output;
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        List<PollAnswer> list = (List<PollAnswer>) value;
        buf.putInt(list.size());
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            PollAnswer answer = (PollAnswer) iterator.next();
            // Id must go before text, since read builds each PollAnswer from the first string as
            // id and the second as text.
            FfiConverterString.INSTANCE.write(answer.getId(), buf);
            FfiConverterString.INSTANCE.write(answer.getText(), buf);
        }
    }
}
