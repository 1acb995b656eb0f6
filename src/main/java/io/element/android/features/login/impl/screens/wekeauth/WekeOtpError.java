/*
 * Enumerates sign-in code failures: bad phone or email input, rate limiting, wrong, locked or
 * expired codes, invite problems, delivery, response and network errors, with UNKNOWN as the
 * catch-all.
 */
package io.element.android.features.login.impl.screens.wekeauth;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WekeOtpError {
    BAD_PHONE,
    BAD_EMAIL,
    RATE_LIMITED,
    WRONG_CODE,
    CODE_LOCKED,
    CODE_EXPIRED,
    INVITE_REQUIRED,
    INVITE_INVALID,
    DELIVERY_UNAVAILABLE,
    DELIVERY_FAILED,
    INVALID_RESPONSE,
    NETWORK,
    UNKNOWN;

    /**
     * The Kotlin entries list is built once from values(), in declaration order.
     */
    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
