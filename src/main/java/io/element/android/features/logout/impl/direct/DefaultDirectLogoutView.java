/*
 * Shows the direct-logout flow as a LogoutActionDialog driven by the state's logoutAction. Three
 * callbacks are built from the state's eventSink and remembered in consecutive slots. Each is
 * rebuilt only when eventSink changes or its slot is empty. The restart scope re-invokes Render
 * with the caller's original flags.
 */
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

public final class DefaultDirectLogoutView {
    public final void Render(DirectLogoutState directLogoutState, Composer composer, int changed) {
        // A null state throws NullPointerException here, before any composition starts.
        directLogoutState.getClass();
        composer.startRestartGroup(1761018803);
        // 4 means the state changed and 2 means it is the same. Skipping is possible only when
        // (dirty & 3) == 2.
        int dirty = (composer.changed(directLogoutState) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Function1 eventSink = directLogoutState.eventSink;
            AsyncAction logoutAction = directLogoutState.logoutAction;
            // Each rememberedValue call reads the next slot, so these three blocks must keep their
            // order or callbacks would be read from the wrong slots.
            boolean eventSinkChanged = composer.changed(eventSink);
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (eventSinkChanged || rememberedValue == empty) {
                // The int picks which branch the shared lambda class runs. Here 6, 7 and 8 give
                // three distinct callbacks over one eventSink.
                rememberedValue = new LogoutViewKt$$ExternalSyntheticLambda4(6, eventSink);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onConfirmClick = (Function0) rememberedValue;
            boolean eventSinkChanged2 = composer.changed(eventSink);
            Object rememberedValue2 = composer.rememberedValue();
            if (eventSinkChanged2 || rememberedValue2 == empty) {
                rememberedValue2 = new LogoutViewKt$$ExternalSyntheticLambda4(7, eventSink);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 onForceLogoutClick = (Function0) rememberedValue2;
            boolean eventSinkChanged3 = composer.changed(eventSink);
            Object rememberedValue3 = composer.rememberedValue();
            if (eventSinkChanged3 || rememberedValue3 == empty) {
                rememberedValue3 = new LogoutViewKt$$ExternalSyntheticLambda4(8, eventSink);
                composer.updateRememberedValue(rememberedValue3);
            }
            // Changed flags of 0 give the dialog no change information about its arguments.
            LogoutActionDialogKt.LogoutActionDialog(logoutAction, onConfirmClick, onForceLogoutClick, (Function0) rememberedValue3, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Tag 21 selects this view's branch in the shared restart lambda. The original changed
            // value is passed, not dirty.
            scope.updateScope(new LogoutNode$$ExternalSyntheticLambda0(this, directLogoutState, changed, 21));
        }
    }
}
