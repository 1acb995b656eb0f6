/*
 * Converts the GrantQrLoginProgress variants to and from the RustBuffer byte layout, with a 4-byte
 * tag per variant. Tags run from 1 to 5: Starting, EstablishingSecureChannel, WaitingForAuth,
 * SyncingSecrets and Done. WaitingForAuth is 3 here but 4 in the generated-QR converter, because
 * tag numbers belong to each converter. EstablishingSecureChannel carries one check-code byte and
 * then a string, WaitingForAuth carries a string, and the rest carry nothing. The sizing method,
 * write and read must all agree on these layouts.
 */
package org.matrix.rustcomponents.sdk;

import androidx.activity.BackEventCompat$$ExternalSyntheticOutline0;
import androidx.camera.camera2.pipe.CameraBackendId$$ExternalSyntheticOutline0;

import com.google.android.datatransport.runtime.TransportImpl$$ExternalSyntheticLambda0;
import com.posthog.PostHog$$ExternalSyntheticLambda5;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;

public final class FfiConverterTypeGrantQrLoginProgress implements FfiConverterRustBuffer {
    public static final FfiConverterTypeGrantQrLoginProgress INSTANCE = new FfiConverterTypeGrantQrLoginProgress();

    @Override
    public final long allocationSize_I7RO_PI(Object obj) {
        long size;
        GrantQrLoginProgress value = (GrantQrLoginProgress) obj;
        // Null check through getClass() before the variant tests.
        value.getClass();
        if (value instanceof GrantQrLoginProgress$Starting) {
            size = 4;
        } else {
            if (value instanceof GrantQrLoginProgress$EstablishingSecureChannel) {
                // A 4-byte tag, 1 check-code byte, a 4-byte length prefix and up to 3 bytes per
                // char; a 2-char string gives 15.
                return ((GrantQrLoginProgress$EstablishingSecureChannel) value).getCheckCodeString().length() * 3L + 9L;
            }
            if (value instanceof GrantQrLoginProgress$WaitingForAuth) {
                // The same string layout without the byte: 3 per char plus 8.
                return ((GrantQrLoginProgress$WaitingForAuth) value).getVerificationUri().length() * 3L + 8L;
            }
            // Any variant other than the five known ones yields 0.
            if (!(value instanceof GrantQrLoginProgress$SyncingSecrets) && !(value instanceof GrantQrLoginProgress$Done)) {
                TransportImpl$$ExternalSyntheticLambda0.m();
                return 0L;
            }
            // SyncingSecrets and Done are only their 4-byte tag.
            size = 1 * 4;
        }
        return size;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer$DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        GrantQrLoginProgress value = (GrantQrLoginProgress) obj;
        value.getClass();
        if (value instanceof GrantQrLoginProgress$Starting) {
            byteBuffer.putInt(1);
            return;
        }
        if (value instanceof GrantQrLoginProgress$EstablishingSecureChannel) {
            byteBuffer.putInt(2);
            GrantQrLoginProgress$EstablishingSecureChannel establishingSecureChannel = (GrantQrLoginProgress$EstablishingSecureChannel) value;
            // The check code goes out as one raw byte before the string, which is the order read
            // expects.
            byte checkCode = establishingSecureChannel.getCheckCode_w2LRezQ();
            byteBuffer.put(checkCode);
            String checkCodeString = establishingSecureChannel.getCheckCodeString();
            ByteBuffer encoded = BackEventCompat$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, checkCodeString);
            CameraBackendId$$ExternalSyntheticOutline0.m(encoded, byteBuffer, encoded);
            return;
        }
        if (value instanceof GrantQrLoginProgress$WaitingForAuth) {
            byteBuffer.putInt(3);
            String verificationUri = ((GrantQrLoginProgress$WaitingForAuth) value).getVerificationUri();
            ByteBuffer encoded = BackEventCompat$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, verificationUri);
            CameraBackendId$$ExternalSyntheticOutline0.m(encoded, byteBuffer, encoded);
            return;
        }
        if (value instanceof GrantQrLoginProgress$SyncingSecrets) {
            byteBuffer.putInt(4);
            return;
        }
        // An unknown variant gets the helper call and returns without writing any bytes.
        if (!(value instanceof GrantQrLoginProgress$Done)) {
            TransportImpl$$ExternalSyntheticLambda0.m();
            return;
        }
        byteBuffer.putInt(5);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        int tag = byteBuffer.getInt();
        if (tag == 1) {
            return GrantQrLoginProgress$Starting.INSTANCE;
        }
        if (tag == 2) {
            // The check code byte comes first, then its string form.
            byte checkCode = byteBuffer.get();
            byte[] bytes = new byte[byteBuffer.getInt()];
            byteBuffer.get(bytes);
            // The constructor takes the string first, even though the byte was read first.
            return new GrantQrLoginProgress$EstablishingSecureChannel(new String(bytes, Charsets.UTF_8), checkCode);
        }
        if (tag == 3) {
            byte[] bytes = new byte[byteBuffer.getInt()];
            byteBuffer.get(bytes);
            return new GrantQrLoginProgress$WaitingForAuth(new String(bytes, Charsets.UTF_8));
        }
        if (tag == 4) {
            return GrantQrLoginProgress$SyncingSecrets.INSTANCE;
        }
        // Tags other than 1 to 5 pass the invalid-value message to a helper and give a null
        // result.
        if (tag != 5) {
            PostHog$$ExternalSyntheticLambda5.m("invalid enum value, something is very wrong!!");
            return null;
        }
        return GrantQrLoginProgress$Done.INSTANCE;
    }
}
