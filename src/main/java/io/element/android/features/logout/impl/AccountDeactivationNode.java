/*
 * Navigation node whose View composable asks the presenter for the deactivation state. It
 * remembers a callback bound to navigateUp and hands both, with the modifier, to
 * AccountDeactivationView. Compose change bits decide whether the body runs or is skipped, and the
 * restart scope re-enters View with the caller's original flags.
 */
package io.element.android.features.logout.impl;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import com.bumble.appyx.core.modality.BuildContext;
import com.bumble.appyx.core.node.Node;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class AccountDeactivationNode extends Node {
    public final AccountDeactivationPresenter presenter;

    public AccountDeactivationNode(BuildContext buildContext, List plugins, AccountDeactivationPresenter accountDeactivationPresenter) {
        super(buildContext, plugins);
        this.presenter = accountDeactivationPresenter;
    }

    @Override // com.bumble.appyx.core.node.Node
    public final void View(Modifier modifier, Composer composer, int changed) {
        modifier.getClass();
        composer.startRestartGroup(-908504750);
        // The modifier's slot is 4 if changed and 2 if unchanged. The node's slot is 32 if changed
        // and 16 if unchanged.
        int dirty = (composer.changed(modifier) ? 4 : 2) | changed | (composer.changed(this) ? 32 : 16);
        // The mask 19 keeps bit 0 and the "unchanged" bits, and the result is 18 only when both
        // inputs are unchanged. For example, changed=0 with both inputs unchanged gives dirty=18,
        // so the body is skipped.
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            AccountDeactivationState state = this.presenter.present(composer, 8);
            // The mask 112 isolates the node's slot, and the result equals 32 only when this node
            // instance changed.
            boolean instanceChanged = (dirty & 112) == 32;
            Object rememberedValue = composer.rememberedValue();
            if (instanceChanged || rememberedValue == Composer.Companion.getEmpty()) {
                // The callback is rebuilt only for a new node instance or an empty slot, so
                // recompositions reuse the same function object.
                rememberedValue = new LogoutNode$View$1$1(0, this, AccountDeactivationNode.class, "navigateUp", "navigateUp()V", 0, 11);
                composer.updateRememberedValue(rememberedValue);
            }
            // Shifting left by 6 moves the modifier's bits (mask 14) to mask 896, the
            // third-parameter slot of AccountDeactivationView.
            LogoutViewKt.AccountDeactivationView(state, (Function0) rememberedValue, modifier, composer, (dirty << 6) & 896);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // On restart this lambda calls View again with the original flags changed. Tag 19 selects
            // this node's branch.
            scope.updateScope(new LogoutNode$$ExternalSyntheticLambda0(this, modifier, changed, 19));
        }
    }
}
