package io.element.android.features.wekelink.impl.devices;

import androidx.camera.camera2.pipe.CameraBackendId$$ExternalSyntheticOutline0;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TextFieldKt$$ExternalSyntheticLambda7;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.BiasAlignment$Horizontal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.ZIndexModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.LayoutNode$Companion$Constructor$1;
import androidx.compose.ui.text.style.TextAlign;

import coil3.util.LifecyclesKt;

import com.weke.chat.R;

import io.element.android.features.roomdetails.impl.RoomDetailsNode$$ExternalSyntheticLambda3;
import io.element.android.features.space.impl.root.SpaceViewKt$$ExternalSyntheticLambda21;
import io.element.android.features.space.impl.root.SpaceViewKt$$ExternalSyntheticLambda57;
import io.element.android.features.userprofile.shared.UserProfileViewKt$$ExternalSyntheticLambda19;
import io.element.android.libraries.architecture.BaseFlowNode$$ExternalSyntheticLambda0;
import io.element.android.libraries.designsystem.components.list.ListItemContent$Custom;
import io.element.android.libraries.designsystem.theme.components.IconKt;
import io.element.android.libraries.designsystem.theme.components.TextKt;
import io.element.android.libraries.textcomposer.TextComposerKt$$ExternalSyntheticLambda17;
import io.element.android.libraries.wekelink.WekeDevice;

import kotlin.jvm.functions.Function0;

import org.maplibre.compose.layers.LayerNodeKt$$ExternalSyntheticLambda3;

/**
 * Composables for the linked-devices screen: the scaffold, one row per device, and loading and
 * failure rows.
 */
public abstract class LinkedDevicesViewKt {
    public static final ComposableLambdaImpl _lambda$_241122621;
    public static final ComposableLambdaImpl _lambda$_1387494124;
    public static final ComposableLambdaImpl _lambda$_25068041;
    public static final ComposableLambdaImpl lambda$1992332696;

    static {
        // These lambdas get only constant arguments, so each is built once per class load and
        // shared. Each key equals the number in its field name.
        SpaceViewKt$$ExternalSyntheticLambda21 content = new SpaceViewKt$$ExternalSyntheticLambda21(29, (byte) 0);
        _lambda$_241122621 = new ComposableLambdaImpl(-241122621, content, false);
        UserProfileViewKt$$ExternalSyntheticLambda19 content1 = new UserProfileViewKt$$ExternalSyntheticLambda19(4);
        _lambda$_1387494124 = new ComposableLambdaImpl(-1387494124, content1, false);
        UserProfileViewKt$$ExternalSyntheticLambda19 content2 = new UserProfileViewKt$$ExternalSyntheticLambda19(5);
        _lambda$_25068041 = new ComposableLambdaImpl(-25068041, content2, false);
        BaseFlowNode$$ExternalSyntheticLambda0 content3 = new BaseFlowNode$$ExternalSyntheticLambda0(1);
        lambda$1992332696 = new ComposableLambdaImpl(1992332696, content3, false);
    }

    /**
     * changed holds three bits per parameter: state 1-3, onBackClick 4-6, onLinkNewClick 7-9,
     * modifier 10-12. Only slots the caller left at zero are compared here.
     */
    public static final void LinkedDevicesView(final LinkedDevicesState state, final Function0 onBackClick, final Function0 onLinkNewClick, Modifier modifier, GapComposer composer, final int changed) {
        composer.startRestartGroup(735803071);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 8 in the state slot asks for an identity comparison instead of equals.
            dirty = changed | (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(onBackClick) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(onLinkNewClick) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        // 1171 is 1|2|16|128|1024. The result equals 1170 only when all four parameters are
        // unchanged and bit 1 is clear, and then the body is skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            // (dirty >> 9) & 14 hands the modifier bits to Scaffold's first slot, e.g. 2048 >> 9 =
            // 4.
            IconKt.Scaffold_TvnljyQ(modifier, Expect_jvmKt.rememberComposableLambda(1771783803, true, new TextComposerKt$$ExternalSyntheticLambda17(9, onBackClick), composer), null, null, null, 0, 0L, 0L, null, Expect_jvmKt.rememberComposableLambda(-1581575664, true, new SpaceViewKt$$ExternalSyntheticLambda57(25, onLinkNewClick, state), composer), composer, 805306416 | ((dirty >> 9) & 14), 508);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // On recomposition this scope reruns LinkedDevicesView with the original arguments and
            // changed value.
            endRestartGroup.block = new LayerNodeKt$$ExternalSyntheticLambda3(state, onBackClick, onLinkNewClick, modifier, changed, 13);
        }
    }

