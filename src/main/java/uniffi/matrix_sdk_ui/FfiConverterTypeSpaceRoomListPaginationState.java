/*
 * Reads a space room list pagination state from a byte buffer. Tag 1 is Idle, followed by one byte
 * that counts as true for any nonzero value, and tag 2 is the shared Loading instance. For any
 * other tag the message goes to the shared error helper and null is returned.
 */
package uniffi.matrix_sdk_ui;

import com.posthog.PostHog$$ExternalSyntheticLambda5;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSpaceRoomListPaginationState implements FfiConverterRustBuffer {
    public static final FfiConverterTypeSpaceRoomListPaginationState INSTANCE = new FfiConverterTypeSpaceRoomListPaginationState();

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
        // Delegates to the shared default implementation and passes this converter to it.
        return FfiConverterRustBuffer$DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        int tag = byteBuffer.getInt();
        if (tag == 1) {
            return new SpaceRoomListPaginationState$Idle(byteBuffer.get() != 0);
        }
        if (tag == 2) {
            return SpaceRoomListPaginationState$Loading.INSTANCE;
        }
        PostHog$$ExternalSyntheticLambda5.m("invalid enum value, something is very wrong!!");
        return null;
    }
}
