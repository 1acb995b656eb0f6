/*
 * Converts lists of SpaceListUpdate values to and from a flat byte buffer, using eleven tags in
 * the same order as the space filter updates but with SpaceRoom payloads. allocationSize_I7RO_PI
 * predicts the byte count, write emits each update as a 4-byte tag followed by its payload, and
 * read walks the same sequence back into objects. Every room, single or in a list, is sized,
 * written and read by FfiConverterTypeSpaceRoom.INSTANCE, so a change to the room layout affects
 * all three methods. No state is kept besides the shared INSTANCE.
 */
package org.matrix.rustcomponents.sdk;

import androidx.camera.core.CameraSelector$$ExternalSyntheticOutline0;
import androidx.compose.material.ButtonKt$$ExternalSyntheticOutline0;
import androidx.compose.ui.input.key.Key$$ExternalSyntheticOutline0;

import com.google.android.datatransport.runtime.TransportImpl$$ExternalSyntheticLambda0;
import com.posthog.PostHog$$ExternalSyntheticLambda5;

import io.sentry.util.FileUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt__IterablesKt;

public final class FfiConverterSequenceTypeSpaceListUpdate implements FfiConverterRustBuffer {
    public static final FfiConverterSequenceTypeSpaceListUpdate INSTANCE = new FfiConverterSequenceTypeSpaceListUpdate();

