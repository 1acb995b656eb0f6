/*
 * Defines a fixed set of HTTP status codes: 429 plus 500, 502, 503 and 504.
 */
package com.posthog.internal;

import java.util.Set;

import kotlin.collections.ArraysKt;

public abstract class EndpointSpecKt {
    public static final Set<Integer> DEFAULT_EVENTS_RETRYABLE_STATUS_CODES = ArraysKt.toSet(new Integer[]{429, 500, 502, 503, 504});
}
