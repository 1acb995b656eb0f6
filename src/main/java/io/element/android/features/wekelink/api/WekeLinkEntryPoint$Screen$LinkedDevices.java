/*
 * Fieldless singleton screen for the linked devices view: any two instances are equal, share one
 * constant hash and print as "LinkedDevices".
 */
package io.element.android.features.wekelink.api;

import android.os.Parcel;
import android.os.Parcelable;

import io.element.android.features.share.api.UriToShare$Creator;

public final class WekeLinkEntryPoint$Screen$LinkedDevices implements WekeLinkEntryPoint$Screen {
    public static final WekeLinkEntryPoint$Screen$LinkedDevices INSTANCE = new WekeLinkEntryPoint$Screen$LinkedDevices();
    /**
     * The shared creator gets 28 here, between the approve (27) and move (29) screens.
     */
    public static final Parcelable.Creator<WekeLinkEntryPoint$Screen$LinkedDevices> CREATOR = new UriToShare$Creator(28);

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WekeLinkEntryPoint$Screen$LinkedDevices)) return false;
        return true;
    }

    /**
     * A fixed hash is consistent with equals, which looks at nothing but the type.
     */
    public final int hashCode() {
        return 580344680;
    }

    public final String toString() {
        return "LinkedDevices";
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * Only the int 1 is written, since there is no state to carry.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(1);
    }
}
