/*
 * Supplies composable bodies that draw one ImageVector as a preference icon or as one of its
 * previews, and classId picks which body invoke runs. Cases 0 and 2 call PreferenceIcon_kbVaWH0
 * with the vector and differ only in the fourth argument, true versus false. Cases 1 and 3 call a
 * preview directly with forced flags and ignore changedArg. Case 4 and the default branch call a
 * preview only after the skip check passes.
 */
package io.element.android.libraries.designsystem.components.preferences.components;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.ui.graphics.vector.ImageVector;

import coil3.util.LifecyclesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreferenceIconKt$$ExternalSyntheticLambda0 implements Function2 {
    // Selects which composable body this shared lambda class runs.
    public final int classId;
    public final ImageVector vector;

    public PreferenceIconKt$$ExternalSyntheticLambda0(ImageVector vector, int changed, int classId) {
        this.classId = classId;
        this.vector = vector;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any classId other than 0 to 4 falls through to the default branch, which runs
        // PreferenceIconWithBadgePreview.
        switch (this.classId) {
            case 0:
                GapComposer composer = (GapComposer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // The icon is drawn only when shouldExecute allows it; otherwise skipToGroupEnd
                // keeps the output of the previous composition.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    LifecyclesKt.PreferenceIcon_kbVaWH0(null, this.vector, null,
                            true, false, false, composer, 3072, 117);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                GapComposer composer2 = (GapComposer) composerArg;
                // changedArg is not read here. updateChangedFlags(1) passes the force bit, so the
                // preview runs in full.
                LifecyclesKt.PreferenceIconWithBadgePreview(this.vector, composer2, EffectsKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                GapComposer composer3 = (GapComposer) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                if (composer3.shouldExecute(changed2 & 1, (changed2 & 3) != 2)) {
                    // Same call as case 0, except that the fourth argument is false.
                    LifecyclesKt.PreferenceIcon_kbVaWH0(null, this.vector, null,
                            false, false, false, composer3, 3072, 117);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                GapComposer composer4 = (GapComposer) composerArg;
                LifecyclesKt.PreferenceIconPreview(this.vector, composer4, EffectsKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                GapComposer composer5 = (GapComposer) composerArg;
                int changed3 = ((Number) changedArg).intValue();
                if (composer5.shouldExecute(changed3 & 1, (changed3 & 3) != 2)) {
                    // The preview is called with changed flags 0, because this group has already
                    // passed the skip check.
                    LifecyclesKt.PreferenceIconPreview(this.vector, composer5, 0);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                GapComposer composer6 = (GapComposer) composerArg;
                int changed4 = ((Number) changedArg).intValue();
                if (composer6.shouldExecute(changed4 & 1, (changed4 & 3) != 2)) {
                    LifecyclesKt.PreferenceIconWithBadgePreview(this.vector, composer6, 0);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Stores the same two fields as the three-argument constructor and takes no changed flags.
     */
    public PreferenceIconKt$$ExternalSyntheticLambda0(ImageVector vector, int classId) {
        this.classId = classId;
        this.vector = vector;
    }
}
