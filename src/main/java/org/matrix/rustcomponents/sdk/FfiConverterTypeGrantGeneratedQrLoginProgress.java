/*
 * Converts the GrantGeneratedQrLoginProgress variants to and from the RustBuffer byte layout as a
 * 4-byte variant tag plus an optional payload. Tags run from 1 to 6: Starting, QrReady, QrScanned,
 * WaitingForAuth, SyncingSecrets and Done. QrReady and QrScanned carry an 8-byte handle, and
 * WaitingForAuth carries a length-prefixed UTF-8 string. The sizing method, write and read each
 * branch on the same variants and must keep the same tag numbers and payload order.
 */
package org.matrix.rustcomponents.sdk;

import androidx.activity.BackEventCompat$$ExternalSyntheticOutline0;
import androidx.camera.camera2.pipe.CameraBackendId$$ExternalSyntheticOutline0;

import com.google.android.datatransport.runtime.TransportImpl$$ExternalSyntheticLambda0;
import com.posthog.PostHog$$ExternalSyntheticLambda5;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;

public final class FfiConverterTypeGrantGeneratedQrLoginProgress implements FfiConverterRustBuffer {
    public static final FfiConverterTypeGrantGeneratedQrLoginProgress INSTANCE = new FfiConverterTypeGrantGeneratedQrLoginProgress();

    @Override
    public final long allocationSize_I7RO_PI(Object obj) {
        long size;
        GrantGeneratedQrLoginProgress value = (GrantGeneratedQrLoginProgress) obj;
        // Null check through getClass() before the variant tests.
        value.getClass();
        if (value instanceof GrantGeneratedQrLoginProgress$Starting) {
            size = 4;
        } else {
            if (value instanceof GrantGeneratedQrLoginProgress$QrReady) {
                // A 4-byte tag plus an 8-byte handle gives 12; QrScanned is the same.
                return 12L;
            }
            if (value instanceof GrantGeneratedQrLoginProgress$QrScanned) {
                return 12L;
            }
            if (value instanceof GrantGeneratedQrLoginProgress$WaitingForAuth) {
                // A 4-byte tag, a 4-byte length prefix and up to 3 bytes per char; a 20-char URI
                // gives 68.
                return ((GrantGeneratedQrLoginProgress$WaitingForAuth) value).getVerificationUri().length() * 3L + 8L;
            }
            // A variant outside the six known ones returns 0 as its size.
            if (!(value instanceof GrantGeneratedQrLoginProgress$SyncingSecrets) && !(value instanceof GrantGeneratedQrLoginProgress$Done)) {
                TransportImpl$$ExternalSyntheticLambda0.m();
                return 0L;
            }
            // SyncingSecrets and Done carry no payload, only the 4-byte tag.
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
        GrantGeneratedQrLoginProgress value = (GrantGeneratedQrLoginProgress) obj;
        value.getClass();
        if (value instanceof GrantGeneratedQrLoginProgress$Starting) {
            byteBuffer.putInt(1);
            return;
        }
        if (value instanceof GrantGeneratedQrLoginProgress$QrReady) {
            byteBuffer.putInt(2);
            GrantGeneratedQrLoginProgress$QrReady qrReady = (GrantGeneratedQrLoginProgress$QrReady) value;
            // The handle written is the one uniffiCloneHandle returns for the QR code; read wraps
            // it as QrCodeData.
            byteBuffer.putLong(qrReady.getQrCode().uniffiCloneHandle());
            return;
        }
        if (value instanceof GrantGeneratedQrLoginProgress$QrScanned) {
            byteBuffer.putInt(3);
            GrantGeneratedQrLoginProgress$QrScanned qrScanned = (GrantGeneratedQrLoginProgress$QrScanned) value;
            // Writes the check-code sender's handle; read wraps this long as WidgetDriver(handle,
            // 1).
            byteBuffer.putLong(qrScanned.getCheckCodeSender().uniffiCloneHandle());
            return;
        }
        if (value instanceof GrantGeneratedQrLoginProgress$WaitingForAuth) {
            byteBuffer.putInt(4);
            String verificationUri = ((GrantGeneratedQrLoginProgress$WaitingForAuth) value).getVerificationUri();
            ByteBuffer encoded = BackEventCompat$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, verificationUri);
            CameraBackendId$$ExternalSyntheticOutline0.m(encoded, byteBuffer, encoded);
            return;
        }
        if (value instanceof GrantGeneratedQrLoginProgress$SyncingSecrets) {
            byteBuffer.putInt(5);
            return;
        }
        // An unknown variant reaches the helper call and returns without writing anything, not
        // even a tag.
        if (!(value instanceof GrantGeneratedQrLoginProgress$Done)) {
            TransportImpl$$ExternalSyntheticLambda0.m();
            return;
        }
        byteBuffer.putInt(6);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        int tag = byteBuffer.getInt();
        if (tag == 1) {
            return GrantGeneratedQrLoginProgress$Starting.INSTANCE;
        }
        if (tag == 2) {
            // Reads back the 8-byte handle that write puts after tag 2.
            return new GrantGeneratedQrLoginProgress$QrReady(new QrCodeData(byteBuffer.getLong()));
        }
        if (tag == 3) {
            return new GrantGeneratedQrLoginProgress$QrScanned(new WidgetDriver(byteBuffer.getLong(), 1));
        }
        if (tag == 4) {
            // A length prefix then UTF-8 bytes; a negative length throws from the array
            // allocation.
            byte[] bytes = new byte[byteBuffer.getInt()];
            byteBuffer.get(bytes);
            return new GrantGeneratedQrLoginProgress$WaitingForAuth(new String(bytes, Charsets.UTF_8));
        }
        if (tag == 5) {
            return GrantGeneratedQrLoginProgress$SyncingSecrets.INSTANCE;
        }
        // Any tag outside 1 to 6 passes the invalid-value message to a helper, and read returns
        // null.
        if (tag != 6) {
            PostHog$$ExternalSyntheticLambda5.m("invalid enum value, something is very wrong!!");
            return null;
        }
        return GrantGeneratedQrLoginProgress$Done.INSTANCE;
    }
}
