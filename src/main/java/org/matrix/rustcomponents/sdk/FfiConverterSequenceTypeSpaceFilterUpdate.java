/*
 * Converts lists of SpaceFilterUpdate values to and from a flat byte buffer. Each update is
 * written as a 4-byte tag from 1 to 11 that names its variant, followed by that variant's payload.
 * allocationSize_I7RO_PI predicts the encoded byte count, write emits the bytes, and read rebuilds
 * the list, so all three must agree on tag numbers, field order and field sizes for every variant.
 * Single SpaceFilter payloads are sized and written through FfiConverterTypeSpaceFilter. Append
 * and Reset lists are read back through FfiConverterSequenceTypeSpaceFilter, while the filters of
 * Push, Insert and Set are decoded inline in read.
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
import kotlin.text.Charsets;

/**
 * Holds no fields besides INSTANCE, so every call works only on its arguments and the buffer
 * passed in.
 */
public final class FfiConverterSequenceTypeSpaceFilterUpdate implements FfiConverterRustBuffer {
    public static final FfiConverterSequenceTypeSpaceFilterUpdate INSTANCE = new FfiConverterSequenceTypeSpaceFilterUpdate();

    /**
     * Sums each update's encoded size and adds 4 for the list's leading element count. Example:
     * [Clear, Remove(3), Insert(0, f)], where f encodes to 20 bytes, gives 4 + 8 + 28 = 40, plus
     * 4, for 44 in total.
     */
    @Override
    public final long allocationSize_I7RO_PI(Object value) {
        Iterable updates = (List) value;
        // Calling getClass on a null list throws NullPointerException here, before any size is
        // computed.
        updates.getClass();
        // The capacity is only a hint: the collection's size, or 10 otherwise. Each entry added to
        // the list is one update's byte count.
        ArrayList sizes = new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(updates, 10));
        Iterator iterator = updates.iterator();
        while (iterator.hasNext()) {
            // 4-byte variant tag, plus 4 bytes for an index, length or element count where present
            long size;
            SpaceFilterUpdate item = (SpaceFilterUpdate) iterator.next();
            item.getClass();
            // The branch order follows tags 1 to 11 as write and read use them, so a new
            // SpaceFilterUpdate subclass needs a matching branch here, in write and in read.
            if (item instanceof SpaceFilterUpdate$Append) {
                List<SpaceFilter> filters = ((SpaceFilterUpdate$Append) item).getValues();
                ArrayList filterSizes = new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(filters, 10));
                Iterator filterIterator = filters.iterator();
                while (filterIterator.hasNext()) {
                    CameraSelector$$ExternalSyntheticOutline0.m(FfiConverterTypeSpaceFilter.allocationSize_I7RO_PI_2((SpaceFilter) filterIterator.next()), filterSizes);
                }
                // The tag and the filter count make the 8, and each filter adds its own size. For
                // example, two filters of 10 and 12 bytes give 22 + 8 = 30.
                size = FileUtils.sumOfULong(filterSizes) + 8;
            } else if (item instanceof SpaceFilterUpdate$Clear) {
                // Clear, PopFront and PopBack carry no payload, so only the tag counts.
                size = 4;
            } else if (item instanceof SpaceFilterUpdate$PushFront) {
                size = 4 + FfiConverterTypeSpaceFilter.allocationSize_I7RO_PI_2(((SpaceFilterUpdate$PushFront) item).getValue());
            } else if (item instanceof SpaceFilterUpdate$PushBack) {
                size = 4 + FfiConverterTypeSpaceFilter.allocationSize_I7RO_PI_2(((SpaceFilterUpdate$PushBack) item).getValue());
            } else if (item instanceof SpaceFilterUpdate$PopFront) {
                size = 4;
            } else if (item instanceof SpaceFilterUpdate$PopBack) {
                size = 4;
            } else if (item instanceof SpaceFilterUpdate$Insert) {
                // The filter adds its own size to the tag and the index, so a 20-byte filter makes
                // an Insert or Set 28 bytes.
                size = FfiConverterTypeSpaceFilter.allocationSize_I7RO_PI_2(((SpaceFilterUpdate$Insert) item).getValue()) + 8;
            } else if (item instanceof SpaceFilterUpdate$Set) {
                size = FfiConverterTypeSpaceFilter.allocationSize_I7RO_PI_2(((SpaceFilterUpdate$Set) item).getValue()) + 8;
            } else if (item instanceof SpaceFilterUpdate$Remove) {
                size = 8;
            } else if (item instanceof SpaceFilterUpdate$Truncate) {
                size = 8;
            } else if (item instanceof SpaceFilterUpdate$Reset) {
                List<SpaceFilter> filters = ((SpaceFilterUpdate$Reset) item).getValues();
                ArrayList filterSizes = new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(filters, 10));
                Iterator filterIterator = filters.iterator();
                while (filterIterator.hasNext()) {
                    CameraSelector$$ExternalSyntheticOutline0.m(FfiConverterTypeSpaceFilter.allocationSize_I7RO_PI_2((SpaceFilter) filterIterator.next()), filterSizes);
                }
                // Reset has the same layout as Append: tag, count, then the filters.
                size = FileUtils.sumOfULong(filterSizes) + 8;
            } else {
                TransportImpl$$ExternalSyntheticLambda0.m();
                size = 0;
            }
            CameraSelector$$ExternalSyntheticOutline0.m(size, sizes);
        }
        // The extra 4 is the outer element count, which read takes with its first getInt.
        return FileUtils.sumOfULong(sizes) + 4;
    }

    /**
     * Hands this converter to the interface's shared lifting helper and adds no logic of its own.
     */
    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer$DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    /**
     * Reads a 4-byte count, then for each element a 4-byte tag and the payload that tag implies,
     * in exactly the order write emits them. A count of 0 returns an empty list. A negative count
     * makes the ArrayList constructor throw IllegalArgumentException, and too few remaining bytes
     * make ByteBuffer throw BufferUnderflowException.
     */
    @Override
    public final Object read(ByteBuffer buf) {
        int elementCount = buf.getInt();
        ArrayList updates = new ArrayList(elementCount);
        for (int i = 0; i < elementCount; i++) {
            SpaceFilterUpdate elem = null;
            switch (buf.getInt()) {
                case 1: {
                    // Append and Reset pass their count-prefixed filter list to the sequence
                    // converter, which must decode what write produces for these tags.
                    elem = new SpaceFilterUpdate$Append((List<SpaceFilter>) FfiConverterSequenceTypeSpaceFilter.INSTANCE.read(buf));
                    break;
                }

                case 2: {
                    // Variants without a payload reuse a shared singleton instead of allocating.
                    elem = SpaceFilterUpdate$Clear.INSTANCE;
                    break;
                }

                case 3: {
                    // The filter is decoded inline: a SpaceRoom, one byte, then a 4-byte string
                    // count, with each string stored as a 4-byte byte length followed by UTF-8
                    // bytes. This order must stay in step with what
                    // FfiConverterTypeSpaceFilter.write emits.
                    SpaceRoom room = FfiConverterTypeSpaceRoom.INSTANCE.read(buf);
                    byte byteValue = buf.get();
                    int count = buf.getInt();
                    ArrayList strings = new ArrayList(count);
                    for (int j = 0; j < count; j++) {
                        // A negative length throws NegativeArraySizeException, and a length beyond
                        // the remaining bytes makes buf.get throw BufferUnderflowException.
                        byte[] bytes = new byte[buf.getInt()];
                        buf.get(bytes);
                        strings.add(new String(bytes, Charsets.UTF_8));
                    }
                    elem = new SpaceFilterUpdate$PushFront(new SpaceFilter(room, byteValue, strings));
                    break;
                }

                case 4: {
                    SpaceRoom room = FfiConverterTypeSpaceRoom.INSTANCE.read(buf);
                    byte byteValue = buf.get();
                    int count = buf.getInt();
                    ArrayList strings = new ArrayList(count);
                    for (int j = 0; j < count; j++) {
                        byte[] bytes = new byte[buf.getInt()];
                        buf.get(bytes);
                        strings.add(new String(bytes, Charsets.UTF_8));
                    }
                    elem = new SpaceFilterUpdate$PushBack(new SpaceFilter(room, byteValue, strings));
                    break;
                }

                case 5: {
                    elem = SpaceFilterUpdate$PopFront.INSTANCE;
                    break;
                }

                case 6: {
                    elem = SpaceFilterUpdate$PopBack.INSTANCE;
                    break;
                }

                case 7: {
                    // For tags 7 and 8 the index int comes before the filter, matching write,
                    // which puts the index ahead of the filter bytes.
                    int index = buf.getInt();
                    SpaceRoom room = FfiConverterTypeSpaceRoom.INSTANCE.read(buf);
                    byte byteValue = buf.get();
                    int count = buf.getInt();
                    ArrayList strings = new ArrayList(count);
                    for (int j = 0; j < count; j++) {
                        byte[] bytes = new byte[buf.getInt()];
                        buf.get(bytes);
                        strings.add(new String(bytes, Charsets.UTF_8));
                    }
                    elem = new SpaceFilterUpdate$Insert(index, new SpaceFilter(room, byteValue, strings));
                    break;
                }

                case 8: {
                    int index = buf.getInt();
                    SpaceRoom room = FfiConverterTypeSpaceRoom.INSTANCE.read(buf);
                    byte byteValue = buf.get();
                    int count = buf.getInt();
                    ArrayList strings = new ArrayList(count);
                    for (int j = 0; j < count; j++) {
                        byte[] bytes = new byte[buf.getInt()];
                        buf.get(bytes);
                        strings.add(new String(bytes, Charsets.UTF_8));
                    }
                    elem = new SpaceFilterUpdate$Set(index, new SpaceFilter(room, byteValue, strings));
                    break;
                }

                case 9: {
                    // Remove and Truncate each carry a single int, read straight after the tag.
                    elem = new SpaceFilterUpdate$Remove(buf.getInt());
                    break;
                }

                case 10: {
                    elem = new SpaceFilterUpdate$Truncate(buf.getInt());
                    break;
                }

                case 11: {
                    elem = new SpaceFilterUpdate$Reset((List<SpaceFilter>) FfiConverterSequenceTypeSpaceFilter.INSTANCE.read(buf));
                    break;
                }

                default: {
                    PostHog$$ExternalSyntheticLambda5.m("invalid enum value, something is very wrong!!");
                    break;
                }

            }
            // Elements are appended in buffer order, so the rebuilt list keeps write's order.
            updates.add(elem);
        }
        return updates;
    }

    /**
     * Emits each update's tag and then its payload, in list order. The bytes produced must match
     * what allocationSize_I7RO_PI predicts for the same list and what read expects for each tag.
     */
    @Override
    public final void write(Object value, ByteBuffer buf) {
        Iterator iterator = ButtonKt$$ExternalSyntheticOutline0.m((List) value, buf);
        while (iterator.hasNext()) {
            SpaceFilterUpdate item = (SpaceFilterUpdate) iterator.next();
            // getClass throws NullPointerException for a null element before any tag is written
            // for it.
            item.getClass();
            if (item instanceof SpaceFilterUpdate$Append) {
                buf.putInt(1);
                // Each filter of an Append is written through FfiConverterTypeSpaceFilter.write.
                // read gets them back through FfiConverterSequenceTypeSpaceFilter, so the two
                // layouts must agree.
                Iterator filterIterator = Key$$ExternalSyntheticOutline0.m((List) ((SpaceFilterUpdate$Append) item).getValues(), buf);
                while (filterIterator.hasNext()) {
                    FfiConverterTypeSpaceFilter.write((SpaceFilter) filterIterator.next(), buf);
                }
            } else if (item instanceof SpaceFilterUpdate$Clear) {
                buf.putInt(2);
            } else if (item instanceof SpaceFilterUpdate$PushFront) {
                buf.putInt(3);
                FfiConverterTypeSpaceFilter.write(((SpaceFilterUpdate$PushFront) item).getValue(), buf);
            } else if (item instanceof SpaceFilterUpdate$PushBack) {
                buf.putInt(4);
                FfiConverterTypeSpaceFilter.write(((SpaceFilterUpdate$PushBack) item).getValue(), buf);
            } else if (item instanceof SpaceFilterUpdate$PopFront) {
                buf.putInt(5);
            } else if (item instanceof SpaceFilterUpdate$PopBack) {
                buf.putInt(6);
            } else if (item instanceof SpaceFilterUpdate$Insert) {
                buf.putInt(7);
                // The index goes before the filter, because read takes the int first for tag 7.
                buf.putInt(((SpaceFilterUpdate$Insert) item).getIndex_pVg5ArA());
                FfiConverterTypeSpaceFilter.write(((SpaceFilterUpdate$Insert) item).getValue(), buf);
            } else if (item instanceof SpaceFilterUpdate$Set) {
                buf.putInt(8);
                buf.putInt(((SpaceFilterUpdate$Set) item).getIndex_pVg5ArA());
                FfiConverterTypeSpaceFilter.write(((SpaceFilterUpdate$Set) item).getValue(), buf);
            } else if (item instanceof SpaceFilterUpdate$Remove) {
                buf.putInt(9);
                buf.putInt(((SpaceFilterUpdate$Remove) item).getIndex_pVg5ArA());
            } else if (item instanceof SpaceFilterUpdate$Truncate) {
                buf.putInt(10);
                // Truncate stores its length in the slot where Remove stores its index, so both
                // decode as one int after the tag.
                buf.putInt(((SpaceFilterUpdate$Truncate) item).getLength_pVg5ArA());
            } else if (item instanceof SpaceFilterUpdate$Reset) {
                buf.putInt(11);
                Iterator filterIterator = Key$$ExternalSyntheticOutline0.m((List) ((SpaceFilterUpdate$Reset) item).getValues(), buf);
                while (filterIterator.hasNext()) {
                    FfiConverterTypeSpaceFilter.write((SpaceFilter) filterIterator.next(), buf);
                }
            } else {
                TransportImpl$$ExternalSyntheticLambda0.m();
            }
        }
    }
}
