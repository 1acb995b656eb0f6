/*
 * Converts a list of strings to and from a byte buffer. The layout is a 4-byte count followed by
 * each string as a 4-byte byte count and its UTF-8 bytes. allocationSize_I7RO_PI gives an upper
 * bound for that layout, write fills it through the shared string writer, and read decodes it into
 * a new ArrayList. The Object overloads cast and forward to the List versions.
 */
package uniffi.wysiwyg_composer;

import androidx.camera.core.CameraSelector$$ExternalSyntheticOutline0;

import io.sentry.util.FileUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt__IterablesKt;
import kotlin.text.Charsets;

public final class FfiConverterSequenceString implements FfiConverterRustBuffer {
    public static final FfiConverterSequenceString INSTANCE = new FfiConverterSequenceString();

    public final long allocationSize_I7RO_PI(List<String> list) {
        // The result list is presized to the list's size, or to 10 when the iterable is not a
        // Collection.
        ArrayList sizes = new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(list, 10));
        Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            // worst case of 3 UTF-8 bytes per char plus the 4-byte length prefix
            CameraSelector$$ExternalSyntheticOutline0.m(iterator.next().length() * 3L + 4L, sizes);
        }
        // For example, ["ab", "xyz"] gives (2*3+4) + (3*3+4) + 4 = 10 + 13 + 4 = 27 bytes at most.
        return FileUtils.sumOfULong(sizes) + 4L;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer$DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public final List<String> read(ByteBuffer byteBuffer) {
        int size = byteBuffer.getInt();
        ArrayList<String> strings = new ArrayList<>(size);
        for (int index = 0; index < size; index++) {
            // Each prefix is a count of UTF-8 bytes, not of chars, so it sizes the array directly.
            byte[] bytes = new byte[byteBuffer.getInt()];
            byteBuffer.get(bytes);
            strings.add(new String(bytes, Charsets.UTF_8));
        }
        return strings;
    }

    public final void write(List<String> list, ByteBuffer byteBuffer) {
        byteBuffer.putInt(list.size());
        Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            FfiConverterString.write(iterator.next(), byteBuffer);
        }
    }

    @Override
    public final void write(Object value, ByteBuffer byteBuffer) {
        write((List) value, byteBuffer);
    }

    @Override
    public final long allocationSize_I7RO_PI(Object value) {
        return allocationSize_I7RO_PI((List) value);
    }
}
