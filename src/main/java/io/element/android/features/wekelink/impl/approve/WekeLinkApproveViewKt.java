package io.element.android.features.wekelink.impl.approve;

import androidx.compose.material.TextFieldDefaults$$ExternalSyntheticLambda7;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.Modifier;

import com.fendetor.appyx.core.FlowExtKt;

import io.element.android.features.home.impl.components.HomeTopBarKt$$ExternalSyntheticLambda19;
import io.element.android.features.poll.impl.history.PollHistoryViewKt$$ExternalSyntheticLambda3;
import io.element.android.features.space.impl.root.SpaceViewKt$$ExternalSyntheticLambda21;
import io.element.android.libraries.designsystem.theme.components.IconKt;
import io.element.android.libraries.textcomposer.ComposerModeViewKt$$ExternalSyntheticLambda5;
import io.element.android.libraries.wekelink.ApproveStep;
import io.element.android.libraries.wekelink.ApproveStep$Done;
import io.element.android.libraries.wekelink.WekeLinkMode;

import kotlin.jvm.functions.Function0;

public abstract class WekeLinkApproveViewKt {
    public static final ComposableLambdaImpl lambda$270444075 =
        new ComposableLambdaImpl(270444075, new SpaceViewKt$$ExternalSyntheticLambda21(28, (byte) 0), false);

    /**
     * In i, bits 6, 48 and 384 belong to state, onBack and modifier. Where a pair is zero, the
     * change is checked here instead.
     */
    public static final void WekeLinkApproveView(WekeLinkApproveState state, Function0 onBack, Modifier modifier, GapComposer composer, final int i) {
        int i2;
        boolean z;

        composer.startRestartGroup(188639246);

        if ((i & 6) == 0) {
            // Bit 8 in i selects changedInstance over changed for state.
            z = (i & 8) == 0 ? composer.changed(state) : composer.changedInstance(state);
            i2 = i | (z ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(onBack) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changed(modifier) ? 256 : 128;
        }

        // The 147 mask keeps bit 0 and the low flag of each argument. A result of 146 (2+16+128)
        // means nothing changed, so the body may be skipped.
        if (composer.shouldExecute(i2 & 1, (147 & i2) != 146)) {
            WekeLinkMode intended = state.intendedMode;
            WekeLinkMode move = WekeLinkMode.MOVE;
            boolean intendedMove = intended == move;
            ApproveStep step = state.step;
            // The back handler is enabled only when the step is Done in MOVE mode. Its action is
            // created once and never rebuilt.
            boolean showBackHandler = (step instanceof ApproveStep$Done) && ((ApproveStep$Done) step).mode == move;

            Object rem = composer.rememberedValue();
            if (rem == Composer$Companion.Empty) {
                rem = new PollHistoryViewKt$$ExternalSyntheticLambda3(27);
                composer.updateRememberedValue(rem);
            }
            FlowExtKt.BackHandler(48, 0, composer, (Function0) rem, showBackHandler);

            // Within the flags, (i2 >> 6) & 14 moves the modifier's bits back to the first slot:
            // 256 >> 6 = 4.
            IconKt.Scaffold_TvnljyQ(modifier,
                Expect_jvmKt.rememberComposableLambda(-369920566, true, new HomeTopBarKt$$ExternalSyntheticLambda19(intendedMove, showBackHandler, onBack), composer),
                null, null, null, 0, 0L, 0L, null,
                Expect_jvmKt.rememberComposableLambda(-1551215649, true, new TextFieldDefaults$$ExternalSyntheticLambda7(state, intendedMove, onBack, 10), composer),
                composer, 0x30000030 | ((i2 >> 6) & 14), 508);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScopeImpl recomposer = composer.endRestartGroup();
        if (recomposer != null) {
            // On recomposition this function reruns with the same arguments and flags.
            recomposer.block = new ComposerModeViewKt$$ExternalSyntheticLambda5(state, onBack, modifier, i, 20);
        }
    }
}
