/*
 * Singleton screen value for the move step, with no state: equality checks only the type, the hash
 * is a constant and the text form is "Move".
 */
package io.element.android.features.wekelink.api;

import android.os.Parcel;
import android.os.Parcelable;

import io.element.android.features.share.api.UriToShare$Creator;

public final class WekeLinkEntryPoint$Screen$Move implements WekeLinkEntryPoint$Screen {
    public static final WekeLinkEntryPoint$Screen$Move INSTANCE = new WekeLinkEntryPoint$Screen$Move();
    /**
     * Uses the shared creator with argument 29, the last of the three screen types.
     */
    public static final Parcelable.Creator<WekeLinkEntryPoint$Screen$Move> CREATOR = new UriToShare$Creator(29);

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WekeLinkEntryPoint$Screen$Move)) return false;
        return true;
    }

    public final int hashCode() {
        return 819761261;
    }

    public final String toString() {
        return "Move";
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * Writes a lone 1; flags are ignored because the object holds nothing.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(1);
    }
}
