/*
 * Converts a map from composer actions to action states to and from a byte buffer. The layout is a
 * 4-byte entry count, then for each entry the key's ordinal plus one and the value's ordinal plus
 * one, each as a 4-byte int. allocationSize_I7RO_PI predicts that size, write produces it, and
 * read and read_2 consume it in the same order.
 */
package uniffi.wysiwyg_composer;

import com.sun.jna.Union$$ExternalSyntheticBUOutline0;

import io.sentry.util.FileUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Map;

import kotlin.ULong;
import kotlin.collections.builders.MapBuilder;

public final class FfiConverterMapTypeComposerActionTypeActionState implements FfiConverterRustBuffer {
    public static final FfiConverterMapTypeComposerActionTypeActionState INSTANCE = new FfiConverterMapTypeComposerActionTypeActionState();

    /**
     * Reads size pairs and turns each 1-based tag back into a constant by subtracting one and
     * indexing values(). A tag of 0, or one past the last constant, raises
     * IndexOutOfBoundsException, which goes to the shared error helper and makes the method return
     * null.
     */
    public static MapBuilder read_2(ByteBuffer byteBuffer) {
        int size = byteBuffer.getInt();
        // Because put replaces the value of a key that is already present, a repeated key keeps
        // the value from its later entry.
        MapBuilder mapBuilder = new MapBuilder(size);
        for (int index = 0; index < size; index++) {
            try {
                ComposerAction composerAction = ComposerAction.values()[byteBuffer.getInt() - 1];
                try {
                    mapBuilder.put(composerAction, ActionState.values()[byteBuffer.getInt() - 1]);
                } catch (IndexOutOfBoundsException actionStateError) {
                    Union$$ExternalSyntheticBUOutline0.m("invalid enum value, something is very wrong!!", actionStateError);
                    return null;
                }
            } catch (IndexOutOfBoundsException composerActionError) {
                Union$$ExternalSyntheticBUOutline0.m("invalid enum value, something is very wrong!!", composerActionError);
                return null;
            }
        }
        // build() hands back the builder itself as a read-only map
        return (MapBuilder) mapBuilder.build();
    }

    @Override
    public final long allocationSize_I7RO_PI(Object value) {
        Map<ComposerAction, ? extends ActionState> map = (Map<ComposerAction, ? extends ActionState>) value;
        ArrayList sizes = new ArrayList(map.size());
        for (Map.Entry<ComposerAction, ? extends ActionState> entry : map.entrySet()) {
            // each entry is two 4-byte enum ordinals
            sizes.add(new ULong(8L));
        }
        // For example, a map of 3 entries needs 3*8 + 4 = 28 bytes, where the extra 4 is the count
        // prefix.
        return FileUtils.sumOfULong(sizes) + 4L;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer$DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public final void write(Object value, ByteBuffer byteBuffer) {
        Map<ComposerAction, ? extends ActionState> map = (Map<ComposerAction, ? extends ActionState>) value;
        byteBuffer.putInt(map.size());
        for (Map.Entry<ComposerAction, ? extends ActionState> entry : map.entrySet()) {
            // Tags are 1-based, so the first constant is written as 1, and read subtracts one to
            // match.
            byteBuffer.putInt(entry.getKey().ordinal() + 1);
            byteBuffer.putInt(entry.getValue().ordinal() + 1);
        }
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        return read_2(byteBuffer);
    }
}
