/*
 * Converts FileMessageContent to and from its RustBuffer byte layout, using static methods only.
 * The wire order is filename, optional caption, optional formatted caption, media source handle,
 * then optional file info. Filename and source have no tag byte; the other fields do. read_2 and
 * write must follow this same order. The sizing method and write both pass file info to
 * FfiConverterTypeFileInfo.INSTANCE and the formatted caption to the FormattedBody converters.
 */
package org.matrix.rustcomponents.sdk;

import androidx.activity.BackEventCompat$$ExternalSyntheticOutline0;
import androidx.camera.camera2.pipe.CameraBackendId$$ExternalSyntheticOutline0;
import androidx.camera.core.impl.utils.Exif$$ExternalSyntheticOutline0;
import androidx.room.TriggerBasedInvalidationTracker$$ExternalSyntheticOutline0;

import com.google.android.datatransport.runtime.TransportImpl$$ExternalSyntheticLambda0;

import io.sentry.util.LogUtils;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;

public abstract class FfiConverterTypeFileMessageContent implements FfiConverterRustBuffer<FileMessageContent> {

    public static long allocationSize_I7RO_PI_2(FileMessageContent content) {
        content.getClass();
        // No UTF-16 char needs more than three UTF-8 bytes, so length * 3 is an upper bound; the 4
        // is the length prefix. A 5-char filename gives 19.
        long filenameSize = content.getFilename().length() * 3L + 4L;
        String caption = content.getCaption();
        // An optional string adds one tag byte, so a present caption costs length * 3 + 5 and an
        // absent one costs 1.
        long filenameAndCaptionSize = filenameSize + (caption == null ? 1L : caption.length() * 3L + 5L);
        FormattedBody formattedCaption = content.getFormattedCaption();
        long formattedCaptionSize;
        if (formattedCaption == null) {
            formattedCaptionSize = 1L;
        } else {
            LogUtils format = formattedCaption.getFormat();
            long formatSize;
            // An Html format is only its 4-byte tag. Unknown also carries a string: a 4-byte tag,
            // a 4-byte prefix and 3 bytes per char, so a 2-char format gives 14.
            if (format instanceof MessageFormat$Html) {
                formatSize = 4L;
            } else {
                // A format of any other type leaves through this early return, with 0 as the whole
                // result.
                if (!(format instanceof MessageFormat$Unknown)) {
                    TransportImpl$$ExternalSyntheticLambda0.m();
                    return 0L;
                }
                formatSize = ((MessageFormat$Unknown) format).getFormat().length() * 3L + 8L;
            }
            String body = formattedCaption.getBody();
            body.getClass();
            formattedCaptionSize = Exif$$ExternalSyntheticOutline0.m(body.length(), 3L, 4L, formatSize, 1L);
        }
        // 8 bytes for the media source handle
        long size = filenameAndCaptionSize + formattedCaptionSize + 8L;
        FileInfo info = content.getInfo();
        // Worked total for a 5-char filename with every optional field absent: 19 + 1 + 1 + 8 + 1
        // = 30.
        return size + (info == null ? 1L : 1L + FfiConverterTypeFileInfo.INSTANCE.allocationSize_I7RO_PI(info));
    }

    public static FileMessageContent read_2(ByteBuffer buf) {
        // The filename is required, so its 4-byte length comes first, with no tag byte before it.
        byte[] filenameBytes = new byte[buf.getInt()];
        buf.get(filenameBytes);
        Charset charset = Charsets.UTF_8;
        String filename = new String(filenameBytes, charset);
        String caption = null;
        // Any nonzero tag means a caption follows as a length and then the bytes.
        if (buf.get() != 0) {
            byte[] captionBytes = new byte[buf.getInt()];
            caption = TriggerBasedInvalidationTracker$$ExternalSyntheticOutline0.m(buf, captionBytes, captionBytes, charset);
        }
        // write puts a tag byte before the FormattedBody data, so this optional reader has to
        // consume that same layout.
        FormattedBody formattedCaption = FfiConverterOptionalTypeFormattedBody.INSTANCE.read(buf);
        // The source is required: eight handle bytes with no tag.
        MediaSource source = new MediaSource(buf.getLong());
        FileInfo fileInfo = null;
        if (buf.get() != 0) {
            fileInfo = FfiConverterTypeFileInfo.INSTANCE.read(buf);
        }
        return new FileMessageContent(filename, caption, formattedCaption, source, fileInfo);
    }

    public static void write(FileMessageContent value, ByteBuffer buf) {
        // The catch passes any throwable through sneakyThrow unchanged, so callers see the
        // original exception type even when it is a checked one.
        try {
            value.getClass();
            String filename = value.getFilename();
            Charset charset = Charsets.UTF_8;
            CharsetEncoder encoder = charset.newEncoder();
            CodingErrorAction action = CodingErrorAction.REPORT;
            ByteBuffer encodedFilename = BackEventCompat$$ExternalSyntheticOutline0.m(encoder, action, filename);
            // The length prefix is the encoded buffer's limit, which is a byte count and not a
            // char count; read_2 reads it back before the bytes.
            buf.putInt(encodedFilename.limit());
            buf.put(encodedFilename);
            String caption = value.getCaption();
            if (caption == null) {
                buf.put((byte) 0);
            } else {
                buf.put((byte) 1);
                // With malformed input set to REPORT, an unpaired surrogate in the caption makes
                // encode throw a checked CharacterCodingException rather than substitute bytes.
                ByteBuffer encodedCaption = charset.newEncoder().onMalformedInput(action).encode(CharBuffer.wrap(caption));
                encodedCaption.getClass();
                CameraBackendId$$ExternalSyntheticOutline0.m(encodedCaption, buf, encodedCaption);
            }
            FormattedBody formattedCaption = value.getFormattedCaption();
            if (formattedCaption == null) {
                buf.put((byte) 0);
            } else {
                buf.put((byte) 1);
                FfiConverterTypeFormattedBody.INSTANCE.write(formattedCaption, buf);
            }
            // The source has no tag byte, so a handle is always written, matching the untagged
            // read in read_2.
            buf.putLong(value.getSource().uniffiCloneHandle());
            FileInfo info = value.getInfo();
            if (info == null) {
                buf.put((byte) 0);
                return;
            }
            buf.put((byte) 1);
            FfiConverterTypeFileInfo.INSTANCE.write(info, buf);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked encoding exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
