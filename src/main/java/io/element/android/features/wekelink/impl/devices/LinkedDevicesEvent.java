/*
 * Common type for the linked-devices events, such as Refresh and Revoke.
 */
package io.element.android.features.wekelink.impl.devices;

public interface LinkedDevicesEvent {
}
