/*
 * Renders the items of a preference dropdown menu. It is called with a scope, a GapComposer and
 * changed flags, and it emits one DropdownMenuItem for each entry of options, in list order. Each
 * item's text and trailing content are remembered composable lambdas built from that option and
 * from selectedIndex or selectedOption. Each click handler is cached in the composer and rebuilt
 * only when its inputs change.
 */
package io.element.android.libraries.designsystem.components.preferences;

import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;

import io.element.android.features.roomdetails.impl.RoomDetailsNode$$ExternalSyntheticLambda3;
import io.element.android.libraries.designsystem.theme.components.IconKt;
import io.element.android.x.MainNode$$ExternalSyntheticLambda0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.collections.immutable.ImmutableList;

import okhttp3.internal.connection.ConnectPlan$$ExternalSyntheticLambda0;

public final class PreferenceDropdownKt$$ExternalSyntheticLambda2 implements Function3 {
    public final ImmutableList<DropdownOption> options;
    public final int selectedIndex;
    public final Function1 onOptionSelected;
    public final Function1 onDismissRequest;
    public final DropdownOption selectedOption;
    public final boolean enabled;

    public PreferenceDropdownKt$$ExternalSyntheticLambda2(ImmutableList<DropdownOption> options, Function1 onOptionSelected, Function1 onDismissRequest, boolean enabled, int selectedIndex, DropdownOption selectedOption) {
        this.options = options;
        this.onOptionSelected = onOptionSelected;
        this.onDismissRequest = onDismissRequest;
        this.enabled = enabled;
        this.selectedIndex = selectedIndex;
        this.selectedOption = selectedOption;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        GapComposer composer = (GapComposer) composerArg;
        int changed = (Integer) changedArg;
        // When the composer reports that nothing needs to run again, the else branch skips the
        // whole group, so the items emitted last time are kept.
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            // An empty options list emits no items and still returns Unit.
            for (DropdownOption dropdownOption : this.options) {
                ComposableLambdaImpl text = Expect_jvmKt.rememberComposableLambda(1363044900, true, new RoomDetailsNode$$ExternalSyntheticLambda3(this.selectedIndex, 20, dropdownOption), composer);
                Function1 onOptionSelected = this.onOptionSelected;
                Function1 onDismissRequest = this.onDismissRequest;
                // The non-short-circuit | makes every changed check run, so each input is recorded
                // in the composer even after an earlier check has already reported a change.
                boolean inputsChanged = composer.changed(onOptionSelected) | composer.changedInstance(dropdownOption) | composer.changed(onDismissRequest);
                Object onClick = composer.rememberedValue();
                // The handler is rebuilt on first composition, when the slot still holds
                // Composer$Companion.Empty, or when a callback or the option has changed.
                // Otherwise the cached instance is reused, so DropdownMenuItem receives the same
                // lambda as before.
                if (inputsChanged || onClick == Composer$Companion.Empty) {
                    onClick = new ConnectPlan$$ExternalSyntheticLambda0(onOptionSelected, dropdownOption, onDismissRequest, 13);
                    composer.updateRememberedValue(onClick);
                }
                IconKt.DropdownMenuItem(text, (Function0) onClick, null, null, Expect_jvmKt.rememberComposableLambda(-818960600, true, new MainNode$$ExternalSyntheticLambda0(1, dropdownOption, this.selectedOption), composer), this.enabled, null, composer, 24582, 76);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
