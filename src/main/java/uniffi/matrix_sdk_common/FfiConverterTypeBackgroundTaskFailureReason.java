/*
 * Decodes a background task failure reason from a byte buffer by reading a 4-byte variant tag and
 * then that variant's fields in order. Tag 1 gives a Panic built from two optional UTF-8 strings,
 * tag 2 gives an Error built from one length-prefixed UTF-8 string, and tag 3 gives the shared
 * EarlyTermination instance. For any other tag the message goes to the shared error helper and
 * null is returned.
 */
package uniffi.matrix_sdk_common;

import com.posthog.PostHog$$ExternalSyntheticLambda5;

import java.nio.ByteBuffer;

import kotlin.text.Charsets;

public final class FfiConverterTypeBackgroundTaskFailureReason {
    public static final FfiConverterTypeBackgroundTaskFailureReason INSTANCE = new FfiConverterTypeBackgroundTaskFailureReason();

    public final Object read(ByteBuffer byteBuffer) {
        int tag = byteBuffer.getInt();
        // panicReason starts as null so that it stays null when its presence byte is zero.
        String panicReason = null;
        if (tag != 1) {
            if (tag != 2) {
                if (tag == 3) {
                    return BackgroundTaskFailureReason$EarlyTermination.INSTANCE;
                }
                PostHog$$ExternalSyntheticLambda5.m("invalid enum value, something is very wrong!!");
                return null;
            }
            // The string is a 4-byte byte count followed by that many UTF-8 bytes, so a count of 5
            // consumes 9 bytes in all.
            byte[] reasonBytes = new byte[byteBuffer.getInt()];
            byteBuffer.get(reasonBytes);
            return new BackgroundTaskFailureReason$Error(new String(reasonBytes, Charsets.UTF_8));
        }
        // Panic carries two optional strings, each preceded by a presence byte
        String panicMessage;
        // A zero presence byte means the value is absent, and no length follows it.
        if (byteBuffer.get() == 0) {
            panicMessage = null;
        } else {
            byte[] messageBytes = new byte[byteBuffer.getInt()];
            byteBuffer.get(messageBytes);
            panicMessage = new String(messageBytes, Charsets.UTF_8);
        }
        if (byteBuffer.get() != 0) {
            byte[] panicReasonBytes = new byte[byteBuffer.getInt()];
            byteBuffer.get(panicReasonBytes);
            panicReason = new String(panicReasonBytes, Charsets.UTF_8);
        }
        return new BackgroundTaskFailureReason$Panic(panicMessage, panicReason);
    }
}
