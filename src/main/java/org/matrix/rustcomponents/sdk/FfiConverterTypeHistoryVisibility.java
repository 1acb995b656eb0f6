/*
 * Declares an abstract converter typed over HintUtils, with no members of its own.
 */
package org.matrix.rustcomponents.sdk;

import io.sentry.util.HintUtils;

public abstract class FfiConverterTypeHistoryVisibility implements FfiConverterRustBuffer<HintUtils> {
}
