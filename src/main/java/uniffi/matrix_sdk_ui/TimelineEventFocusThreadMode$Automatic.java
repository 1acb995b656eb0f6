/*
 * Holds the Automatic variant, which carries the single flag hideThreadedEvents and is compared by
 * value. equals and hashCode both look only at that flag, so two instances with the same flag are
 * equal and hash alike.
 */
package uniffi.matrix_sdk_ui;

import androidx.work.OperationKt$$ExternalSyntheticLambda0;

import okhttp3.internal.Tags;

public final class TimelineEventFocusThreadMode$Automatic extends Tags {
    private final boolean hideThreadedEvents;

    public TimelineEventFocusThreadMode$Automatic(boolean hideThreadedEvents) {
        this.hideThreadedEvents = hideThreadedEvents;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another Automatic can match, and because the class is final no subclass can.
        if (!(obj instanceof TimelineEventFocusThreadMode$Automatic)) {
            return false;
        }
        return this.hideThreadedEvents == ((TimelineEventFocusThreadMode$Automatic) obj).hideThreadedEvents;
    }

    public final boolean getHideThreadedEvents() {
        return this.hideThreadedEvents;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which stays consistent with
        // equals comparing only the flag.
        return Boolean.hashCode(this.hideThreadedEvents);
    }

    public final String toString() {
        return OperationKt$$ExternalSyntheticLambda0.m(new StringBuilder("Automatic(hideThreadedEvents="), this.hideThreadedEvents, ')');
    }
}
