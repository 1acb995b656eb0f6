package org.matrix.rustcomponents.sdk;

import androidx.camera.core.CameraSelector$$ExternalSyntheticOutline0;

import com.google.android.datatransport.runtime.TransportImpl$$ExternalSyntheticLambda0;
import com.posthog.PostHog$$ExternalSyntheticLambda5;

import io.sentry.util.FileUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt__IterablesKt;

/**
 * Converts a list of RoomDirectorySearchEntryUpdate. Each entry is a 4-byte tag from 1 to 11, in
 * the order Append, Clear, PushFront, PushBack, PopFront, PopBack, Insert, Set, Remove, Truncate,
 * Reset, followed by that variant's fields. The tag numbers in read, write and the size branches
 * must agree.
 */
public final class FfiConverterSequenceTypeRoomDirectorySearchEntryUpdate implements FfiConverterRustBuffer {
    public static final FfiConverterSequenceTypeRoomDirectorySearchEntryUpdate INSTANCE = new FfiConverterSequenceTypeRoomDirectorySearchEntryUpdate();

    @Override
    public final long allocationSize_I7RO_PI(Object value) {
        List<RoomDirectorySearchEntryUpdate> list = (List<RoomDirectorySearchEntryUpdate>) value;
        ArrayList tmp_collectionSize = new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(list, 10));
        Iterator tmp_iterator = list.iterator();
        while (tmp_iterator.hasNext()) {
            Object item = tmp_iterator.next();
            RoomDirectorySearchEntryUpdate tmp_item = (RoomDirectorySearchEntryUpdate) item;
            // 4 bytes for the variant tag, then the variant's fields
            long sizeForField = 0;
            sizeForField += 4L;
            // Append and Reset carry a 4-byte element count and then each RoomDescription. For
            // example, two descriptions sized at 50 bytes each give 4 tag + 4 count + 100 = 108.
            if ((tmp_item instanceof RoomDirectorySearchEntryUpdate$Append)) {
                ArrayList tmp_collectionSize_i = new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(((RoomDirectorySearchEntryUpdate$Append) tmp_item).getValues(), 10));
                Iterator tmp_iterator_i = ((RoomDirectorySearchEntryUpdate$Append) tmp_item).getValues().iterator();
                while (tmp_iterator_i.hasNext()) {
                    Object item_i = tmp_iterator_i.next();
                    RoomDescription tmp_item_i = (RoomDescription) item_i;
                    long sizeForField_i = 0;
                    sizeForField_i += FfiConverterTypeRoomDescription.allocationSize_I7RO_PI_2(tmp_item_i);
                    CameraSelector$$ExternalSyntheticOutline0.m(sizeForField_i, tmp_collectionSize_i);
                }
                long totalSize_i = FileUtils.sumOfULong(tmp_collectionSize_i);
                sizeForField += 4L + totalSize_i;
            } else if ((tmp_item instanceof RoomDirectorySearchEntryUpdate$Clear)) {
            } else if ((tmp_item instanceof RoomDirectorySearchEntryUpdate$PushFront)) {
                // Clear, PopFront and PopBack add nothing past the tag; PushFront and PushBack add
                // one description.
                sizeForField += FfiConverterTypeRoomDescription.allocationSize_I7RO_PI_2(((RoomDirectorySearchEntryUpdate$PushFront) tmp_item).getValue());
            } else if ((tmp_item instanceof RoomDirectorySearchEntryUpdate$PushBack)) {
                sizeForField += FfiConverterTypeRoomDescription.allocationSize_I7RO_PI_2(((RoomDirectorySearchEntryUpdate$PushBack) tmp_item).getValue());
            } else if ((tmp_item instanceof RoomDirectorySearchEntryUpdate$PopFront)) {
            } else if ((tmp_item instanceof RoomDirectorySearchEntryUpdate$PopBack)) {
            } else if ((tmp_item instanceof RoomDirectorySearchEntryUpdate$Insert)) {
                // Insert and Set put a 4-byte index before the description.
                sizeForField += 4L;
                sizeForField += FfiConverterTypeRoomDescription.allocationSize_I7RO_PI_2(((RoomDirectorySearchEntryUpdate$Insert) tmp_item).getValue());
            } else if ((tmp_item instanceof RoomDirectorySearchEntryUpdate$Set)) {
                sizeForField += 4L;
                sizeForField += FfiConverterTypeRoomDescription.allocationSize_I7RO_PI_2(((RoomDirectorySearchEntryUpdate$Set) tmp_item).getValue());
            } else if ((tmp_item instanceof RoomDirectorySearchEntryUpdate$Remove)) {
                // Remove carries only its index and Truncate only its length, 4 bytes each.
                sizeForField += 4L;
            } else if ((tmp_item instanceof RoomDirectorySearchEntryUpdate$Truncate)) {
                sizeForField += 4L;
            } else if ((tmp_item instanceof RoomDirectorySearchEntryUpdate$Reset)) {
                ArrayList tmp_collectionSize_i = new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(((RoomDirectorySearchEntryUpdate$Reset) tmp_item).getValues(), 10));
                Iterator tmp_iterator_i = ((RoomDirectorySearchEntryUpdate$Reset) tmp_item).getValues().iterator();
                while (tmp_iterator_i.hasNext()) {
                    Object item_i = tmp_iterator_i.next();
                    RoomDescription tmp_item_i = (RoomDescription) item_i;
                    long sizeForField_i = 0;
                    sizeForField_i += FfiConverterTypeRoomDescription.allocationSize_I7RO_PI_2(tmp_item_i);
                    CameraSelector$$ExternalSyntheticOutline0.m(sizeForField_i, tmp_collectionSize_i);
                }
                long totalSize_i = FileUtils.sumOfULong(tmp_collectionSize_i);
                sizeForField += 4L + totalSize_i;
            } else {
                TransportImpl$$ExternalSyntheticLambda0.m();
                // A subtype outside the eleven branches is counted as 0 bytes.
                sizeForField = 0L;
            }
            CameraSelector$$ExternalSyntheticOutline0.m(sizeForField, tmp_collectionSize);
        }
        // The 4 is the outer list count, added once on top of every entry's tag and payload.
        return FileUtils.sumOfULong(tmp_collectionSize) + 4L;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer$DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        int len = buf.getInt();
        List output = new ArrayList(len);
        for (int i = 0; i < len; i++) {
            RoomDirectorySearchEntryUpdate decoded;
            // Each case must consume exactly the bytes its write branch produced, or every
            // following entry is read from the wrong offset.
            switch (buf.getInt()) {
                case 1:
                    // The count read here sizes the list; the descriptions follow back to back
                    // with no separators.
                    int isSome = buf.getInt();
                    List values = new ArrayList(isSome);
                    for (int i_i = 0; i_i < isSome; i_i++) {
                        RoomDescription item = FfiConverterTypeRoomDescription.read_2(buf);
                        values.add(item);
                    }
                    decoded = new RoomDirectorySearchEntryUpdate$Append(values);
                    break;
                case 2:
                    // Singleton variants; no bytes follow their tag.
                    decoded = (RoomDirectorySearchEntryUpdate$Clear.INSTANCE);
                    break;
                case 3:
                    RoomDescription value = FfiConverterTypeRoomDescription.read_2(buf);
                    decoded = new RoomDirectorySearchEntryUpdate$PushFront(value);
                    break;
                case 4:
                    RoomDescription value_i = FfiConverterTypeRoomDescription.read_2(buf);
                    decoded = new RoomDirectorySearchEntryUpdate$PushBack(value_i);
                    break;
                case 5:
                    decoded = (RoomDirectorySearchEntryUpdate$PopFront.INSTANCE);
                    break;
                case 6:
                    decoded = (RoomDirectorySearchEntryUpdate$PopBack.INSTANCE);
                    break;
                case 7:
                    // The index is read first, then the description, matching the write order.
                    int index = buf.getInt();
                    RoomDescription value_i_i = FfiConverterTypeRoomDescription.read_2(buf);
                    decoded = new RoomDirectorySearchEntryUpdate$Insert(index, value_i_i);
                    break;
                case 8:
                    int index_i = buf.getInt();
                    RoomDescription value_i_i_i = FfiConverterTypeRoomDescription.read_2(buf);
                    decoded = new RoomDirectorySearchEntryUpdate$Set(index_i, value_i_i_i);
                    break;
                case 9:
                    int index_i_i = buf.getInt();
                    decoded = new RoomDirectorySearchEntryUpdate$Remove(index_i_i);
                    break;
                case 10:
                    // A plain 4-byte int, the same width write uses for getLength_pVg5ArA.
                    int length = buf.getInt();
                    decoded = new RoomDirectorySearchEntryUpdate$Truncate(length);
                    break;
                case 11:
                    int isSome_i = buf.getInt();
                    List values_i = new ArrayList(isSome_i);
                    for (int i_i_i = 0; i_i_i < isSome_i; i_i_i++) {
                        RoomDescription item = FfiConverterTypeRoomDescription.read_2(buf);
                        values_i.add(item);
                    }
                    decoded = new RoomDirectorySearchEntryUpdate$Reset(values_i);
                    break;
                default:
                    // A tag outside 1 to 11 has no known layout, so nothing more of this entry can
                    // be read.
                    PostHog$$ExternalSyntheticLambda5.m("invalid enum value, something is very wrong!!");
                    decoded = null;
                    break;
            }
            output.add(decoded);
        }
        return output;
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        List<RoomDirectorySearchEntryUpdate> list = (List<RoomDirectorySearchEntryUpdate>) value;
        buf.putInt(list.size());
        Iterator tmp_iterator = list.iterator();
        while (tmp_iterator.hasNext()) {
            Object item = tmp_iterator.next();
            // Branch order here only picks the tag; the tag values, not the branch order, must
            // match the read switch.
            if ((item instanceof RoomDirectorySearchEntryUpdate$Append)) {
                buf.putInt(1);
                List tmp_t = ((RoomDirectorySearchEntryUpdate$Append) item).getValues();
                buf.putInt(tmp_t.size());
                Iterator tmp_t_iterator = tmp_t.iterator();
                while (tmp_t_iterator.hasNext()) {
                    Object tmp_t_item = tmp_t_iterator.next();
                    FfiConverterTypeRoomDescription.write((RoomDescription) tmp_t_item, buf);
                }
            } else if ((item instanceof RoomDirectorySearchEntryUpdate$Clear)) {
                buf.putInt(2);
            } else if ((item instanceof RoomDirectorySearchEntryUpdate$PushFront)) {
                buf.putInt(3);
                FfiConverterTypeRoomDescription.write(((RoomDirectorySearchEntryUpdate$PushFront) item).getValue(), buf);
            } else if ((item instanceof RoomDirectorySearchEntryUpdate$PushBack)) {
                buf.putInt(4);
                FfiConverterTypeRoomDescription.write(((RoomDirectorySearchEntryUpdate$PushBack) item).getValue(), buf);
            } else if ((item instanceof RoomDirectorySearchEntryUpdate$PopFront)) {
                buf.putInt(5);
            } else if ((item instanceof RoomDirectorySearchEntryUpdate$PopBack)) {
                buf.putInt(6);
            } else if ((item instanceof RoomDirectorySearchEntryUpdate$Insert)) {
                buf.putInt(7);
                // The index goes out before the description so read can take it first.
                buf.putInt(((RoomDirectorySearchEntryUpdate$Insert) item).getIndex_pVg5ArA());
                FfiConverterTypeRoomDescription.write(((RoomDirectorySearchEntryUpdate$Insert) item).getValue(), buf);
            } else if ((item instanceof RoomDirectorySearchEntryUpdate$Set)) {
                buf.putInt(8);
                buf.putInt(((RoomDirectorySearchEntryUpdate$Set) item).getIndex_pVg5ArA());
                FfiConverterTypeRoomDescription.write(((RoomDirectorySearchEntryUpdate$Set) item).getValue(), buf);
            } else if ((item instanceof RoomDirectorySearchEntryUpdate$Remove)) {
                buf.putInt(9);
                buf.putInt(((RoomDirectorySearchEntryUpdate$Remove) item).getIndex_pVg5ArA());
            } else if ((item instanceof RoomDirectorySearchEntryUpdate$Truncate)) {
                buf.putInt(10);
                buf.putInt(((RoomDirectorySearchEntryUpdate$Truncate) item).getLength_pVg5ArA());
            } else if ((item instanceof RoomDirectorySearchEntryUpdate$Reset)) {
                buf.putInt(11);
                List tmp_t = ((RoomDirectorySearchEntryUpdate$Reset) item).getValues();
                buf.putInt(tmp_t.size());
                Iterator tmp_t_iterator = tmp_t.iterator();
                while (tmp_t_iterator.hasNext()) {
                    Object tmp_t_item = tmp_t_iterator.next();
                    FfiConverterTypeRoomDescription.write((RoomDescription) tmp_t_item, buf);
                }
            } else {
                TransportImpl$$ExternalSyntheticLambda0.m();
            }
        }
    }
}
