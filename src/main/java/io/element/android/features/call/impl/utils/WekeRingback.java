package io.element.android.features.call.impl.utils;

import kotlin.time.DurationUnit;
import kotlin.time.DurationKt;

/**
 * Ringback for an outgoing call that has not been answered yet.
 */
public abstract class WekeRingback {
    public static final int initState = 0;
    /** 60 seconds. */
    public static final long TIMEOUT = DurationKt.toDuration(60, DurationUnit.SECONDS);
}
