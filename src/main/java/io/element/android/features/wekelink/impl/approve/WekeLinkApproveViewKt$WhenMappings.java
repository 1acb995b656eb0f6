/*
 * Lookup table from failure ordinals to case numbers 1 to 6, in the order BAD_QR, EXPIRED,
 * WRONG_ACCOUNT, NETWORK, MOVE_TIMEOUT, UNKNOWN; constants not listed keep 0.
 */
package io.element.android.features.wekelink.impl.approve;

import io.element.android.libraries.wekelink.ApproveFailure;

public abstract class WekeLinkApproveViewKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by the constant count at run time, so every ordinal has a slot.
        int[] mapping = new int[ApproveFailure.values().length];
        // A constant missing at run time is skipped and its slot stays 0, instead of class setup
        // failing.
        try {
            mapping[ApproveFailure.BAD_QR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ApproveFailure.EXPIRED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ApproveFailure.WRONG_ACCOUNT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ApproveFailure.NETWORK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ApproveFailure.MOVE_TIMEOUT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ApproveFailure.UNKNOWN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
