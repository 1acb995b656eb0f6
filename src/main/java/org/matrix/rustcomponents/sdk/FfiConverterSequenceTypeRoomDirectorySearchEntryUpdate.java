/*
 * Converts lists of room directory search entry updates to and from the byte layout passed across
 * the Rust boundary. Each update is one of eleven variants, written as a 4-byte tag from 1 to 11
 * (Append, Clear, PushFront, PushBack, PopFront, PopBack, Insert, Set, Remove, Truncate, Reset)
 * followed by that variant's fields. The whole list is prefixed by a 4-byte count.
 * allocationSize_I7RO_PI, read and write each branch on the variant, so a change to one variant's
 * tag or fields has to be made in all three.
 */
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

public final class FfiConverterSequenceTypeRoomDirectorySearchEntryUpdate implements FfiConverterRustBuffer {
    public static final FfiConverterSequenceTypeRoomDirectorySearchEntryUpdate INSTANCE = new FfiConverterSequenceTypeRoomDirectorySearchEntryUpdate();

    /**
     * Returns the list's byte size as the sum of each update's tag and payload size plus 4 for the
     * list count; RoomDescription sizes come from FfiConverterTypeRoomDescription.
     */
    @Override
    public final long allocationSize_I7RO_PI(Object value) {
        List<RoomDirectorySearchEntryUpdate> list = (List<RoomDirectorySearchEntryUpdate>) value;
        ArrayList sizes = new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            RoomDirectorySearchEntryUpdate update = (RoomDirectorySearchEntryUpdate) iterator.next();
            // 4 bytes for the variant tag, then the variant's fields
            long size = 0;
            // Every variant starts with its 4-byte tag, so Clear, PopFront and PopBack, which
            // carry no fields, add nothing more.
            size += 4L;
            if ((update instanceof RoomDirectorySearchEntryUpdate$Append)) {
                // Append carries a list of descriptions, sized as a 4-byte count plus the sum of
                // their sizes, so two descriptions of sizes a and b give 4 + 4 + a + b including
                // the tag.
                ArrayList descriptionSizes = new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(((RoomDirectorySearchEntryUpdate$Append) update).getValues(), 10));
                Iterator descriptionIterator = ((RoomDirectorySearchEntryUpdate$Append) update).getValues().iterator();
                while (descriptionIterator.hasNext()) {
                    RoomDescription description = (RoomDescription) descriptionIterator.next();
                    long descriptionSize = 0;
                    descriptionSize += FfiConverterTypeRoomDescription.allocationSize_I7RO_PI_2(description);
                    CameraSelector$$ExternalSyntheticOutline0.m(descriptionSize, descriptionSizes);
                }
                long descriptionsSize = FileUtils.sumOfULong(descriptionSizes);
                size += 4L + descriptionsSize;
            } else if ((update instanceof RoomDirectorySearchEntryUpdate$Clear)) {
            } else if ((update instanceof RoomDirectorySearchEntryUpdate$PushFront)) {
                // PushFront and PushBack carry one description and no count, so they add just its
                // size.
                size += FfiConverterTypeRoomDescription.allocationSize_I7RO_PI_2(((RoomDirectorySearchEntryUpdate$PushFront) update).getValue());
            } else if ((update instanceof RoomDirectorySearchEntryUpdate$PushBack)) {
                size += FfiConverterTypeRoomDescription.allocationSize_I7RO_PI_2(((RoomDirectorySearchEntryUpdate$PushBack) update).getValue());
            } else if ((update instanceof RoomDirectorySearchEntryUpdate$PopFront)) {
            } else if ((update instanceof RoomDirectorySearchEntryUpdate$PopBack)) {
            } else if ((update instanceof RoomDirectorySearchEntryUpdate$Insert)) {
                // Insert and Set write a 4-byte index before their description.
                size += 4L;
                size += FfiConverterTypeRoomDescription.allocationSize_I7RO_PI_2(((RoomDirectorySearchEntryUpdate$Insert) update).getValue());
            } else if ((update instanceof RoomDirectorySearchEntryUpdate$Set)) {
                size += 4L;
                size += FfiConverterTypeRoomDescription.allocationSize_I7RO_PI_2(((RoomDirectorySearchEntryUpdate$Set) update).getValue());
            } else if ((update instanceof RoomDirectorySearchEntryUpdate$Remove)) {
                // Remove carries only its index and Truncate only its length, 4 bytes each.
                size += 4L;
            } else if ((update instanceof RoomDirectorySearchEntryUpdate$Truncate)) {
                size += 4L;
            } else if ((update instanceof RoomDirectorySearchEntryUpdate$Reset)) {
                // Reset is sized the same way as Append: a 4-byte count plus its descriptions.
                ArrayList descriptionSizes = new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(((RoomDirectorySearchEntryUpdate$Reset) update).getValues(), 10));
                Iterator descriptionIterator = ((RoomDirectorySearchEntryUpdate$Reset) update).getValues().iterator();
                while (descriptionIterator.hasNext()) {
                    RoomDescription description = (RoomDescription) descriptionIterator.next();
                    long descriptionSize = 0;
                    descriptionSize += FfiConverterTypeRoomDescription.allocationSize_I7RO_PI_2(description);
                    CameraSelector$$ExternalSyntheticOutline0.m(descriptionSize, descriptionSizes);
                }
                long descriptionsSize = FileUtils.sumOfULong(descriptionSizes);
                size += 4L + descriptionsSize;
            } else {
                // An update of none of the eleven classes calls the helper and counts 0 bytes, not
                // even a tag.
                TransportImpl$$ExternalSyntheticLambda0.m();
                size = 0L;
            }
            CameraSelector$$ExternalSyntheticOutline0.m(size, sizes);
        }
        // For [Clear, Remove(3)] the sizes are 4 and 8, giving 4 + 4 + 8 = 16, exactly what write
        // emits: count, tag 2, tag 9, index 3.
        return FileUtils.sumOfULong(sizes) + 4L;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer$DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        // The list count comes first, and each element is then decoded by its tag, so any read
        // that gets out of step with write misreads every later element.
        int len = buf.getInt();
        List output = new ArrayList(len);
        for (int i = 0; i < len; i++) {
            RoomDirectorySearchEntryUpdate decoded;
            // Cases 1, 3, 4, 7, 8 and 11 read RoomDescription payloads via
            // FfiConverterTypeRoomDescription.read_2, which must consume exactly what
            // FfiConverterTypeRoomDescription.write produced.
            switch (buf.getInt()) {
                case 1:
                    // Append's count and Reset's count in case 11 are each followed by that many
                    // descriptions; a negative count makes the ArrayList constructor throw.
                    int count = buf.getInt();
                    List values = new ArrayList(count);
                    for (int j = 0; j < count; j++) {
                        RoomDescription item = FfiConverterTypeRoomDescription.read_2(buf);
                        values.add(item);
                    }
                    decoded = new RoomDirectorySearchEntryUpdate$Append(values);
                    break;
                case 2:
                    // Variants without fields decode to their shared INSTANCE, so no object is
                    // created for them.
                    decoded = (RoomDirectorySearchEntryUpdate$Clear.INSTANCE);
                    break;
                case 3:
                    RoomDescription pushedFront = FfiConverterTypeRoomDescription.read_2(buf);
                    decoded = new RoomDirectorySearchEntryUpdate$PushFront(pushedFront);
                    break;
                case 4:
                    RoomDescription pushedBack = FfiConverterTypeRoomDescription.read_2(buf);
                    decoded = new RoomDirectorySearchEntryUpdate$PushBack(pushedBack);
                    break;
                case 5:
                    decoded = (RoomDirectorySearchEntryUpdate$PopFront.INSTANCE);
                    break;
                case 6:
                    decoded = (RoomDirectorySearchEntryUpdate$PopBack.INSTANCE);
                    break;
                case 7:
                    // The index is read before the description, the same order write puts them in.
                    int index = buf.getInt();
                    RoomDescription inserted = FfiConverterTypeRoomDescription.read_2(buf);
                    decoded = new RoomDirectorySearchEntryUpdate$Insert(index, inserted);
                    break;
                case 8:
                    int setIndex = buf.getInt();
                    RoomDescription replacement = FfiConverterTypeRoomDescription.read_2(buf);
                    decoded = new RoomDirectorySearchEntryUpdate$Set(setIndex, replacement);
                    break;
                case 9:
                    int removeIndex = buf.getInt();
                    decoded = new RoomDirectorySearchEntryUpdate$Remove(removeIndex);
                    break;
                case 10:
                    int length = buf.getInt();
                    decoded = new RoomDirectorySearchEntryUpdate$Truncate(length);
                    break;
                case 11:
                    int resetCount = buf.getInt();
                    List resetValues = new ArrayList(resetCount);
                    for (int j = 0; j < resetCount; j++) {
                        RoomDescription item = FfiConverterTypeRoomDescription.read_2(buf);
                        resetValues.add(item);
                    }
                    decoded = new RoomDirectorySearchEntryUpdate$Reset(resetValues);
                    break;
                // Tags outside 1 to 11 reach this branch, which passes the message to the helper
                // and sets decoded to null.
                default:
                    PostHog$$ExternalSyntheticLambda5.m("invalid enum value, something is very wrong!!");
                    decoded = null;
                    break;
            }
            // Each decoded update is appended in order, so the output keeps the list order written
            // by write.
            output.add(decoded);
        }
        return output;
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        List<RoomDirectorySearchEntryUpdate> list = (List<RoomDirectorySearchEntryUpdate>) value;
        // The count is the list size; each element then gets its tag and fields in the same branch
        // order used by allocationSize_I7RO_PI.
        buf.putInt(list.size());
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object update = iterator.next();
            if ((update instanceof RoomDirectorySearchEntryUpdate$Append)) {
                buf.putInt(1);
                List values = ((RoomDirectorySearchEntryUpdate$Append) update).getValues();
                buf.putInt(values.size());
                Iterator valueIterator = values.iterator();
                while (valueIterator.hasNext()) {
                    Object description = valueIterator.next();
                    // Descriptions are encoded by FfiConverterTypeRoomDescription.write, while the
                    // sizing above counts them with allocationSize_I7RO_PI_2 from the same class.
                    FfiConverterTypeRoomDescription.write((RoomDescription) description, buf);
                }
            } else if ((update instanceof RoomDirectorySearchEntryUpdate$Clear)) {
                // Clear, PopFront and PopBack write only their tag, and read answers them with the
                // shared instances.
                buf.putInt(2);
            } else if ((update instanceof RoomDirectorySearchEntryUpdate$PushFront)) {
                buf.putInt(3);
                FfiConverterTypeRoomDescription.write(((RoomDirectorySearchEntryUpdate$PushFront) update).getValue(), buf);
            } else if ((update instanceof RoomDirectorySearchEntryUpdate$PushBack)) {
                buf.putInt(4);
                FfiConverterTypeRoomDescription.write(((RoomDirectorySearchEntryUpdate$PushBack) update).getValue(), buf);
            } else if ((update instanceof RoomDirectorySearchEntryUpdate$PopFront)) {
                buf.putInt(5);
            } else if ((update instanceof RoomDirectorySearchEntryUpdate$PopBack)) {
                buf.putInt(6);
            } else if ((update instanceof RoomDirectorySearchEntryUpdate$Insert)) {
                buf.putInt(7);
                // The index is put as a 4-byte int before the description, matching read's case 7.
                buf.putInt(((RoomDirectorySearchEntryUpdate$Insert) update).getIndex_pVg5ArA());
                FfiConverterTypeRoomDescription.write(((RoomDirectorySearchEntryUpdate$Insert) update).getValue(), buf);
            } else if ((update instanceof RoomDirectorySearchEntryUpdate$Set)) {
                buf.putInt(8);
                buf.putInt(((RoomDirectorySearchEntryUpdate$Set) update).getIndex_pVg5ArA());
                FfiConverterTypeRoomDescription.write(((RoomDirectorySearchEntryUpdate$Set) update).getValue(), buf);
            } else if ((update instanceof RoomDirectorySearchEntryUpdate$Remove)) {
                buf.putInt(9);
                buf.putInt(((RoomDirectorySearchEntryUpdate$Remove) update).getIndex_pVg5ArA());
            } else if ((update instanceof RoomDirectorySearchEntryUpdate$Truncate)) {
                buf.putInt(10);
                // Truncate's length goes out as a 4-byte int, read back by case 10.
                buf.putInt(((RoomDirectorySearchEntryUpdate$Truncate) update).getLength_pVg5ArA());
            } else if ((update instanceof RoomDirectorySearchEntryUpdate$Reset)) {
                // Reset is encoded like Append, a 4-byte count then each description, differing
                // only in tag 11.
                buf.putInt(11);
                List values = ((RoomDirectorySearchEntryUpdate$Reset) update).getValues();
                buf.putInt(values.size());
                Iterator valueIterator = values.iterator();
                while (valueIterator.hasNext()) {
                    Object description = valueIterator.next();
                    FfiConverterTypeRoomDescription.write((RoomDescription) description, buf);
                }
            } else {
                // For an element of none of the eleven classes the helper is called, and no tag or
                // fields are written for it.
                TransportImpl$$ExternalSyntheticLambda0.m();
            }
        }
    }
}
