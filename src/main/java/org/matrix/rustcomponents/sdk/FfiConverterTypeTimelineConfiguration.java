/*
 * Converts a TimelineConfiguration to and from a flat binary layout in a ByteBuffer, one field
 * after another: the focus variant with its payload, the filter variant with its payload, an
 * optional internal id prefix, the date divider mode, the read receipt tracking mode and the
 * report flag. allocationSize_I7RO_PI sizes what write emits, counting three bytes per UTF-16 unit
 * for strings, and follows write branch for branch. read must take the fields back in exactly the
 * order write stores them, since the layout has no field markers. Variant and enum tags are 4-byte
 * ints starting at 1.
 */
package org.matrix.rustcomponents.sdk;

import androidx.activity.BackEventCompat$$ExternalSyntheticOutline0;
import androidx.camera.camera2.pipe.CameraBackendId$$ExternalSyntheticOutline0;

import com.google.android.datatransport.runtime.TransportImpl$$ExternalSyntheticLambda0;
import com.posthog.PostHog$$ExternalSyntheticLambda5;
import com.sun.jna.Union$$ExternalSyntheticBUOutline0;

import io.sentry.util.FileUtils;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.List;

import kotlin.ULong;
import kotlin.UnsignedKt;
import kotlin.collections.CollectionsKt__IterablesKt;
import kotlin.text.Charsets;

import okhttp3.internal.Tags;

import uniffi.matrix_sdk_ui.TimelineEventFocusThreadMode$Automatic;
import uniffi.matrix_sdk_ui.TimelineEventFocusThreadMode$ForceThread;
import uniffi.matrix_sdk_ui.TimelineReadReceiptTracking;

