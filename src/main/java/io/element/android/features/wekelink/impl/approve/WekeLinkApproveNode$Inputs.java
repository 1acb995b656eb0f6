/*
 * Node input carrying the requested link mode; the approve node looks it up among its plugins to
 * build its presenter.
 */
package io.element.android.features.wekelink.impl.approve;

import io.element.android.libraries.architecture.NodeInputs;
import io.element.android.libraries.wekelink.WekeLinkMode;

public final class WekeLinkApproveNode$Inputs implements NodeInputs {
    public final WekeLinkMode mode;

    public WekeLinkApproveNode$Inputs(WekeLinkMode mode) {
        this.mode = mode;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WekeLinkApproveNode$Inputs)) {
            return false;
        }
        // Modes are compared by reference, so equal inputs must hold the same mode object.
        return this.mode == ((WekeLinkApproveNode$Inputs) obj).mode;
    }

    public final int hashCode() {
        // The mode is dereferenced here, so it must not be null.
        return this.mode.hashCode();
    }

    public final String toString() {
        return "Inputs(mode=" + this.mode + ")";
    }
}
