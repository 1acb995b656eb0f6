/*
 * Converts lists of rooms to and from the byte layout passed across the Rust boundary: a 4-byte
 * count followed by one 8-byte handle per room. read wraps each handle in a new Room, and write
 * emits the value from each room's uniffiCloneHandle.
 */
package org.matrix.rustcomponents.sdk;

import io.sentry.util.FileUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ULong;
import kotlin.collections.CollectionsKt__IterablesKt;

public final class FfiConverterSequenceTypeRoom implements FfiConverterRustBuffer {
    public static final FfiConverterSequenceTypeRoom INSTANCE = new FfiConverterSequenceTypeRoom();

    @Override
    public final long allocationSize_I7RO_PI(Object value) {
        List<Room> list = (List<Room>) value;
        ArrayList sizes = new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            iterator.next();
            // each room is passed as a single long handle
            long size = 0;
            size += Long.BYTES;
            sizes.add(new ULong(size));
        }
        // The size here is exact rather than a bound: n rooms take 8n + 4 bytes, so three rooms
        // need 28.
        return FileUtils.sumOfULong(sizes) + 4L;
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
            Room decoded = new Room(buf.getLong());
            output.add(decoded);
        }
        return output;
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        List<Room> list = (List<Room>) value;
        buf.putInt(list.size());
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Room room = (Room) iterator.next();
            // One handle is obtained per room on each write, in list order, which is the order
            // read rebuilds the rooms in.
            buf.putLong(room.uniffiCloneHandle());
        }
    }
}
