/*
 * Stateless singleton screen value for the approve step, passed through parcels and compared by
 * type alone, so every instance equals INSTANCE.
 */
package io.element.android.features.wekelink.api;

import android.os.Parcel;
import android.os.Parcelable;

import io.element.android.features.share.api.UriToShare$Creator;

public final class WekeLinkEntryPoint$Screen$Approve implements WekeLinkEntryPoint$Screen {
    public static final WekeLinkEntryPoint$Screen$Approve INSTANCE = new WekeLinkEntryPoint$Screen$Approve();
    /**
     * Reading from a parcel goes through the shared creator built with 27; the linked devices and
     * move screens pass 28 and 29.
     */
    public static final Parcelable.Creator<WekeLinkEntryPoint$Screen$Approve> CREATOR = new UriToShare$Creator(27);

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WekeLinkEntryPoint$Screen$Approve)) return false;
        return true;
    }

    public final int hashCode() {
        return -1712842447;
    }

    public final String toString() {
        return "Approve";
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * Carries no fields, so the single int 1 is the whole payload.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(1);
    }
}