public final class FfiConverterTypeTimelineConfiguration implements FfiConverterRustBuffer {
    /**
     * The converter holds no fields, so one shared instance serves every call.
     */
    public static final FfiConverterTypeTimelineConfiguration INSTANCE = new FfiConverterTypeTimelineConfiguration();

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer$DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public final long allocationSize_I7RO_PI(Object value) {
        // Each branch below adds the bytes its matching write branch emits, so a new variant or
        // field has to be added to both methods.
        TimelineConfiguration configuration = (TimelineConfiguration) value;
        UnsignedKt focus = configuration.getFocus();
        long focusSize;
        if (focus instanceof TimelineFocus$Live) {
            // Four-byte tag plus one byte for the hideThreadedEvents flag.
            focusSize = 5L;
        } else if (focus instanceof TimelineFocus$Event) {
            TimelineFocus$Event event = (TimelineFocus$Event) focus;
            String eventId = event.getEventId();
            // tag, string length prefix, worst-case UTF-8 bytes and the context event count
            long eventSize = eventId.length() * 3L + 10L;
            Tags threadMode = event.getThreadMode();
            // ForceThread adds only its 4-byte tag, and Automatic adds that tag plus a flag byte.
            // For a 10-unit event id under Automatic, that is 10*3 + 10 + 5 = 45 bytes.
            if (threadMode instanceof TimelineEventFocusThreadMode$ForceThread) {
                focusSize = eventSize + 4L;
            } else if (threadMode instanceof TimelineEventFocusThreadMode$Automatic) {
                focusSize = eventSize + 5L;
            } else {
                TransportImpl$$ExternalSyntheticLambda0.m();
                focusSize = 0L;
            }
        } else if (focus instanceof TimelineFocus$Thread) {
            String rootEventId = ((TimelineFocus$Thread) focus).getRootEventId();
            // The tag and the length prefix take 4 bytes each, plus up to three UTF-8 bytes per
            // UTF-16 unit, since a surrogate pair of two units encodes to four bytes.
            focusSize = rootEventId.length() * 3L + 8L;
        } else if (focus instanceof TimelineFocus$PinnedEvents) {
            // Pinned events carry no payload, only the 4-byte tag.
            focusSize = 4L;
        } else {
            TransportImpl$$ExternalSyntheticLambda0.m();
            focusSize = 0L;
        }
        MessageType filter = configuration.getFilter();
        long filterSize = 0L;
        if (filter instanceof TimelineFilter$All) {
            filterSize = 4L;
        } else if (filter instanceof TimelineFilter$OnlyMessage) {
            List<RoomMessageEventMessageType> types = ((TimelineFilter$OnlyMessage) filter).getTypes();
            // Every message type is written as one 4-byte ordinal, so each entry adds 4 whatever
            // its value. The extra 8 covers the filter tag and the element count, giving 8 bytes
            // for an empty list and 20 for three types.
            ArrayList<ULong> sizes = new ArrayList<>(CollectionsKt__IterablesKt.collectionSizeOrDefault(types, 10));
            for (RoomMessageEventMessageType type : types) {
                sizes.add(new ULong(4L));
            }
            filterSize = FileUtils.sumOfULong(sizes) + 8L;
        } else if (filter instanceof TimelineFilter$EventFilter) {
            // The 4-byte tag plus the 8-byte long handle.
            filterSize = 12L;
        } else {
            TransportImpl$$ExternalSyntheticLambda0.m();
        }
        // With a Live focus, the All filter and no prefix, the total is 5 + 4 + 1 + 9 = 19 bytes.
        long size = filterSize + focusSize;
        String internalIdPrefix = configuration.getInternalIdPrefix();
        // A null prefix costs one marker byte. Otherwise it costs the marker, a 4-byte length and
        // up to three bytes per unit, for example 1 + 4 + 6*3 = 23 for a six-unit prefix.
        size += internalIdPrefix == null ? 1L : internalIdPrefix.length() * 3L + 5L;
        // date divider mode, read receipt tracking and the report flag
        return size + 9L;
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        TimelineConfiguration configuration = (TimelineConfiguration) value;
        UnsignedKt focus = configuration.getFocus();
        if (focus instanceof TimelineFocus$Live) {
            // Focus tags 1 to 4 match the order of the branches that read tests.
            buf.putInt(1);
            buf.put(((TimelineFocus$Live) focus).getHideThreadedEvents() ? (byte) 1 : (byte) 0);
        } else if (focus instanceof TimelineFocus$Event) {
            buf.putInt(2);
            TimelineFocus$Event event = (TimelineFocus$Event) focus;
            String eventId = event.getEventId();
            // CodingErrorAction.REPORT is passed for malformed and unmappable input rather than
            // replacement. The encoded buffer's limit is the byte count written as the length
            // prefix, ahead of the bytes themselves.
            ByteBuffer encoded = BackEventCompat$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(),
                    CodingErrorAction.REPORT, eventId);
            buf.putInt(encoded.limit());
            buf.put(encoded);
            // The context event count goes out as a 2-byte short, which read takes back with
            // getShort.
            buf.putShort(event.getNumContextEvents_Mh2AYeg());
            Tags threadMode = event.getThreadMode();
            if (threadMode instanceof TimelineEventFocusThreadMode$ForceThread) {
                // Thread mode tags are 1 for ForceThread, with no payload, and 2 for Automatic,
                // followed by its flag byte.
                buf.putInt(1);
            } else if (threadMode instanceof TimelineEventFocusThreadMode$Automatic) {
                buf.putInt(2);
                buf.put(((TimelineEventFocusThreadMode$Automatic) threadMode).getHideThreadedEvents() ? (byte) 1
                        : (byte) 0);
            } else {
                TransportImpl$$ExternalSyntheticLambda0.m();
            }
        } else if (focus instanceof TimelineFocus$Thread) {
            buf.putInt(3);
            String rootEventId = ((TimelineFocus$Thread) focus).getRootEventId();
            ByteBuffer encoded = BackEventCompat$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(),
                    CodingErrorAction.REPORT, rootEventId);
            CameraBackendId$$ExternalSyntheticOutline0.m(encoded, buf, encoded);
        } else if (focus instanceof TimelineFocus$PinnedEvents) {
            buf.putInt(4);
        } else {
            TransportImpl$$ExternalSyntheticLambda0.m();
        }
        MessageType filter = configuration.getFilter();
        if (filter instanceof TimelineFilter$All) {
            buf.putInt(1);
        } else if (filter instanceof TimelineFilter$OnlyMessage) {
            buf.putInt(2);
            List<RoomMessageEventMessageType> types = ((TimelineFilter$OnlyMessage) filter).getTypes();
            // The count comes before the entries so read knows how many 4-byte ordinals to
            // consume.
            buf.putInt(types.size());
            for (RoomMessageEventMessageType type : types) {
                // Ordinals are shifted by one so the first constant is written as 1, matching the
                // values()[tag - 1] lookup in read.
                buf.putInt(type.ordinal() + 1);
            }
        } else if (filter instanceof TimelineFilter$EventFilter) {
            buf.putInt(3);
            // Only the long returned by uniffiCloneHandle goes into the buffer, not the filter
            // object itself. read wraps that long in a new WidgetDriver.
            buf.putLong(((TimelineFilter$EventFilter) filter).getFilter().uniffiCloneHandle());
        } else {
            TransportImpl$$ExternalSyntheticLambda0.m();
        }
        String internalIdPrefix = configuration.getInternalIdPrefix();
        if (internalIdPrefix == null) {
            // A zero byte marks an absent prefix and 1 a present one. read tests only for zero.
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            ByteBuffer encoded = BackEventCompat$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(),
                    CodingErrorAction.REPORT, internalIdPrefix);
            CameraBackendId$$ExternalSyntheticOutline0.m(encoded, buf, encoded);
        }
        DateDividerMode dateDividerMode = configuration.getDateDividerMode();
        // Both enums are written as ordinal plus one, so reordering the constants of
        // DateDividerMode or TimelineReadReceiptTracking changes the bytes produced.
        buf.putInt(dateDividerMode.ordinal() + 1);
        TimelineReadReceiptTracking trackReadReceipts = configuration.getTrackReadReceipts();
        buf.putInt(trackReadReceipts.ordinal() + 1);
        // One byte: 1 for true, 0 for false.
        buf.put(configuration.getReportUtds() ? (byte) 1 : (byte) 0);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        // Each step reads from wherever the previous one stopped. An unrecognised tag consumes no
        // payload, so the fields after it are read from the wrong offset.
        int focusTag = buf.getInt();
        UnsignedKt timelineFocus;
        if (focusTag == 1) {
            timelineFocus = new TimelineFocus$Live(buf.get() != 0);
        } else if (focusTag == 2) {
            // The length prefix sets the array size, and get fills the whole array from the
            // current position.
            byte[] eventIdBytes = new byte[buf.getInt()];
            buf.get(eventIdBytes);
            String eventId = new String(eventIdBytes, Charsets.UTF_8);
            short numContextEvents = buf.getShort();
            int threadModeTag = buf.getInt();
            Tags threadMode = null;
            if (threadModeTag == 1) {
                threadMode = TimelineEventFocusThreadMode$ForceThread.INSTANCE;
            } else if (threadModeTag == 2) {
                threadMode = new TimelineEventFocusThreadMode$Automatic(buf.get() != 0);
            } else {
                PostHog$$ExternalSyntheticLambda5.m("invalid enum value, something is very wrong!!");
            }
            // For an unknown thread mode tag, threadMode stays null and so does timelineFocus.
            timelineFocus = threadMode == null ? null : new TimelineFocus$Event(eventId, numContextEvents, threadMode);
        } else if (focusTag == 3) {
            byte[] rootEventIdBytes = new byte[buf.getInt()];
            buf.get(rootEventIdBytes);
            timelineFocus = new TimelineFocus$Thread(new String(rootEventIdBytes, Charsets.UTF_8));
        } else if (focusTag == 4) {
            timelineFocus = TimelineFocus$PinnedEvents.INSTANCE;
        } else {
            // An unknown focus tag reads no payload and leaves timelineFocus null.
            PostHog$$ExternalSyntheticLambda5.m("invalid enum value, something is very wrong!!");
            timelineFocus = null;
        }
        int filterTag = buf.getInt();
        MessageType timelineFilter = null;
        if (filterTag == 1) {
            timelineFilter = TimelineFilter$All.INSTANCE;
        } else if (filterTag == 2) {
            int count = buf.getInt();
            ArrayList<RoomMessageEventMessageType> types = new ArrayList<>(count);
            boolean valid = true;
            // The loop stops at the first ordinal outside values(); a tag of 0 gives index -1 and
            // lands in the catch too. After such a failure, timelineFilter stays null and the
            // remaining entries stay unread.
            for (int index = 0; index < count && valid; index++) {
                try {
                    types.add(RoomMessageEventMessageType.values()[buf.getInt() - 1]);
                } catch (IndexOutOfBoundsException e) {
                    Union$$ExternalSyntheticBUOutline0.m("invalid enum value, something is very wrong!!", e);
                    valid = false;
                }
            }
            if (valid) {
                timelineFilter = new TimelineFilter$OnlyMessage(types);
            }
        } else if (filterTag == 3) {
            // The 8-byte handle stored by write is wrapped back into a WidgetDriver.
            timelineFilter = new TimelineFilter$EventFilter(new WidgetDriver(buf.getLong(), 7));
        } else {
            PostHog$$ExternalSyntheticLambda5.m("invalid enum value, something is very wrong!!");
        }
        String internalIdPrefix;
        // Any nonzero marker byte means a length-prefixed prefix follows.
        if (buf.get() == 0) {
            internalIdPrefix = null;
        } else {
            byte[] prefixBytes = new byte[buf.getInt()];
            buf.get(prefixBytes);
            internalIdPrefix = new String(prefixBytes, Charsets.UTF_8);
        }
        DateDividerMode dateDividerMode;
        try {
            // Enum tags are 1-based, so tag 1 maps to values()[0]. A tag of 0, or one past the
            // last constant, throws, and the whole read then returns null instead of a
            // configuration.
            dateDividerMode = DateDividerMode.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Union$$ExternalSyntheticBUOutline0.m("invalid enum value, something is very wrong!!", e);
            return null;
        }
        TimelineReadReceiptTracking trackReadReceipts;
        try {
            trackReadReceipts = TimelineReadReceiptTracking.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Union$$ExternalSyntheticBUOutline0.m("invalid enum value, something is very wrong!!", e);
            return null;
        }
        // Any nonzero byte is true, matching the 1 or 0 that write stores.
        boolean reportUtds = buf.get() != 0;
        return new TimelineConfiguration(timelineFocus, timelineFilter, internalIdPrefix, dateDividerMode, trackReadReceipts, reportUtds);
    }
}