    /**
     * Renders one device. The current device gets the extra supporting line and never gets an
     * action, whatever showAction says.
     */
    public static final void DeviceRow(final WekeDevice device, final boolean showAction, final String actionLabel, final Function0 onAction, GapComposer composer, final int changed) {
        composer.startRestartGroup(1113396787);
        int dirty = (composer.changedInstance(device) ? 4 : 2) | changed | (composer.changed(showAction) ? 32 : 16) | ((composer.changed(actionLabel) ? 256 : 128) |
            (composer.changedInstance(onAction) ? 2048 : 1024));
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            ComposableLambdaImpl headlineContent = Expect_jvmKt.rememberComposableLambda(-1191062507, true, new RoomDetailsNode$$ExternalSyntheticLambda3(16, device), composer);
            boolean current = device.current;
            ListItemContent$Custom trailingContent = null;
            ComposableLambdaImpl supportingContent = current ? lambda$1992332696 : null;
            // The action is only offered for devices other than the current one.
            if (!current && showAction) {
                composer.startReplaceGroup(-828263408);
                trailingContent = new ListItemContent$Custom(Expect_jvmKt.rememberComposableLambda(564654126, true, new SpaceViewKt$$ExternalSyntheticLambda57(26, onAction, actionLabel), composer));
                composer.end(false);
            } else {
                composer.startReplaceGroup(-827827021);
                composer.end(false);
            }
            // A null trailingContent or supportingContent leaves that part of the list item empty.
            IconKt.ListItem(headlineContent, null, supportingContent, null, trailingContent, null, false, false, null, composer, 6, 490);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new TextFieldKt$$ExternalSyntheticLambda7(device, showAction, actionLabel, onAction, changed, 16);
        }
    }

    /**
     * Full-width box with 32 padding and a centred spinner. It has no inputs besides changed, so
     * it may be skipped only when changed is 0.
     */
    public static final void LoadingRow(int changed, GapComposer composer) {
        composer.startRestartGroup(-1125152780);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            Modifier modifier = OffsetKt.padding_3ABfNKs(SizeKt.fillMaxWidth(Modifier$Companion.$$INSTANCE, 1.0F), 32.0F);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment$Companion.Center, false);
            int compositeKeyHash = Long.hashCode(composer.compositeKeyHashCode);
            PersistentCompositionLocalHashMap localMap = composer.currentCompositionLocalScope();
            Modifier materialized = ZIndexModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion_2.getClass();
            LayoutNode$Companion$Constructor$1 constructor = ComposeUiNode$Companion.Constructor;
            // A layout node can only be emitted through an applier. Without one, control goes to
            // invalidApplier.
            if (composer.applier != null) {
                composer.startReusableNode();
                // While inserting (first composition) a new node is created; otherwise the
                // existing node is reused.
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                // Measure policy, locals, key hash and modifier are applied to the node before its
                // child is emitted.
                Updater.set_impl(composer, measurePolicy, ComposeUiNode$Companion.SetMeasurePolicy);
                Updater.set_impl(composer, localMap, ComposeUiNode$Companion.SetResolvedCompositionLocals);
                Updater.set_impl(composer, compositeKeyHash, ComposeUiNode$Companion.SetCompositeKeyHash);
                Updater.reconcile_impl(composer, ComposeUiNode$Companion.ApplyOnDeactivatedNodeAssertion);
                Updater.set_impl(composer, materialized, ComposeUiNode$Companion.SetModifier);
                IconKt.CircularProgressIndicator_h1eT_Ww(null, 0L, 0L, 0.0F, composer, 0, 15);
                // end(true) closes the node group opened by startReusableNode.
                composer.end(true);
            } else {
                EffectsKt.invalidApplier();
                throw null;
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // On recomposition this scope reruns LoadingRow with the same changed value.
            endRestartGroup.block = new BaseFlowNode$$ExternalSyntheticLambda0(changed, 2);
        }
    }

    /**
     * Shows the unknown-error text above a retry button that calls onRetry. The node steps match
     * LoadingRow, but with a centred column and 16 padding.
     */
    public static final void FailedRow(final Function0 onRetry, GapComposer composer, final int changed) {
        composer.startRestartGroup(221542033);
        int dirty = changed | (composer.changedInstance(onRetry) ? 4 : 2);
        // The result equals 2 only when onRetry is unchanged and bit 1 is clear, and then the body
        // is skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Modifier$Companion companion = Modifier$Companion.$$INSTANCE;
            Modifier modifier = OffsetKt.padding_3ABfNKs(SizeKt.fillMaxWidth(companion, 1.0F), 16.0F);
            BiasAlignment$Horizontal horizontal = Alignment$Companion.CenterHorizontally;
            ColumnMeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, horizontal, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.compositeKeyHashCode);
            PersistentCompositionLocalHashMap localMap = composer.currentCompositionLocalScope();
            Modifier materialized = ZIndexModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion_2.getClass();
            LayoutNode$Companion$Constructor$1 constructor = ComposeUiNode$Companion.Constructor;
            if (composer.applier != null) {
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set_impl(composer, columnMeasurePolicy, ComposeUiNode$Companion.SetMeasurePolicy);
                Updater.set_impl(composer, localMap, ComposeUiNode$Companion.SetResolvedCompositionLocals);
                Updater.set_impl(composer, compositeKeyHash, ComposeUiNode$Companion.SetCompositeKeyHash);
                Updater.reconcile_impl(composer, ComposeUiNode$Companion.ApplyOnDeactivatedNodeAssertion);
                Updater.set_impl(composer, materialized, ComposeUiNode$Companion.SetModifier);
                TextKt.Text_7emL0lc(LifecyclesKt.stringResource(R.string.weke_link_err_unknown, composer), null, 0L, null, new TextAlign(3), 0, false, 0, 0, null, null, composer, 0, 0, 4062);
                // dirty << 3 & 112 moves onRetry's change bits into Button's second slot, e.g. 4
                // << 3 = 32.
                IconKt.Button(CameraBackendId$$ExternalSyntheticOutline0.m(16.0F, R.string.action_try_again, composer, composer, companion), onRetry, null, false, null, false, false, null, composer, dirty << 3 & 112, 252);
                composer.end(true);
            } else {
                EffectsKt.invalidApplier();
                throw null;
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // On recomposition this scope reruns FailedRow with the same onRetry and changed
            // value.
            endRestartGroup.block = new TextComposerKt$$ExternalSyntheticLambda17(onRetry, changed, 10);
        }
    }
}
