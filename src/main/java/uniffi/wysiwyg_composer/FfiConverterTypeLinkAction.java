/*
 * Converts a link action to and from a byte buffer as a 4-byte tag followed by the variant's
 * fields. The tags are 1 for CreateWithText, 2 for Create, 3 for Edit with its URL as
 * length-prefixed UTF-8, and 4 for Disabled. read maps tags to the shared singletons or to a new
 * Edit, write emits the same tags, and allocationSize_I7RO_PI bounds the bytes that write needs.
 * The Object write casts and forwards to the typed write.
 */
package uniffi.wysiwyg_composer;

import com.google.android.datatransport.runtime.TransportImpl$$ExternalSyntheticLambda0;
import com.posthog.PostHog$$ExternalSyntheticLambda5;

import java.nio.ByteBuffer;

import kotlin.text.Charsets;

public final class FfiConverterTypeLinkAction implements FfiConverterRustBuffer {
    public static final FfiConverterTypeLinkAction INSTANCE = new FfiConverterTypeLinkAction();

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        // linkAction is set in each known branch and returned once at the end, while an unknown
        // tag goes to the shared helper and returns null.
        LinkAction linkAction;
        int tag = byteBuffer.getInt();
        if (tag == 1) {
            linkAction = LinkAction$CreateWithText.INSTANCE;
        } else if (tag == 2) {
            linkAction = LinkAction$Create.INSTANCE;
        } else if (tag == 3) {
            byte[] urlBytes = new byte[byteBuffer.getInt()];
            byteBuffer.get(urlBytes);
            linkAction = new LinkAction$Edit(new String(urlBytes, Charsets.UTF_8));
        } else if (tag == 4) {
            linkAction = LinkAction$Disabled.INSTANCE;
        } else {
            PostHog$$ExternalSyntheticLambda5.m("invalid enum value, something is very wrong!!");
            return null;
        }
        return linkAction;
    }

    public static void write(LinkAction linkAction, ByteBuffer byteBuffer) {
        if (linkAction instanceof LinkAction$CreateWithText) {
            byteBuffer.putInt(1);
        } else if (linkAction instanceof LinkAction$Create) {
            byteBuffer.putInt(2);
        } else if (linkAction instanceof LinkAction$Edit) {
            byteBuffer.putInt(3);
            // The URL follows the tag, which is the order read expects for tag 3.
            FfiConverterString.write(((LinkAction$Edit) linkAction).getUrl(), byteBuffer);
        } else if (linkAction instanceof LinkAction$Disabled) {
            byteBuffer.putInt(4);
        } else {
            TransportImpl$$ExternalSyntheticLambda0.m();
        }
    }

    @Override
    public final long allocationSize_I7RO_PI(Object value) {
        LinkAction linkAction = (LinkAction) value;
        // Variants without fields need only the 4-byte tag.
        if ((linkAction instanceof LinkAction$CreateWithText) || (linkAction instanceof LinkAction$Create) || (linkAction instanceof LinkAction$Disabled)) {
            return 4L;
        }
        // For example, a 3-char URL gives 3*3 + 8 = 17 bytes at most.
        if (linkAction instanceof LinkAction$Edit) {
            // tag, length prefix and up to 3 UTF-8 bytes per char of the url
            return ((LinkAction$Edit) linkAction).getUrl().length() * 3L + 8L;
        }
        // Any other subtype goes to the shared helper, and 0 is returned after it.
        TransportImpl$$ExternalSyntheticLambda0.m();
        return 0L;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer$DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public final void write(Object value, ByteBuffer byteBuffer) {
        write((LinkAction) value, byteBuffer);
    }
}
