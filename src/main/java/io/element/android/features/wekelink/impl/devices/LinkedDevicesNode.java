/*
 * Appyx node for the linked-devices screen: it finds its callback plugin once at construction,
 * then on each composition asks LogoutPresenter for a LinkedDevicesState and hands it to
 * LinkedDevicesView. Back navigation goes to the node's navigateUp and the link-new action to the
 * callback's onLinkNew. Each is wrapped as a Function0 that Compose remembers across
 * recompositions. The plugin list passed to the constructor must already hold the callback,
 * because the field is fixed there.
 */
package io.element.android.features.wekelink.impl.devices;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import com.bumble.appyx.core.modality.BuildContext;
import com.bumble.appyx.core.node.Node;

import io.element.android.features.logout.impl.LogoutPresenter;
import io.element.android.features.preferences.impl.PreferencesFlowNode$resolve$linkedDevicesCallback$1;
import io.element.android.features.space.impl.root.SpaceNode$View$1$1;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class LinkedDevicesNode extends Node {
    public final PreferencesFlowNode$resolve$linkedDevicesCallback$1 callback;
    public final LogoutPresenter presenter;

    public LinkedDevicesNode(BuildContext buildContext, List list, LogoutPresenter logoutPresenter) {
        super(buildContext, list);
        this.presenter = logoutPresenter;
        // Exactly one callback plugin is expected among the node's plugins.
        Object callbackPlugin = null;
        ArrayList callbacks = new ArrayList();
        for (Object plugin : getPlugins()) {
            if (plugin instanceof PreferencesFlowNode$resolve$linkedDevicesCallback$1) {
                callbacks.add(plugin);
            }
        }
        // singleOrNull yields null both when no plugin matches and when more than one does, so
        // either case makes the constructor throw.
        Object single = CollectionsKt.singleOrNull(callbacks);
        if (single != null) {
            callbackPlugin = single;
        } else {
            throw new IllegalStateException("Make sure to actually pass a Callback plugin to your node");
        }
        this.callback = (PreferencesFlowNode$resolve$linkedDevicesCallback$1) callbackPlugin;
    }

    @Override
    public final void View(Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-2146721751);
        // Bits for the modifier (4 changed, 2 same) and for this node (32 changed, 16 same) are
        // merged with the caller's flags.
        int dirty = (composer.changed(modifier) ? 4 : 2) | changed | (composer.changed(this) ? 32 : 16);
        // With modifier and node both unchanged the masked value is 2|16 = 18 and the body may be
        // skipped; bit 0 of dirty is passed as the force flag.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            LinkedDevicesState state = presenter.presentLinkedDevicesScreen(composer, 0);
            // True when this node instance changed, so the remembered back handler must be rebuilt
            // for the new receiver.
            boolean thisChanged = (dirty & 0x70) == 32;
            Object navigateUp = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (thisChanged || navigateUp == empty) {
                navigateUp = new SpaceNode$View$1$1(0, this, LinkedDevicesNode.class, "navigateUp", "navigateUp()V", 0, 26);
                composer.updateRememberedValue(navigateUp);
            }
            Function0 onBackClick = (Function0) navigateUp;
            PreferencesFlowNode$resolve$linkedDevicesCallback$1 linkedDevicesCallback = this.callback;
            boolean callbackChanged = composer.changedInstance(linkedDevicesCallback);
            Object onLinkNew = composer.rememberedValue();
            if (callbackChanged || onLinkNew == empty) {
                SpaceNode$View$1$1 linkNew = new SpaceNode$View$1$1(0, linkedDevicesCallback,
                        PreferencesFlowNode$resolve$linkedDevicesCallback$1.class, "onLinkNew", "onLinkNew()V", 0, 27);
                composer.updateRememberedValue(linkNew);
                onLinkNew = linkNew;
            }
            // Shifting by 9 moves the modifier's 2/4 bits to 1024/2048, the slot LinkedDevicesView
            // tests with mask 3072 for its fourth parameter.
            LinkedDevicesViewKt.LinkedDevicesView(state, onBackClick, (Function0) onLinkNew, modifier,
                    composer, dirty << 9 & 0x1c00);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Lets Compose rerun View alone with the same modifier when this scope is invalidated.
            scope.updateScope((c, flags) -> { View(modifier, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }
}
