package io.element.android.features.logout.impl.direct;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import io.element.android.features.logout.impl.ui.LogoutActionDialogKt;

import io.element.android.features.logout.api.direct.DirectLogoutState;
import io.element.android.features.logout.impl.LogoutNode$$ExternalSyntheticLambda0;
import io.element.android.features.logout.impl.LogoutViewKt$$ExternalSyntheticLambda4;
import io.element.android.libraries.architecture.AsyncAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Shows the logout progress dialog for a DirectLogoutState. Its three callbacks all wrap the same
 * eventSink.
 */
public final class DefaultDirectLogoutView {
    public final void Render(DirectLogoutState directLogoutState, Composer composer, int i) {
        directLogoutState.getClass();
        composer.startRestartGroup(1761018803);
        // 4 means the state changed and 2 means it is the same. Skipping is possible only when
        // (changed & 3) == 2.
        int changed = (composer.changed(directLogoutState) ? 4 : 2) | i;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Function1 function1 = directLogoutState.eventSink;
            AsyncAction asyncAction = directLogoutState.logoutAction;
            // Each callback gets its own remembered slot and is rebuilt only when eventSink
            // changes. Slots are matched by position, so these three must keep this order.
            boolean changed2 = composer.changed(function1);
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed2 || rememberedValue == empty) {
                // Tags 6, 7 and 8 choose different branches in the shared lambda class, so they
                // must stay distinct.
                rememberedValue = new LogoutViewKt$$ExternalSyntheticLambda4(6, function1);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            boolean changed3 = composer.changed(function1);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed3 || rememberedValue2 == empty) {
                rememberedValue2 = new LogoutViewKt$$ExternalSyntheticLambda4(7, function1);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 function02 = (Function0) rememberedValue2;
            boolean changed4 = composer.changed(function1);
            Object rememberedValue3 = composer.rememberedValue();
            if (changed4 || rememberedValue3 == empty) {
                rememberedValue3 = new LogoutViewKt$$ExternalSyntheticLambda4(8, function1);
                composer.updateRememberedValue(rememberedValue3);
            }
            // Flags of 0 pass no knowledge of changes, so the dialog checks its own arguments.
            LogoutActionDialogKt.LogoutActionDialog(asyncAction, function0, function02, (Function0) rememberedValue3, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Tag 21 selects this view's restart branch in the shared lambda class.
            endRestartGroup.updateScope(new LogoutNode$$ExternalSyntheticLambda0(this, directLogoutState, i, 21));
        }
    }
}
