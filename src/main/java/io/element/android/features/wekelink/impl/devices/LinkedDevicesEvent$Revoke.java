/*
 * Event carrying the id of a device to revoke; equals, hashCode and toString all derive from
 * deviceId alone, so Revoke events with equal ids are interchangeable.
 */
package io.element.android.features.wekelink.impl.devices;

public final class LinkedDevicesEvent$Revoke implements LinkedDevicesEvent {

    public final String deviceId;

    public LinkedDevicesEvent$Revoke(String deviceId) {
        this.deviceId = deviceId;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LinkedDevicesEvent$Revoke)) return false;
        LinkedDevicesEvent$Revoke that = (LinkedDevicesEvent$Revoke) other;
        // A null deviceId on this object makes equals and hashCode throw NullPointerException, so
        // the id must be non-null.
        return this.deviceId.equals(that.deviceId);
    }

    public final int hashCode() {
        return this.deviceId.hashCode();
    }

    public final String toString() {
        return "Revoke(deviceId=" + this.deviceId + ")";
    }
}
