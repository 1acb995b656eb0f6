/*
 * Adapts one call of Trace.DelayedVisibility_gRj5Bb8 to Kotlin's two-argument function shape so
 * the composer can run it again: each time invoke gets a composer, it replays the delay, content
 * and flags captured at construction.
 */
package io.element.android.libraries.designsystem.utils;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.tracing.Trace;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DelayedVisibilityLambda implements Function2 {
    public final long delay;
    public final ComposableLambdaImpl content;
    public final int flags;

    public DelayedVisibilityLambda(long delay, ComposableLambdaImpl content, int changed, int flags) {
        this.delay = delay;
        this.content = content;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        GapComposer composer = (GapComposer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming changed Integer is only cast, so a null or non-Integer value throws. The
        // callee always gets the fixed mask updateChangedFlags(49) instead of it.
        Trace.DelayedVisibility_gRj5Bb8(this.delay, this.content, composer, EffectsKt.updateChangedFlags(49), this.flags);
        return Unit.INSTANCE;
    }
}
