/*
 * Stores every argument of a PreferenceIcon_kbVaWH0 call so that the call can be replayed later
 * with the same modifier, vector, badge, switches, flags and defaults mask. invoke ignores
 * changedArg, runs the icon again on the given GapComposer and returns Unit.
 */
package io.element.android.libraries.designsystem.components.preferences.components;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import coil3.util.LifecyclesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreferenceIconKt$$ExternalSyntheticLambda2 implements Function2 {
    public final int changedFlags;
    public final int defaults;
    public final boolean enabled;
    /**
     * badge is a nullable Integer and is passed on as it is, so a null badge reaches
     * PreferenceIcon_kbVaWH0 unchanged.
     */
    public final Integer badge;
    public final Modifier modifier;
    public final boolean showBadge;
    public final boolean tinted;
    public final ImageVector vector;

    public PreferenceIconKt$$ExternalSyntheticLambda2(Modifier modifier, ImageVector vector, Integer badge, boolean showBadge, boolean tinted, boolean enabled, int changedFlags, int defaults) {
        this.modifier = modifier;
        this.vector = vector;
        this.badge = badge;
        this.showBadge = showBadge;
        this.tinted = tinted;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The stored changedFlags drive the replay in place of changedArg, which is never read.
        GapComposer composer = (GapComposer) composerArg;
        // OR-ing 1 into the changed flags sets the force bit, so the re-run cannot skip. The
        // defaults mask is passed on unchanged.
        LifecyclesKt.PreferenceIcon_kbVaWH0(this.modifier, this.vector, this.badge, this.showBadge, this.tinted, this.enabled, composer, EffectsKt.updateChangedFlags(this.changedFlags | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
