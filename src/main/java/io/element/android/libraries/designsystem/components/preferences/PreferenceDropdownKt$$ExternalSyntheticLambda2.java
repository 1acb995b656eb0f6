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

/**
 * Content lambda that emits one dropdown menu item per option. It receives the composer as its
 * second argument and the changed flags as its third.
 */
public final class PreferenceDropdownKt$$ExternalSyntheticLambda2 implements Function3 {
    public final ImmutableList<DropdownOption> options;
    public final int selectedIndex;
    public final Function1 onOptionSelected;
    public final Function1 onDismissRequest;
    public final DropdownOption selectedOption;
    public final boolean enabled;

    public PreferenceDropdownKt$$ExternalSyntheticLambda2(ImmutableList<DropdownOption> immutableList, Function1 function1, Function1 function12, boolean z, int i, DropdownOption dropdownOption) {
        this.options = immutableList;
        this.onOptionSelected = function1;
        this.onDismissRequest = function12;
        this.enabled = z;
        this.selectedIndex = i;
        this.selectedOption = dropdownOption;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        GapComposer composer = (GapComposer) obj2;
        int i = (Integer) obj3;
        // The whole item list is re-emitted unless the flags show nothing changed and the composer
        // can skip; then it jumps to the group end.
        if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
            // An empty option list emits no menu items.
            for (DropdownOption dropdownOption : this.options) {
                ComposableLambdaImpl composableLambdaImplRememberComposableLambda = Expect_jvmKt.rememberComposableLambda(1363044900, true, new RoomDetailsNode$$ExternalSyntheticLambda3(this.selectedIndex, 20, dropdownOption), composer);
                Function1 function1 = this.onOptionSelected;
                Function1 function12 = this.onDismissRequest;
                // The click handler is rebuilt only when either callback or the option instance
                // changed. Otherwise the remembered handler is reused, so the item does not get a
                // new lambda on every recomposition.
                boolean zChanged = composer.changed(function1) | composer.changedInstance(dropdownOption) | composer.changed(function12);
                Object objRememberedValue = composer.rememberedValue();
                // Empty means nothing has been remembered in this slot yet, as on first
                // composition.
                if (zChanged || objRememberedValue == Composer$Companion.Empty) {
                    objRememberedValue = new ConnectPlan$$ExternalSyntheticLambda0(function1, dropdownOption, function12, 13);
                    composer.updateRememberedValue(objRememberedValue);
                }
                IconKt.DropdownMenuItem(composableLambdaImplRememberComposableLambda, (Function0) objRememberedValue, null, null, Expect_jvmKt.rememberComposableLambda(-818960600, true, new MainNode$$ExternalSyntheticLambda0(1, dropdownOption, this.selectedOption), composer), this.enabled, null, composer, 24582, 76);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
