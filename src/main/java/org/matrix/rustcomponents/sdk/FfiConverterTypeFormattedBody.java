/*
 * Converts FormattedBody, a message format plus body text, to and from the RustBuffer byte layout.
 * The format goes first as a 4-byte tag, 1 for Html and 2 for Unknown, and Unknown is followed by
 * its format string. The body string comes after the format. The Object overloads cast their
 * argument and forward. read returns null after passing an invalid-value message to a helper when
 * it meets any other tag.
 */
package org.matrix.rustcomponents.sdk;

import androidx.activity.BackEventCompat$$ExternalSyntheticOutline0;
import androidx.camera.camera2.pipe.CameraBackendId$$ExternalSyntheticOutline0;

import com.google.android.datatransport.runtime.TransportImpl$$ExternalSyntheticLambda0;
import com.posthog.PostHog$$ExternalSyntheticLambda5;

import io.sentry.util.LogUtils;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;
import kotlin.text.HexExtensionsKt$$ExternalSyntheticOutline0;

public final class FfiConverterTypeFormattedBody implements FfiConverterRustBuffer {
    public static final FfiConverterTypeFormattedBody INSTANCE = new FfiConverterTypeFormattedBody();

    @Override
    public final long allocationSize_I7RO_PI(Object obj) {
        long messageFormatSize;
        FormattedBody value = (FormattedBody) obj;
        // Null check through getClass() before any field is read.
        value.getClass();
        LogUtils format = value.getFormat();
        // Html counts only its 4-byte tag.
        if (format instanceof MessageFormat$Html) {
            messageFormatSize = 4L;
        } else {
            // A format of neither type returns 0 for the whole size.
            if (!(format instanceof MessageFormat$Unknown)) {
                TransportImpl$$ExternalSyntheticLambda0.m();
                return 0L;
            }
            // Unknown adds its string: a 4-byte tag, a 4-byte length prefix and up to 3 bytes per
            // char, so "md" gives 14.
            messageFormatSize = ((MessageFormat$Unknown) format).getFormat().length() * 3L + 8L;
        }
        String body = value.getBody();
        body.getClass();
        return HexExtensionsKt$$ExternalSyntheticOutline0.m(body.length(), 3L, 4L, messageFormatSize);
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer$DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public final void write(Object value, ByteBuffer byteBuffer) {
        write((FormattedBody) value, byteBuffer);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        // The tag is a full 4-byte int, not the single byte used for optional fields.
        int tag = byteBuffer.getInt();
        LogUtils messageFormat;
        if (tag == 1) {
            messageFormat = MessageFormat$Html.INSTANCE;
        } else if (tag == 2) {
            byte[] formatBytes = new byte[byteBuffer.getInt()];
            byteBuffer.get(formatBytes);
            messageFormat = new MessageFormat$Unknown(new String(formatBytes, Charsets.UTF_8));
        } else {
            // Tags other than 1 and 2 pass the invalid-value message to a helper and yield null,
            // so bad input never becomes a FormattedBody here.
            PostHog$$ExternalSyntheticLambda5.m("invalid enum value, something is very wrong!!");
            return null;
        }
        // The body is read only after the format, matching the order write uses.
        byte[] bodyBytes = new byte[byteBuffer.getInt()];
        byteBuffer.get(bodyBytes);
        return new FormattedBody(messageFormat, new String(bodyBytes, Charsets.UTF_8));
    }

    public final void write(FormattedBody value, ByteBuffer buf) {
        value.getClass();
        // buf is null-checked as well, before any bytes are written.
        buf.getClass();
        LogUtils messageFormat = value.getFormat();
        if (messageFormat instanceof MessageFormat$Html) {
            buf.putInt(1);
        } else {
            // A format of neither type returns before writing anything, so the body is skipped
            // too.
            if (!(messageFormat instanceof MessageFormat$Unknown)) {
                TransportImpl$$ExternalSyntheticLambda0.m();
                return;
            }
            buf.putInt(2);
            String format = ((MessageFormat$Unknown) messageFormat).getFormat();
            ByteBuffer encodedFormat = BackEventCompat$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, format);
            CameraBackendId$$ExternalSyntheticOutline0.m(encodedFormat, buf, encodedFormat);
        }
        String body = value.getBody();
        body.getClass();
        ByteBuffer encodedBody = BackEventCompat$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, body);
        CameraBackendId$$ExternalSyntheticOutline0.m(encodedBody, buf, encodedBody);
    }
}
