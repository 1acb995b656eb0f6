/*
 * The ForceThread variant has no fields, so the one shared INSTANCE can stand for it.
 */
package uniffi.matrix_sdk_ui;

import okhttp3.internal.Tags;

public final class TimelineEventFocusThreadMode$ForceThread extends Tags {
    public static final TimelineEventFocusThreadMode$ForceThread INSTANCE = new TimelineEventFocusThreadMode$ForceThread();
}
