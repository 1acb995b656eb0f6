/*
 * Converts the DomCreation error to and from a byte buffer as a bare 4-byte tag, with no fields
 * for either variant: 1 is HtmlParseException and 2 is MarkdownParseException. read builds a new
 * exception for each known tag, write emits the matching tag, and allocationSize_I7RO_PI reports 4
 * bytes for either. For any other tag or object type the shared helpers are called, and read then
 * returns null.
 */
package uniffi.wysiwyg_composer;

import com.google.android.datatransport.runtime.TransportImpl$$ExternalSyntheticLambda0;
import com.posthog.PostHog$$ExternalSyntheticLambda5;

import java.nio.ByteBuffer;

public final class FfiConverterTypeDomCreationError implements FfiConverterRustBuffer {
    public static final FfiConverterTypeDomCreationError INSTANCE = new FfiConverterTypeDomCreationError();

    @Override
    public final long allocationSize_I7RO_PI(Object value) {
        // only the 4-byte variant tag is written
        if (value instanceof DomCreationException$HtmlParseException
                || value instanceof DomCreationException$MarkdownParseException) {
            return 4L;
        }
        // Objects of any other type go to the shared helper, and 0 is returned after it.
        TransportImpl$$ExternalSyntheticLambda0.m();
        return 0L;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer$DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        int tag = byteBuffer.getInt();
        if (tag == 1) {
            // Each read creates a new exception object instead of reusing one.
            return new DomCreationException$HtmlParseException();
        }
        if (tag == 2) {
            return new DomCreationException$MarkdownParseException();
        }
        PostHog$$ExternalSyntheticLambda5.m("invalid error enum value, something is very wrong!!");
        return null;
    }

    @Override
    public final void write(Object value, ByteBuffer byteBuffer) {
        if (value instanceof DomCreationException$HtmlParseException) {
            // These tag numbers must match the ones read checks: 1 for html and 2 for markdown.
            byteBuffer.putInt(1);
        } else if (value instanceof DomCreationException$MarkdownParseException) {
            byteBuffer.putInt(2);
        } else {
            TransportImpl$$ExternalSyntheticLambda0.m();
        }
    }
}
