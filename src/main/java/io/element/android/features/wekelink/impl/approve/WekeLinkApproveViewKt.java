/*
 * Renders the approve screen from a state object. It works out which arguments changed, blocks
 * system back once a move has finished, and hands a top bar and content to the shared scaffold.
 * The intended-move flag and the back callback reach both slots. The function also re-registers
 * itself, so recomposition calls it again with the same arguments.
 */
package io.element.android.features.wekelink.impl.approve;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import io.element.android.features.wekelink.impl.WekeLinkUi;
import io.element.android.libraries.wekelink.ApproveStep;
import io.element.android.libraries.wekelink.WekeLinkMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class WekeLinkApproveViewKt {
    /**
     * In changed, bits 6, 48 and 384 belong to state, onBack and modifier. Where a pair is zero,
     * the change is checked here instead.
     */
    public static final void WekeLinkApproveView(WekeLinkApproveState state, Function0 onBack, Modifier modifier, Composer composer, final int changed) {
        int dirty;
        boolean stateChanged;

        composer.startRestartGroup(188639246);

        // Only when the caller left the state pair zero is the check done here; otherwise its bits
        // pass through as given.
        if ((changed & 6) == 0) {
            // Bit 8 in changed selects changedInstance over changed for state.
            stateChanged = (changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state);
            dirty = changed | (stateChanged ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(onBack) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }

        // 147 keeps the force bit and the low bit of each pair. A result of 146 (2 + 16 + 128)
        // means none of the three arguments changed, so the body is skipped.
        if (composer.shouldExecute((147 & dirty) != 146, dirty & 1)) {
            WekeLinkMode intended = state.getIntendedMode();
            WekeLinkMode move = WekeLinkMode.MOVE;
            boolean intendedMove = intended == move;
            ApproveStep step = state.getStep();
            // True only for a finished step whose mode is MOVE; any other step, or a finished step
            // of another mode, leaves back enabled.
            boolean showBackHandler = (step instanceof ApproveStep.Done) && ((ApproveStep.Done) step).getMode() == move;

            // A no-op lambda is remembered once. While the handler is enabled, BackHandler
            // consumes back presses and this lambda discards them.
            Object onBackPressed = composer.rememberedValue();
            if (onBackPressed == Composer.Companion.getEmpty()) {
                onBackPressed = (Function0<Unit>) () -> Unit.INSTANCE;
                composer.updateRememberedValue(onBackPressed);
            }
            BackHandlerKt.BackHandler(showBackHandler, (Function0) onBackPressed, composer, 0, 0);

            // Within the flags, (dirty >> 6) & 14 moves the modifier's bits back to the first slot:
            // 256 >> 6 = 4.
            WekeLinkUi.Scaffold_TvnljyQ(modifier,
                (Function2) ComposableLambdaKt.rememberComposableLambda(-369920566, true, WekeLinkApproveContent.approveTopBar(intendedMove, showBackHandler, onBack), composer, 54),
                null, null, null, 0, 0L, 0L, null,
                (Function3) WekeLinkApproveContent.approveContent(state, intendedMove, onBack, composer, 0),
                composer, 0x30000030 | ((dirty >> 6) & 14), 508);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Recomposition reruns this with the same arguments and bit 1 set, so it executes
            // instead of skipping.
            scope.updateScope((c, flags) -> { WekeLinkApproveView(state, onBack, modifier, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }
}
