/*
 * Screen node for approving a link. On construction it takes the mode from its inputs plugin and
 * builds its presenter from three providers. On each composition it asks that presenter for state
 * and renders the approve view with it. The presenter is created once per node and reused by every
 * View call, and navigating up runs through a callback bound to this node's navigateUp.
 */
package io.element.android.features.wekelink.impl.approve;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import com.bumble.appyx.core.modality.BuildContext;
import com.bumble.appyx.core.node.Node;

import io.element.android.features.poll.impl.create.CreatePollPresenter;
import io.element.android.features.poll.impl.create.CreatePollPresenter$MetroFactory;
import io.element.android.features.space.impl.root.SpaceNode$View$1$1;
import io.element.android.libraries.matrix.impl.RustMatrixClient;
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter$Factory$Impl;
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WekeLinkApproveNode extends Node {
    public final CreatePollPresenter presenter;

    public WekeLinkApproveNode(BuildContext buildContext, List list, WekeLinkApprovePresenter$Factory$Impl presenterFactory) {
        super(buildContext, list);
        Object plugin;
        // Takes the first plugin that is an Inputs and ignores later matches. When the list has
        // none, the loop ends with plugin set to null.
        Iterator it = getPlugins().iterator();
        while (true) {
            if (!it.hasNext()) {
                plugin = null;
                break;
            }
            plugin = it.next();
            if (plugin instanceof WekeLinkApproveNode$Inputs) {
                break;
            }
        }
        WekeLinkApproveNode$Inputs inputs = (WekeLinkApproveNode$Inputs) plugin;
        if (inputs == null) {
            // Constructing the node without its inputs plugin fails here rather than leaving the
            // presenter unbuilt.
            throw new IllegalStateException("Make sure to actually pass NodeInputs plugin to your node");
        }
        // Each provider is invoked once, so the client, store and permissions factory handed to
        // the presenter are fixed for the node's lifetime.
        CreatePollPresenter$MetroFactory delegateFactory = presenterFactory.delegateFactory;
        RustMatrixClient client = (RustMatrixClient) delegateFactory.repositoryFactory.invoke();
        DatabaseSessionStore store = (DatabaseSessionStore) delegateFactory.analyticsService.invoke();
        DefaultPermissionsPresenter$Factory$Impl permissionsFactory = (DefaultPermissionsPresenter$Factory$Impl) delegateFactory.messageComposerContext.invoke();
        this.presenter = new CreatePollPresenter(inputs.mode, client, store, permissionsFactory);
    }

    public final void View(Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1579350983);
        // Change flags: 4 or 2 record whether modifier changed, 32 or 16 whether this node
        // changed. The caller's bits in changed are merged in.
        int dirty = (composer.changed(modifier) ? 4 : 2) | changed | (composer.changed(this) ? 32 : 16);
        // Mask 0x13 keeps the force bit 1 and the low bits of both pairs. A result of 18 means
        // modifier unchanged (2), node unchanged (16) and no force: for example, changed 0 gives
        // dirty 18 and the body is skipped.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            WekeLinkApproveState state = this.presenter.presentWekeLinkApprove((Function0) new SpaceNode$View$1$1(0, this, WekeLinkApproveNode.class, "navigateUp", "navigateUp()V", 0, 25), composer, 0);
            // True only when this node changed, so a new node gets a callback bound to itself
            // instead of a stale one.
            boolean thisChanged = (dirty & 0x70) == 32;
            Object rememberedValue = composer.rememberedValue();
            if (thisChanged || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new SpaceNode$View$1$1(0, this, WekeLinkApproveNode.class, "navigateUp", "navigateUp()V", 0, 25);
                composer.updateRememberedValue(rememberedValue);
            }
            // Shifting left by 6 moves the modifier pair into the view's third slot, so 4 becomes
            // 256 inside mask 0x380. The node bits land outside the mask and are dropped.
            WekeLinkApproveViewKt.WekeLinkApproveView(state, (Function0) rememberedValue, modifier, composer, dirty << 6 & 0x380);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // On restart the body runs again with bit 1 set, forcing it to execute rather than
            // skip.
            scope.updateScope((c, flags) -> { View(modifier, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }
}