    /**
     * For each update, adds the tag, any index, length or count int, and the rooms' own sizes,
     * then adds 4 for the list count. Example: [PushBack(r), PopFront], where r encodes to 30
     * bytes, gives 34 + 4 + 4 = 42.
     */
    @Override
    public final long allocationSize_I7RO_PI(Object value) {
        Iterable updates = (List) value;
        // A null list throws NullPointerException on getClass before any sizing.
        updates.getClass();
        ArrayList sizes = new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(updates, 10));
        Iterator iterator = updates.iterator();
        while (iterator.hasNext()) {
            // 4-byte variant tag, plus 4 bytes for an index, length or element count where present
            long size;
            SpaceListUpdate item = (SpaceListUpdate) iterator.next();
            item.getClass();
            // Every payload size below comes from the SpaceRoom converter.
            FfiConverterTypeSpaceRoom roomConverter = FfiConverterTypeSpaceRoom.INSTANCE;
            // The branch order follows tags 1 to 11 as write and read use them, so a new variant
            // needs a branch in all three methods.
            if (item instanceof SpaceListUpdate$Append) {
                List<SpaceRoom> rooms = ((SpaceListUpdate$Append) item).getValues();
                ArrayList roomSizes = new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(rooms, 10));
                Iterator roomIterator = rooms.iterator();
                while (roomIterator.hasNext()) {
                    CameraSelector$$ExternalSyntheticOutline0.m(roomConverter.allocationSize_I7RO_PI((SpaceRoom) roomIterator.next()), roomSizes);
                }
                // The tag and the room count make the 8, and each room adds its own size. For
                // example, three 30-byte rooms give 90 + 8 = 98.
                size = FileUtils.sumOfULong(roomSizes) + 8;
            } else if (item instanceof SpaceListUpdate$Clear) {
                // Clear, PopFront and PopBack write nothing beyond the tag.
                size = 4;
            } else if (item instanceof SpaceListUpdate$PushFront) {
                size = 4 + roomConverter.allocationSize_I7RO_PI(((SpaceListUpdate$PushFront) item).getValue());
            } else if (item instanceof SpaceListUpdate$PushBack) {
                size = 4 + roomConverter.allocationSize_I7RO_PI(((SpaceListUpdate$PushBack) item).getValue());
            } else if (item instanceof SpaceListUpdate$PopFront) {
                size = 4;
            } else if (item instanceof SpaceListUpdate$PopBack) {
                size = 4;
            } else if (item instanceof SpaceListUpdate$Insert) {
                // Insert and Set add an index int, so a 30-byte room gives 38.
                size = roomConverter.allocationSize_I7RO_PI(((SpaceListUpdate$Insert) item).getValue()) + 8;
            } else if (item instanceof SpaceListUpdate$Set) {
                size = roomConverter.allocationSize_I7RO_PI(((SpaceListUpdate$Set) item).getValue()) + 8;
            } else if (item instanceof SpaceListUpdate$Remove) {
                size = 8;
            } else if (item instanceof SpaceListUpdate$Truncate) {
                size = 8;
            } else if (item instanceof SpaceListUpdate$Reset) {
                List<SpaceRoom> rooms = ((SpaceListUpdate$Reset) item).getValues();
                ArrayList roomSizes = new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(rooms, 10));
                Iterator roomIterator = rooms.iterator();
                while (roomIterator.hasNext()) {
                    CameraSelector$$ExternalSyntheticOutline0.m(roomConverter.allocationSize_I7RO_PI((SpaceRoom) roomIterator.next()), roomSizes);
                }
                // Reset has the same layout as Append: tag, room count, then the rooms.
                size = FileUtils.sumOfULong(roomSizes) + 8;
            } else {
                TransportImpl$$ExternalSyntheticLambda0.m();
                size = 0;
            }
            CameraSelector$$ExternalSyntheticOutline0.m(size, sizes);
        }
        // The extra 4 is the outer element count, which read consumes first.
        return FileUtils.sumOfULong(sizes) + 4;
    }

    /**
     * Hands this converter to the interface's shared lifting helper without further logic.
     */
    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer$DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    /**
     * Reads the element count, then a tag and its payload for each element. Unlike the filter
     * converter, it reads room lists inline as a 4-byte count followed by that many rooms.
     */
    @Override
    public final Object read(ByteBuffer buf) {
        int elementCount = buf.getInt();
        ArrayList updates = new ArrayList(elementCount);
        for (int i = 0; i < elementCount; i++) {
            SpaceListUpdate elem = null;
            switch (buf.getInt()) {
                case 1: {
                    int count = buf.getInt();
                    // A negative count makes the ArrayList constructor throw
                    // IllegalArgumentException. A count of 0 yields an empty Append.
                    ArrayList rooms = new ArrayList(count);
                    for (int j = 0; j < count; j++) {
                        rooms.add(FfiConverterTypeSpaceRoom.INSTANCE.read(buf));
                    }
                    elem = new SpaceListUpdate$Append(rooms);
                    break;
                }

                case 2: {
                    elem = SpaceListUpdate$Clear.INSTANCE;
                    break;
                }

                case 3: {
                    // Push variants have no index, so the room follows the tag directly.
                    elem = new SpaceListUpdate$PushFront(FfiConverterTypeSpaceRoom.INSTANCE.read(buf));
                    break;
                }

                case 4: {
                    elem = new SpaceListUpdate$PushBack(FfiConverterTypeSpaceRoom.INSTANCE.read(buf));
                    break;
                }

                case 5: {
                    elem = SpaceListUpdate$PopFront.INSTANCE;
                    break;
                }

                case 6: {
                    elem = SpaceListUpdate$PopBack.INSTANCE;
                    break;
                }

                case 7: {
                    // Java evaluates arguments left to right, so the index int is read before the
                    // room, matching write's order.
                    elem = new SpaceListUpdate$Insert(buf.getInt(), FfiConverterTypeSpaceRoom.INSTANCE.read(buf));
                    break;
                }

                case 8: {
                    elem = new SpaceListUpdate$Set(buf.getInt(), FfiConverterTypeSpaceRoom.INSTANCE.read(buf));
                    break;
                }

                case 9: {
                    // Remove and Truncate carry one int each, read right after the tag.
                    elem = new SpaceListUpdate$Remove(buf.getInt());
                    break;
                }

                case 10: {
                    elem = new SpaceListUpdate$Truncate(buf.getInt());
                    break;
                }

                case 11: {
                    int count = buf.getInt();
                    ArrayList rooms = new ArrayList(count);
                    for (int j = 0; j < count; j++) {
                        rooms.add(FfiConverterTypeSpaceRoom.INSTANCE.read(buf));
                    }
                    elem = new SpaceListUpdate$Reset(rooms);
                    break;
                }

                default: {
                    PostHog$$ExternalSyntheticLambda5.m("invalid enum value, something is very wrong!!");
                    break;
                }

            }
            // Updates are added in buffer order, keeping the order in which write emitted them.
            updates.add(elem);
        }
        return updates;
    }

    /**
     * Emits each update's tag and then its payload, in list order. It uses the same room converter
     * as the size and read paths, so all three agree on how many bytes a room takes.
     */
    @Override
    public final void write(Object value, ByteBuffer buf) {
        Iterator iterator = ButtonKt$$ExternalSyntheticOutline0.m((List) value, buf);
        while (iterator.hasNext()) {
            SpaceListUpdate item = (SpaceListUpdate) iterator.next();
            // A null element throws NullPointerException here, before its tag is written.
            item.getClass();
            if (item instanceof SpaceListUpdate$Append) {
                buf.putInt(1);
                // Rooms are written one after another, and read expects a count followed by
                // exactly that many rooms for tags 1 and 11.
                Iterator roomIterator = Key$$ExternalSyntheticOutline0.m((List) ((SpaceListUpdate$Append) item).getValues(), buf);
                while (roomIterator.hasNext()) {
                    FfiConverterTypeSpaceRoom.INSTANCE.write((SpaceRoom) roomIterator.next(), buf);
                }
            } else if (item instanceof SpaceListUpdate$Clear) {
                buf.putInt(2);
            } else if (item instanceof SpaceListUpdate$PushFront) {
                buf.putInt(3);
                FfiConverterTypeSpaceRoom.INSTANCE.write(((SpaceListUpdate$PushFront) item).getValue(), buf);
            } else if (item instanceof SpaceListUpdate$PushBack) {
                buf.putInt(4);
                FfiConverterTypeSpaceRoom.INSTANCE.write(((SpaceListUpdate$PushBack) item).getValue(), buf);
            } else if (item instanceof SpaceListUpdate$PopFront) {
                buf.putInt(5);
            } else if (item instanceof SpaceListUpdate$PopBack) {
                buf.putInt(6);
            } else if (item instanceof SpaceListUpdate$Insert) {
                buf.putInt(7);
                // The index is written before the room because read takes the int first for tags 7
                // and 8.
                buf.putInt(((SpaceListUpdate$Insert) item).getIndex_pVg5ArA());
                FfiConverterTypeSpaceRoom.INSTANCE.write(((SpaceListUpdate$Insert) item).getValue(), buf);
            } else if (item instanceof SpaceListUpdate$Set) {
                buf.putInt(8);
                buf.putInt(((SpaceListUpdate$Set) item).getIndex_pVg5ArA());
                FfiConverterTypeSpaceRoom.INSTANCE.write(((SpaceListUpdate$Set) item).getValue(), buf);
            } else if (item instanceof SpaceListUpdate$Remove) {
                buf.putInt(9);
                buf.putInt(((SpaceListUpdate$Remove) item).getIndex_pVg5ArA());
            } else if (item instanceof SpaceListUpdate$Truncate) {
                buf.putInt(10);
                // Truncate's length fills the slot where Remove puts its index, so both decode as
                // one int after the tag.
                buf.putInt(((SpaceListUpdate$Truncate) item).getLength_pVg5ArA());
            } else if (item instanceof SpaceListUpdate$Reset) {
                buf.putInt(11);
                Iterator roomIterator = Key$$ExternalSyntheticOutline0.m((List) ((SpaceListUpdate$Reset) item).getValues(), buf);
                while (roomIterator.hasNext()) {
                    FfiConverterTypeSpaceRoom.INSTANCE.write((SpaceRoom) roomIterator.next(), buf);
                }
            } else {
                TransportImpl$$ExternalSyntheticLambda0.m();
            }
        }
    }
}
