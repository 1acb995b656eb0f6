/*
 * Restart lambda that takes a composer and flags and re-invokes a dialog with the four captured
 * arguments. Selector 0 calls LogoutActionDialog, and any other value calls
 * AccountDeactivationActionDialog.
 */
package io.element.android.features.logout.impl.ui;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.GapComposer;

import coil3.network.internal.UtilsKt;

import io.element.android.libraries.architecture.AsyncAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class LogoutActionDialogKt$$ExternalSyntheticLambda0 implements Function2 {
    public final /* synthetic */ AsyncAction f$0;
    public final /* synthetic */ Function0 f$1;
    public final /* synthetic */ Function0 f$2;
    public final /* synthetic */ Function0 f$3;
    /**
     * Branch selector. The only int kept.
     */
    public final /* synthetic */ int f$5;

    public /* synthetic */ LogoutActionDialogKt$$ExternalSyntheticLambda0(AsyncAction asyncAction, Function0 function0, Function0 function02, Function0 function03, int i, int classId) {
        // Only classId is stored, as the branch selector. The first int argument is dropped.
        this.f$5 = classId;
        this.f$0 = asyncAction;
        this.f$1 = function0;
        this.f$2 = function02;
        this.f$3 = function03;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any non-zero selector falls to default, not just one value.
        switch (this.f$5) {
            case 0:
                // The composer must be a GapComposer, or the cast throws ClassCastException.
                GapComposer composer = (GapComposer) composerArg;
                ((Integer) changedArg).intValue();
                // The flags are always rebuilt from 1, since no caller flags were stored. The
                // callee sees only the lowest bit set.
                int updateChangedFlags = EffectsKt.updateChangedFlags(1);
                LogoutActionDialogKt.LogoutActionDialog(this.f$0, this.f$1, this.f$2, this.f$3, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                GapComposer composer2 = (GapComposer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags2 = EffectsKt.updateChangedFlags(1);
                UtilsKt.AccountDeactivationActionDialog(this.f$0, this.f$1, this.f$2, this.f$3, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
