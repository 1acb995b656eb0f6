/*
 * Compose UI for the linked-devices screen. LinkedDevicesView lays out a scaffold whose top bar
 * and body come from LinkedDevicesContent, with the state and link-new action flowing into the
 * body. DeviceRow renders one WekeDevice as a list item, giving the current device a shared
 * supporting line and others an optional trailing action. LoadingRow and FailedRow are fixed
 * placeholder rows: a centered spinner, and an error message with a retry button. Each function
 * checks whether its inputs changed, skips when they did not, and registers a scope lambda that
 * can rerun it.
 */
package io.element.android.features.wekelink.impl.devices;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

import com.weke.chat.R;

import io.element.android.features.wekelink.impl.WekeLinkUi;
import io.element.android.libraries.wekelink.WekeDevice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class LinkedDevicesViewKt {
    /**
     * Built once at class load and reused by every DeviceRow for a current device, so the
     * supporting line is not recreated per row.
     */
    public static final ComposableLambda lambda$1992332696;

    static {
        lambda$1992332696 = ComposableLambdaKt.composableLambdaInstance(1992332696, false, LinkedDevicesContent.thisDeviceLine());
    }

    /**
     * Parameter slots in changed and dirty are 3 bits each: state from bit 1, onBackClick from bit
     * 4, onLinkNewClick from bit 7, modifier from bit 10; the higher value in a slot means
     * changed, the lower means unchanged.
     */
    public static final void LinkedDevicesView(final LinkedDevicesState state, final Function0 onBackClick, final Function0 onLinkNewClick, Modifier modifier, Composer composer, final int changed) {
        composer.startRestartGroup(735803071);
        int dirty;
        // A slot already nonzero in changed means the caller supplied the answer, so the composer
        // is asked only about slots still at zero.
        if ((changed & 6) == 0) {
            // Flag value 8 in the caller's state slot switches the check from equality (changed)
            // to identity (changedInstance).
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
        // 1171 masks the four unchanged values plus bit 0; a result of 1170 = 2+16+128+1024 means
        // every input is unchanged, so the body may be skipped.
        if (composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            // The top bar lambda is remembered under its own key with onBackClick captured; (dirty
            // >> 9) & 14 moves the modifier's 2048/1024 back to 4/2, Scaffold's first slot.
            WekeLinkUi.Scaffold_TvnljyQ(modifier, (Function2) ComposableLambdaKt.rememberComposableLambda(1771783803, true, LinkedDevicesContent.linkedDevicesTopBar(onBackClick), composer, 54), null, null, null, 0, 0L, 0L, null, (Function3) LinkedDevicesContent.linkedDevicesContent(onLinkNewClick, state, composer, 0), composer, 805306416 | ((dirty >> 9) & 14), 508);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, flags) -> { LinkedDevicesView(state, onBackClick, onLinkNewClick, modifier, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * device and onAction are compared by identity through changedInstance, while showAction and
     * actionLabel are compared by value.
     */
    public static final void DeviceRow(final WekeDevice device, final boolean showAction, final String actionLabel, final Function0 onAction, Composer composer, final int changed) {
        composer.startRestartGroup(1113396787);
        int dirty = (composer.changedInstance(device) ? 4 : 2) | changed | (composer.changed(showAction) ? 32 : 16) | ((composer.changed(actionLabel) ? 256 : 128) |
            (composer.changedInstance(onAction) ? 2048 : 1024));
        // Same skip rule as LinkedDevicesView: only when all four slots read unchanged,
        // 2+16+128+1024 = 1170.
        if (composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            ComposableLambda headlineContent = ComposableLambdaKt.rememberComposableLambda(-1191062507, true, LinkedDevicesContent.deviceHeadline(device), composer, 54);
            // The current device gets the shared thisDeviceLine lambda as supporting content;
            // other devices get none.
            boolean current = device.getCurrent();
            ComposableLambda trailingContent = null;
            ComposableLambda supportingContent = current ? lambda$1992332696 : null;
            // The action is only offered for devices other than the current one.
            if (!current && showAction) {
                // Each branch opens its own replace group with a distinct key, so switching
                // between action and no action replaces that part of the slot table instead of
                // misreading it.
                composer.startReplaceGroup(-828263408);
                trailingContent = ComposableLambdaKt.rememberComposableLambda(564654126, true, LinkedDevicesContent.deviceAction(onAction, actionLabel), composer, 54);
                composer.endReplaceGroup();
            } else {
                // For example, a non-current device with showAction false lands here,
                // trailingContent stays null, and ListItem gets no trailing slot.
                composer.startReplaceGroup(-827827021);
                composer.endReplaceGroup();
            }
            WekeLinkUi.ListItem((Function2) headlineContent, null, (Function2) supportingContent, null, (Function2) trailingContent, null, false, false, null, composer, 6, 490);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, flags) -> { DeviceRow(device, showAction, actionLabel, onAction, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Loading placeholder with no parameters; changed comes first here, unlike in the other
     * functions.
     */
    public static final void LoadingRow(int changed, Composer composer) {
        composer.startRestartGroup(-1125152780);
        // With nothing to compare, the body may be skipped only when the caller passes no flags at
        // all (changed == 0).
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            Modifier modifier = WekeLinkUi.padding_3ABfNKs(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 32.0F);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            // Inline Box emission: the key hash, current locals and materialized modifier are
            // captured for the layout node.
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // A layout node can be emitted only when an applier is present; without one
            // invalidApplier stops composition with an error.
            if (composer.getApplier() != null) {
                composer.startReusableNode();
                // While inserting, a new UI node is created; on later compositions the existing
                // node is reused and only updated.
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                // The node is given its measure policy, locals, key hash and modifier before the
                // spinner is emitted as its child.
                WekeLinkUi.set_impl(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                WekeLinkUi.set_impl(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                WekeLinkUi.set_impl(composer, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                WekeLinkUi.reconcile_impl(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                WekeLinkUi.set_impl(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                WekeLinkUi.CircularProgressIndicator_h1eT_Ww(null, 0L, 0L, 0.0F, composer, 0, 15);
                composer.endNode();
            } else {
                ComposablesKt.invalidApplier();
                throw null;
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, flags) -> { LoadingRow(RecomposeScopeImplKt.updateChangedFlags(changed | 1), c); return Unit.INSTANCE; });
        }
    }

    /**
     * Error placeholder: a centered column with the unknown-error text above a try-again button
     * that calls onRetry.
     */
    public static final void FailedRow(final Function0 onRetry, Composer composer, final int changed) {
        composer.startRestartGroup(221542033);
        int dirty = changed | (composer.changedInstance(onRetry) ? 4 : 2);
        // With onRetry unchanged the masked value is 2 and bit 0 clear, so the body may be
        // skipped.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Modifier modifier = WekeLinkUi.padding_3ABfNKs(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 16.0F);
            Alignment.Horizontal horizontal = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontal, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() != null) {
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                WekeLinkUi.set_impl(composer, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                WekeLinkUi.set_impl(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                WekeLinkUi.set_impl(composer, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                WekeLinkUi.reconcile_impl(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                WekeLinkUi.set_impl(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                WekeLinkUi.CenteredText(StringResources_androidKt.stringResource(R.string.weke_link_err_unknown, composer, 0), composer, 0);
                // dirty << 3 & 112 moves onRetry's change bits from the first slot to Button's
                // second: 4 becomes 32 and 2 becomes 16.
                WekeLinkUi.Button(WekeLinkUi.spacedString(16.0F, R.string.action_try_again, composer, 0), onRetry, composer, dirty << 3 & 112);
                composer.endNode();
            } else {
                ComposablesKt.invalidApplier();
                throw null;
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, flags) -> { FailedRow(onRetry, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }
}
