/*
 * Converts lists of reactions to and from the byte layout passed across the Rust boundary: a
 * 4-byte count followed by each reaction. Sizing and reading go through FfiConverterTypeReaction
 * per element, but write encodes each reaction inline as its key string, a 4-byte sender count,
 * then for each sender its id string and an 8-byte timestamp. That inline layout must stay in step
 * with FfiConverterTypeReaction.read_2.
 */
package org.matrix.rustcomponents.sdk;

import androidx.activity.BackEventCompat$$ExternalSyntheticOutline0;
import androidx.camera.core.CameraSelector$$ExternalSyntheticOutline0;

import io.sentry.util.FileUtils;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt__IterablesKt;
import kotlin.text.Charsets;

public final class FfiConverterSequenceTypeReaction implements FfiConverterRustBuffer {
    public static final FfiConverterSequenceTypeReaction INSTANCE = new FfiConverterSequenceTypeReaction();

    @Override
    public final long allocationSize_I7RO_PI(Object value) {
        List<Reaction> list = (List<Reaction>) value;
        ArrayList sizes = new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Reaction reaction = (Reaction) iterator.next();
            long size = 0;
            size += FfiConverterTypeReaction.allocationSize_I7RO_PI_2(reaction);
            CameraSelector$$ExternalSyntheticOutline0.m(size, sizes);
        }
        // Adds 4 bytes for the list count to the per-reaction sizes from FfiConverterTypeReaction.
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
            Reaction decoded = FfiConverterTypeReaction.read_2(buf);
            output.add(decoded);
        }
        return output;
    }

    public final void write(List<Reaction> list, ByteBuffer buf) {
        buf.putInt(list.size());
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Reaction reaction = (Reaction) iterator.next();
            // strings are written as a 4-byte length followed by their UTF-8 bytes
            ByteBuffer keyBytes = BackEventCompat$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(),
                    CodingErrorAction.REPORT, reaction.getKey());
            // The length prefix is the encoded buffer's limit, which is the UTF-8 byte count and
            // can exceed the string's UTF-16 length for non-ASCII keys.
            buf.putInt(keyBytes.limit());
            buf.put(keyBytes);
            List<ReactionSenderData> senders = reaction.getSenders();
            buf.putInt(senders.size());
            for (ReactionSenderData sender : senders) {
                ByteBuffer senderIdBytes = BackEventCompat$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(),
                        CodingErrorAction.REPORT, sender.getSenderId());
                buf.putInt(senderIdBytes.limit());
                buf.put(senderIdBytes);
                // Each sender's timestamp follows its id as an 8-byte long.
                buf.putLong(sender.getTimestamp_s_VKNKU());
            }
        }
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        // Entry point for the generic interface; the cast checks only that the value is a List,
        // and elements are cast to Reaction one by one as write iterates.
        write((List<Reaction>) value, buf);
    }
}
