/*
 * Stateless refresh event exposed as one shared INSTANCE; equals accepts any Refresh object and
 * hashCode is a fixed constant, so every instance compares equal.
 */
package io.element.android.features.wekelink.impl.devices;

public final class LinkedDevicesEvent$Refresh implements LinkedDevicesEvent {

    public static final LinkedDevicesEvent$Refresh INSTANCE = new LinkedDevicesEvent$Refresh();

    public final boolean equals(Object other) {
        return this == other || (other instanceof LinkedDevicesEvent$Refresh);
    }

    public final int hashCode() {
        return -347434002;
    }

    public final String toString() {
        return "Refresh";
    }
}
