/*
 * Shows the QR-code scan screen of the link-new-device flow. The constructor takes the one
 * callback plugin out of the node's plugins. Whenever its body runs, View gets a ScanQrCodeState
 * from the presenter and passes it to ScanQrCodeView, together with a remembered cancel action
 * built from that callback's cancel method.
 */
package io.element.android.features.linknewdevice.impl.screens.scan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import com.bumble.appyx.core.modality.BuildContext;
import com.bumble.appyx.core.node.Node;

import io.element.android.features.linknewdevice.impl.LinkNewDeviceFlowNode$resolve$callback$3;
import io.element.android.features.space.impl.leave.LeaveSpacePresenter;
import io.element.android.features.space.impl.root.SpaceNode$View$1$1;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ScanQrCodeNode extends Node {
    public final LinkNewDeviceFlowNode$resolve$callback$3 callback;
    public final LeaveSpacePresenter presenter;

    public ScanQrCodeNode(BuildContext buildContext, List list, LeaveSpacePresenter presenter) {
        super(buildContext, list);
        this.presenter = presenter;
        // Exactly one callback plugin must have been passed to this node
        List plugins = getPlugins();
        ArrayList callbacks = new ArrayList<>();
        for (Object plugin : plugins) {
            if (plugin instanceof LinkNewDeviceFlowNode$resolve$callback$3) {
                callbacks.add(plugin);
            }
        }
        // singleOrNull gives null both when no plugin matches and when two or more do, so a
        // duplicate callback fails the same way as a missing one.
        Object found = CollectionsKt.singleOrNull(callbacks);
        if (found == null) {
            // No node is ever built without its callback.
            throw new IllegalStateException("Make sure to actually pass a Callback plugin to your node");
        }
        callback = (LinkNewDeviceFlowNode$resolve$callback$3) found;
    }

    @Override
    public final void View(Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1605334944);
        // The modifier adds 4 if changed and 2 if not, and this node adds 32 or 16; with nothing
        // changed and changed at 0, dirty is 18, so (dirty & 19) == 18 and the body may be
        // skipped.
        int dirty = (composer.changed(modifier) ? 4 : 2) | changed | (composer.changed(this) ? 32 : 16);
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            ScanQrCodeState state = this.presenter.presentScanQrCode(8, composer, 0);
            LinkNewDeviceFlowNode$resolve$callback$3 callback = this.callback;
            boolean callbackChanged = composer.changedInstance(callback);
            Object rememberedValue = composer.rememberedValue();
            // Rebuilt only for a new callback instance or an empty slot, so the view keeps getting
            // the same cancel lambda across recompositions.
            if (callbackChanged || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new SpaceNode$View$1$1(0, callback, LinkNewDeviceFlowNode$resolve$callback$3.class, "cancel", "cancel()V", 0, 28);
                composer.updateRememberedValue(rememberedValue);
            }
            // Moves the modifier's bits into the third parameter's position; dirty bit 4 becomes
            // 256, which stays inside the 896 mask.
            ScanQrCodeViewKt.ScanQrCodeView(state, (Function0) rememberedValue, modifier, composer, (dirty << 6) & 896, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // When this scope is invalidated, View reruns with the same modifier and the caller's
            // flags plus bit 0.
            scope.updateScope((c, flags) -> { View(modifier, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }
}
