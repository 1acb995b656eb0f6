/*
 * Carries the arguments of one of three composable calls and replays that call when invoked with a
 * composer and change flags. $r8$classId picks the branch: 0 draws stale map content, 1 an async
 * indicator, and any other value a live waveform. Each branch casts the three Object fields to its
 * own parameter types and passes the two floats in the same positions. It then reruns the target
 * with the stored flags plus bit 0, sent through updateChangedFlags.
 */
package io.element.android.features.location.api;

import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;

import io.element.android.libraries.designsystem.components.PinVariant;
import io.element.android.libraries.designsystem.components.async.AsyncFailureKt;

import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

import org.jsoup.helper.Validate;

public final class StaticMapViewKt$$ExternalSyntheticLambda0 implements Function2 {
    public final int $r8$classId;
    /**
     * The three Object fields hold different types per branch; f$0, for example, is the box scope
     * for 0, the modifier for 1 and the level list otherwise.
     */
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;
    public final float f$3;
    public final float f$4;
    public final int f$5;

    /**
     * Fixes classId to 1 and stores text, modifier and content in f$2, f$0 and f$1, so they line
     * up with the casts in case 1.
     */
    public StaticMapViewKt$$ExternalSyntheticLambda0(String text, float f, Modifier modifier, float f2, Function2 content, int changed) {
        this.$r8$classId = 1;
        this.f$2 = text;
        this.f$3 = f;
        this.f$0 = modifier;
        this.f$4 = f2;
        this.f$1 = content;
        this.f$5 = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        GapComposer composer = (GapComposer) composerArg;
        switch (this.$r8$classId) {
            // Both the unboxing here and getClass in the other cases throw a NullPointerException
            // when changedArg is null.
            case 0:
                ((Integer) changedArg).intValue();
                BoxWithConstraintsScopeImpl boxWithConstraintsScope = (BoxWithConstraintsScopeImpl) this.f$0;
                PinVariant selectedPin = (PinVariant) this.f$1;
                String markerId = (String) this.f$2;
                // OR-ing 1 sets bit 0 before the flags are passed on; a stored value of 6 becomes
                // 7.
                int updateChangedFlags = EffectsKt.updateChangedFlags(this.f$5 | 1);
                Validate.StaleMapContent_BMayB_o(boxWithConstraintsScope, selectedPin, markerId, this.f$3, this.f$4, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedArg).getClass();
                String text = (String) this.f$2;
                Modifier modifier = (Modifier) this.f$0;
                Function2 content = (Function2) this.f$1;
                int updateChangedFlags2 = EffectsKt.updateChangedFlags(this.f$5 | 1);
                // The two floats keep their stored order, f$3 before the modifier and f$4 after
                // it, matching this call's parameter list.
                AsyncFailureKt.AsyncIndicatorView_JkgoBcI(text, this.f$3, modifier, this.f$4, content, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            // Reached for classId 2 and also for any value other than 0 or 1.
            default:
                ((Integer) changedArg).getClass();
                ImmutableList levels = (ImmutableList) this.f$0;
                Modifier modifier2 = (Modifier) this.f$1;
                Brush brush = (Brush) this.f$2;
                int updateChangedFlags3 = EffectsKt.updateChangedFlags(this.f$5 | 1);
                ExceptionsKt.LiveWaveformView_6PoWaU8(levels, modifier2, brush, this.f$3, this.f$4, composer, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Callers pick the branch through classId. The other arguments must match the casts of that
     * branch, or invoke throws a ClassCastException.
     */
    public StaticMapViewKt$$ExternalSyntheticLambda0(Object obj, Object obj2, Object obj3, float f, float f2, int changed, int classId) {
        this.$r8$classId = classId;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
        this.f$3 = f;
        this.f$4 = f2;
        this.f$5 = changed;
    }
}
