/*
 * Converts lists of recently used emoji to and from the byte layout passed across the Rust
 * boundary: a 4-byte count, then for each entry the emoji as a 4-byte length and UTF-8 bytes,
 * followed by its count as an 8-byte long. allocationSize_I7RO_PI gives an upper bound for sizing
 * the buffer before write, and read consumes fields in write's order.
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

public final class FfiConverterSequenceTypeRecentEmoji implements FfiConverterRustBuffer {
    public static final FfiConverterSequenceTypeRecentEmoji INSTANCE = new FfiConverterSequenceTypeRecentEmoji();

    @Override
    public final long allocationSize_I7RO_PI(Object value) {
        List<RecentEmoji> list = (List<RecentEmoji>) value;
        ArrayList sizes = new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            RecentEmoji recentEmoji = (RecentEmoji) iterator.next();
            // string: 4-byte length prefix plus at most 3 bytes per UTF-16 unit; count: one long
            long size = 0;
            size += recentEmoji.getEmoji().length() * 3L + 4L;
            size += Long.BYTES;
            CameraSelector$$ExternalSyntheticOutline0.m(size, sizes);
        }
        // The 4 added bytes hold the list count; a single entry whose emoji is 2 UTF-16 units
        // gives (2*3+4)+8+4 = 22, at least the 4+4+8 = 16 bytes written when those units encode to
        // 4 UTF-8 bytes.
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
            byte[] emojiBytes = new byte[buf.getInt()];
            buf.get(emojiBytes);
            String emoji = new String(emojiBytes, Charsets.UTF_8);
            long count = buf.getLong();
            RecentEmoji decoded = new RecentEmoji(emoji, count);
            output.add(decoded);
        }
        return output;
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        List<RecentEmoji> list = (List<RecentEmoji>) value;
        buf.putInt(list.size());
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            RecentEmoji recentEmoji = (RecentEmoji) iterator.next();
            ByteBuffer emojiBytes = BackEventCompat$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(),
                    CodingErrorAction.REPORT, recentEmoji.getEmoji());
            buf.putInt(emojiBytes.limit());
            buf.put(emojiBytes);
            // The count goes after the emoji bytes, as read expects, and is written as a raw long
            // from getCount_s_VKNKU.
            buf.putLong(recentEmoji.getCount_s_VKNKU());
        }
    }
}
