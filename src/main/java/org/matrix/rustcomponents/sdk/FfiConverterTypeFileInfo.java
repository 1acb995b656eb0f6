/*
 * Serializes FileInfo records to and from the byte layout carried in a RustBuffer, and works out
 * that layout's size in advance. The four optional fields go in a fixed order: mimetype, size,
 * thumbnail info, then thumbnail source. read and write must keep that order, or every later field
 * is misread. Thumbnail info is handed to FfiConverterTypeThumbnailInfo in both directions. The
 * Object overloads cast their argument and forward to the typed methods.
 */
package org.matrix.rustcomponents.sdk;

import androidx.activity.BackEventCompat$$ExternalSyntheticOutline0;
import androidx.camera.camera2.pipe.CameraBackendId$$ExternalSyntheticOutline0;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

import kotlin.ULong;
import kotlin.text.Charsets;
import kotlin.text.HexExtensionsKt$$ExternalSyntheticOutline0;

public final class FfiConverterTypeFileInfo implements FfiConverterRustBuffer {
    /**
     * Shared instance; the class keeps no fields, so one instance can serve every call.
     */
    public static final FfiConverterTypeFileInfo INSTANCE = new FfiConverterTypeFileInfo();

    // Every optional field takes one tag byte, followed by its payload when present.
    public final long allocationSize_I7RO_PI(FileInfo value) {
        // getClass() works as a null check here, throwing NullPointerException before any size is
        // summed.
        value.getClass();
        String mimetype = value.getMimetype();
        long mimetypeSize = mimetype == null ? 1L : HexExtensionsKt$$ExternalSyntheticOutline0.m(mimetype.length(), 3L, 4L, 1L);
        // An optional ULong costs 9 bytes when present (one tag byte plus an eight-byte long) and
        // 1 byte when absent.
        long size = (value.getSize_6VbMDqA() == null ? 1L : 9L) + mimetypeSize;
        ThumbnailInfo thumbnailInfo = value.getThumbnailInfo();
        long thumbnailSize;
        // Absent thumbnail info is only its tag byte; when present, each of its optional fields is
        // counted the same way, and the trailing 1L is the outer tag.
        if (thumbnailInfo == null) {
            thumbnailSize = 1L;
        } else {
            String thumbnailMimetype = thumbnailInfo.getMimetype();
            thumbnailSize = (thumbnailInfo.getHeight_6VbMDqA() == null ? 1L : 9L)
                    + (thumbnailInfo.getWidth_6VbMDqA() == null ? 1L : 9L)
                    + (thumbnailMimetype == null ? 1L
                            : HexExtensionsKt$$ExternalSyntheticOutline0.m(thumbnailMimetype.length(), 3L, 4L, 1L))
                    + (thumbnailInfo.getSize_6VbMDqA() == null ? 1L : 9L) + 1L;
        }
        // Worked example: no mimetype, size present, no thumbnail info and a thumbnail source
        // gives 1 + 9 + 1 + 9 = 20 bytes.
        return size + thumbnailSize + (value.getThumbnailSource() == null ? 1L : 9L);
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer$DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public final void write(Object value, ByteBuffer byteBuffer) {
        // The cast throws ClassCastException for anything that is not a FileInfo.
        write((FileInfo) value, byteBuffer);
    }

    @Override
    public final long allocationSize_I7RO_PI(Object value) {
        return allocationSize_I7RO_PI((FileInfo) value);
    }

    @Override
    public final FileInfo read(ByteBuffer byteBuffer) {
        String mimetype;
        MediaSource mediaSource;
        // Any nonzero tag byte counts as present, not only 1.
        if (byteBuffer.get() == 0) {
            mimetype = null;
        } else {
            // The string is a 4-byte length followed by that many UTF-8 bytes; a negative length
            // makes the array allocation throw.
            byte[] bytes = new byte[byteBuffer.getInt()];
            byteBuffer.get(bytes);
            mimetype = new String(bytes, Charsets.UTF_8);
        }
        ULong size;
        if (byteBuffer.get() == 0) {
            size = null;
        } else {
            // The eight bytes are the unsigned value's raw bits, so values above Long.MAX_VALUE
            // arrive as negative longs and still survive wrapping in ULong.
            size = new ULong(byteBuffer.getLong());
        }
        ThumbnailInfo thumbnailInfo = byteBuffer.get() == 0 ? null : FfiConverterTypeThumbnailInfo.INSTANCE.read(byteBuffer);
        if (byteBuffer.get() == 0) {
            mediaSource = null;
        } else {
            // The long is a handle and is passed straight to the MediaSource constructor.
            mediaSource = new MediaSource(byteBuffer.getLong());
        }
        return new FileInfo(mimetype, size, thumbnailInfo, mediaSource);
    }

    public final void write(FileInfo value, ByteBuffer buf) {
        ByteBuffer encoded;
        value.getClass();
        String mimetype = value.getMimetype();
        if (mimetype == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            encoded = BackEventCompat$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, mimetype);
            CameraBackendId$$ExternalSyntheticOutline0.m(encoded, buf, encoded);
        }
        ULong size = value.getSize_6VbMDqA();
        if (size == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            // size.data goes out as raw bits, matching the getLong in read.
            buf.putLong(size.data);
        }
        ThumbnailInfo thumbnailInfo = value.getThumbnailInfo();
        if (thumbnailInfo == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeThumbnailInfo.INSTANCE.write(thumbnailInfo, buf);
        }
        MediaSource thumbnailSource = value.getThumbnailSource();
        if (thumbnailSource == null) {
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        // The handle written is the one uniffiCloneHandle returns, which read turns back into a
        // MediaSource.
        buf.putLong(thumbnailSource.uniffiCloneHandle());
    }
}
