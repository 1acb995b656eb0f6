/*
 * Converts a list of Attribute pairs to and from a byte buffer. The layout is a 4-byte count, then
 * for each attribute its key and then its value, each as a 4-byte byte count followed by UTF-8
 * bytes. write and read must keep the key-before-value order, and allocationSize_I7RO_PI bounds
 * the bytes that write will need.
 */
package uniffi.wysiwyg_composer;

import androidx.camera.core.CameraSelector$$ExternalSyntheticOutline0;
import androidx.room.TriggerBasedInvalidationTracker$$ExternalSyntheticOutline0;

import io.sentry.util.FileUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt__IterablesKt;
import kotlin.text.Charsets;
import kotlin.text.HexExtensionsKt$$ExternalSyntheticOutline0;

public final class FfiConverterSequenceTypeAttribute implements FfiConverterRustBuffer {
    public static final FfiConverterSequenceTypeAttribute INSTANCE = new FfiConverterSequenceTypeAttribute();

    @Override
    public final long allocationSize_I7RO_PI(Object value) {
        List<Attribute> list = (List<Attribute>) value;
        ArrayList sizes = new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(list, 10));
        Iterator<Attribute> iterator = list.iterator();
        while (iterator.hasNext()) {
            Attribute attribute = iterator.next();
            // key and value each take up to 3 bytes per char plus a 4-byte length prefix
            long keySize = attribute.getKey().length() * 3L + 4L;
            CameraSelector$$ExternalSyntheticOutline0.m(HexExtensionsKt$$ExternalSyntheticOutline0.m(attribute.getValue().length(), 3L, 4L, keySize), sizes);
        }
        // For example, one attribute with key "id" and value "x" gives (2*3+4) + (1*3+4) + 4 = 21
        // bytes at most.
        return FileUtils.sumOfULong(sizes) + 4L;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer$DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        int size = byteBuffer.getInt();
        ArrayList attributes = new ArrayList(size);
        int index = 0;
        while (index < size) {
            // index is raised before the body runs, but the loop still runs exactly size times.
            index++;
            byte[] keyBytes = new byte[byteBuffer.getInt()];
            byteBuffer.get(keyBytes);
            Charset charset = Charsets.UTF_8;
            String key = new String(keyBytes, charset);
            byte[] valueBytes = new byte[byteBuffer.getInt()];
            // The value's bytes are read and decoded with the same UTF-8 charset as the key.
            String attributeValue = TriggerBasedInvalidationTracker$$ExternalSyntheticOutline0.m(byteBuffer, valueBytes, valueBytes, charset);
            attributes.add(new Attribute(key, attributeValue));
        }
        return attributes;
    }

    @Override
    public final void write(Object value, ByteBuffer byteBuffer) {
        List<Attribute> list = (List<Attribute>) value;
        byteBuffer.putInt(list.size());
        Iterator<Attribute> iterator = list.iterator();
        while (iterator.hasNext()) {
            Attribute attribute = iterator.next();
            // The key is written before the value, which matches the order that read uses.
            FfiConverterString.write(attribute.getKey(), byteBuffer);
            FfiConverterString.write(attribute.getValue(), byteBuffer);
        }
    }
}
