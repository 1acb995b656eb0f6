/*
 * Holds the eight arguments of a StaticMapPlaceholder call and replays it when invoked with a
 * composer and change flags, so the placeholder can be recomposed on its own.
 */
package io.element.android.features.location.api.internal;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import coil3.network.internal.UtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StaticMapPlaceholderKt$$ExternalSyntheticLambda0 implements Function2 {
    public final Painter f$0;
    public final boolean f$1;
    public final String f$2;
    public final float f$3;
    public final float f$4;
    public final Function0 f$5;
    public final Modifier f$6;
    public final int f$7;

    /**
     * Values are kept in the exact order StaticMapPlaceholder_YlGCr2M takes them, f$0 through f$6,
     * with the caller's change flags last in f$7.
     */
    public StaticMapPlaceholderKt$$ExternalSyntheticLambda0(Painter painter, boolean z, String str, float f, float f2, Function0 function0, Modifier modifier, int changed) {
        this.f$0 = painter;
        this.f$1 = z;
        this.f$2 = str;
        this.f$3 = f;
        this.f$4 = f2;
        this.f$5 = function0;
        this.f$6 = modifier;
        this.f$7 = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        GapComposer composer = (GapComposer) composerArg;
        ((Integer) changedArg).getClass();
        int updateChangedFlags = EffectsKt.updateChangedFlags(this.f$7 | 1);
        UtilsKt.StaticMapPlaceholder_YlGCr2M(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
