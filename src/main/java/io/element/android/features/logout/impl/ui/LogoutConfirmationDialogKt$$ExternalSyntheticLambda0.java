/*
 * Restart lambda that re-invokes LogoutConfirmationDialog for selector 0, or
 * AccountDeactivationConfirmationDialog for any other value. It passes the two captured callbacks
 * and the captured flags.
 */
package io.element.android.features.logout.impl.ui;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.GapComposer;
import androidx.room.util.DBUtil;

import com.bumble.appyx.core.FlowExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class LogoutConfirmationDialogKt$$ExternalSyntheticLambda0 implements Function2 {
    public final /* synthetic */ Function0 f$0;
    public final /* synthetic */ Function0 f$1;
    public final /* synthetic */ int f$2;
    public final /* synthetic */ int f$3;

    public /* synthetic */ LogoutConfirmationDialogKt$$ExternalSyntheticLambda0(Function0 function0, Function0 function02, int changed, int classId) {
        this.f$3 = classId;
        this.f$0 = function0;
        this.f$1 = function02;
        this.f$2 = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The cast comes before the switch, so both branches require a GapComposer.
        GapComposer composer = (GapComposer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.f$3) {
            case 0:
                // The captured flags are kept with bit 0 forced on. For example, f$2=6 gives 6|1=7
                // before updateChangedFlags.
                DBUtil.LogoutConfirmationDialog(this.f$0, this.f$1, composer, EffectsKt.updateChangedFlags(this.f$2 | 1));
                return Unit.INSTANCE;
            default:
                FlowExtKt.AccountDeactivationConfirmationDialog(this.f$0, this.f$1, composer, EffectsKt.updateChangedFlags(this.f$2 | 1));
                return Unit.INSTANCE;
        }
    }
}
