/*
 * Packs thirty Compose callbacks into one Function2 whose classId picks the body at invoke time,
 * with first and second holding the two values that body works on. Most bodies are composable
 * content: param1 is the composer and param2 the changed bitmask, and the content runs only when
 * those flags or the composer require it, otherwise skipToGroupEnd keeps the previous output.
 * Branches 3, 10 and 11 emit a layout node by hand in a fixed order: applier check, open node
 * group, create or reuse the node, update its properties, compose children, close the group.
 * Branches 5, 7, 9 and 16 onward re-call one composable with fixed flags and never read param2.
 * Branch 14 handles a slot index and slot value instead of a composer. Every path returns Unit,
 * and a cast throws ClassCastException when the values do not match the chosen body.
 */
package app.cash.molecule

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.size
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material3.BadgeKt
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemKt
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.`NavigationBarKt$$ExternalSyntheticLambda2`
import androidx.compose.material3.`ScaffoldKt$ScaffoldLayout$contentPadding$1$1`
import androidx.compose.material3.SearchBarColors
import androidx.compose.material3.ShapesKt
import androidx.compose.material3.SheetDefaultsKt
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TabKt
import androidx.compose.material3.`TabRowKt$TabRowImpl$1$scope$1$1`
import androidx.compose.material3.`TextFieldDefaults$decorator$2`
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.TimePickerKt
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda4`
import androidx.compose.material3.internal.`TextFieldImplKt$CommonDecorationBox$3$labelScope$1$1`
import androidx.compose.material3.tokens.ListTokens
import androidx.compose.material3.tokens.NavigationBarTokens
import androidx.compose.material3.tokens.TimePickerTokens
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.GapRememberObserverHolder
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.ReusableGapRememberObserverHolder
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.node.ComposeUiNode
import androidx.core.os.BundleCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.room.util.DBUtil
import androidx.work.`OperationKt$$ExternalSyntheticLambda0`
import coil3.util.FileSystemsKt
import coil3.util.UtilsKt
import com.bumble.appyx.core.navigation.model.permanent.PermanentNavModel
import com.bumble.appyx.core.node.ComposableNode
import com.bumble.appyx.core.node.ParentNode
import com.google.accompanist.permissions.MutablePermissionState
import com.posthog.`PostHog$$ExternalSyntheticLambda4`
import io.element.android.appnav.LoggedInAppScopeFlowNode
import io.element.android.appnav.NotLoggedInFlowNode
import io.element.android.appnav.RootFlowNode
import io.element.android.appnav.loggedin.LoggedInNode
import io.element.android.appnav.room.RoomFlowNode
import io.element.android.appnav.room.joined.JoinedRoomFlowNode
import io.element.android.appnav.room.joined.JoinedRoomLoadedFlowNode
import io.element.android.compound.colors.SemanticColorsLightDark
import io.element.android.features.analytics.api.preferences.AnalyticsPreferencesState
import io.element.android.features.analytics.api.preferences.AnalyticsPreferencesView
import io.element.android.libraries.architecture.appyx.`NodeExtKt$$ExternalSyntheticLambda0`

/* Merged two-argument lambdas; [classId] selects which body runs. */
class MoleculeComposeLambda(
    @JvmField val classId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes the two values before the selector and delegates to the primary constructor, so an
     * instance built either way runs the same body for the same classId.
     */
    constructor(first: Any?, second: Any?, unused: Int, classId: Int) : this(classId, first, second)

    /**
     * Compose calls this with (composer, changed flags) for every body except 14, which receives
     * (slot index, slot value); the casts below rely on that pairing, so a classId combined with
     * the wrong kind of arguments fails with ClassCastException.
     */
    override fun invoke(param1: Any?, param2: Any?): Any? {
        // Composer.Empty is the marker that rememberedValue returns when the slot holds nothing
        // yet, so an identity comparison against it detects the first composition.
        val composerNoLambda = Composer.Empty
        // Modifier.Companion is the empty modifier that each modifier chain below starts from.
        val modifierCompanion = Modifier.Companion
        // Each classId from 0 to 28 has its own branch; every other value, negative ones included,
        // falls to the else branch.
        when (classId) {
            0 -> {
                val lambda = first as `MoleculeKt$$ExternalSyntheticLambda0`
                val node = second as `NodeExtKt$$ExternalSyntheticLambda0`
                val composer = param1 as GapComposer
                val changed = param2 as Int
                // The second argument tests the low two bits of changed. For example, changed = 6
                // gives 6 and 3 = 2, so the argument is false and the composer may skip. A changed
                // value of 0, 1 or 3 gives true. Bit 0 is passed as the first argument. On a skip,
                // skipToGroupEnd leaves the last output in place.
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // The node lambda is composed first, with flags 0, and its result becomes the
                    // argument of the first lambda, so node's composition always runs before the
                    // outer call.
                    lambda.invoke(node.invoke(composer, 0))
                } else
                    composer.skipToGroupEnd()
            }

            1 -> {
                val colors = first as ListItemColors
                val content = second as ComposableLambdaImpl
                val composer = param1 as GapComposer
                val changed = param2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2))
                    // Provides the label text style from ListTokens.ItemLabelTextFont and the
                    // content color from colors around content; 48 goes through as fixed flags.
                    ListItemKt.ProvideTextStyleFromToken_3J_VO9M(
                        colors.contentColor,
                        ListTokens.ItemLabelTextFont,
                        content,
                        composer,
                        48
                    )
                else
                    composer.skipToGroupEnd()
            }

            2 -> {
                val indicatorWidth = first as State<*>
                val colors = second as NavigationBarItemColors
                val composer = param1 as GapComposer
                val changed = param2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // With layoutId, the enclosing layout finds this child by the id "indicator"
                    // instead of by its position.
                    val indicatorModifier = modifierCompanion.layoutId("indicator")
                    // changed reads and advances its own slot before rememberedValue reads the
                    // next one, so this call order must stay the same on every run to keep the
                    // slot table aligned.
                    val stateChanged = composer.changed(indicatorWidth)
                    var rememberedValue = composer.rememberedValue()
                    // The graphics-layer block is rebuilt only on the first run or when the State
                    // object itself differs from last time. A new value inside the same State does
                    // not rebuild it, because the block receives the State object rather than a
                    // value read from it.
                    if (stateChanged || rememberedValue === composerNoLambda) {
                        rememberedValue = `NavigationBarKt$$ExternalSyntheticLambda2`(indicatorWidth, 0)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // The layer comes before the background in the chain, so the background is
                    // drawn inside the transformed layer. Its shape is the active indicator token,
                    // resolved through the composer.
                    val indicatorBackgroundModifier = indicatorModifier
                        .graphicsLayer(rememberedValue as GraphicsLayerScope.() -> Unit)
                        .background(
                            colors.selectedIndicatorColor,
                            ShapesKt.getValue(
                                NavigationBarTokens.ItemActiveIndicatorShape,
                                composer
                            )
                        )
                    // The indicator is an empty Box whose whole appearance comes from the modifier
                    // chain.
                    BoxKt.Box(indicatorBackgroundModifier, composer, 0)
                } else
                    composer.skipToGroupEnd()
            }

            3 -> {
                val topBarContent = first as ComposableLambdaImpl
                val padding = second as `ScaffoldKt$ScaffoldLayout$contentPadding$1$1`
                val composer = param1 as GapComposer
                val changed = param2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // Builds a Box measure policy that aligns children at TopStart and does not
                    // pass minimum constraints down (false).
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // The composite key hash identifies this node's position in the composition;
                    // init_impl below writes it to the node only when the node is inserted.
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materializedModifier =
                        ZIndexModifierKt.materializeModifier(composer, modifierCompanion)
                    val constructor = ComposeUiNode.Constructor
                    // A node can be emitted only into a composition that has an applier; without
                    // one, invalidApplier is called and the node group is never opened.
                    if (composer.applier == null) {
                        EffectsKt.invalidApplier()
                        throw NullPointerException()
                    }
                    // startReusableNode opens the node group that end(true) closes, and every call
                    // between them applies to this one node.
                    composer.startReusableNode()
                    // While inserting, a new node is created from the constructor; on
                    // recomposition the existing node is reused, so the updates below only rewrite
                    // what changed.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // set_impl writes a property on insertion or when the value differs from the
                    // stored one, init_impl writes only on insertion, and reconcile_impl runs its
                    // block every time.
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materializedModifier, ComposeUiNode.SetModifier)
                    // The content is composed inside the node group, so the nodes it emits become
                    // children of this Box; it receives padding as its argument and 6 as fixed
                    // flags.
                    topBarContent.invoke(padding, composer, 6)
                    // Closes the node group opened by startReusableNode, balancing the group stack
                    // for the siblings that follow.
                    composer.end(true)
                } else
                    composer.skipToGroupEnd()
            }

            4 -> {
                val shape = first as Shape
                val colors = second as SearchBarColors
                val composer = param1 as GapComposer
                val changed = param2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    val containerColor = colors.containerColor
                    // The content color is derived from the container color, so contents contrast
                    // with the search bar container; no modifier is passed and both elevation
                    // values are zero.
                    SurfaceKt.Surface_T9BRK9s(
                        null,
                        shape,
                        containerColor,
                        ColorSchemeKt.contentColorFor_ek8zF_U(containerColor, composer),
                        0.0f,
                        0.0f,
                        null,
                        BadgeKt.`lambda$1165377840`,
                        composer,
                        12582912,
                        65
                    )
                } else
                    composer.skipToGroupEnd()
            }

            5 -> {
                val modifier = first as Modifier
                val tooltipText = second as Function2<*, *, *>
                val composer = param1 as GapComposer
                // This is a restart body. It calls DragHandleWithTooltip again with the same two
                // values, never reads param2, and takes its flags from updateChangedFlags(1).
                SheetDefaultsKt.DragHandleWithTooltip(
                    modifier,
                    tooltipText,
                    composer,
                    EffectsKt.updateChangedFlags(1)
                )
            }

            6 -> {
                val buttonComposable = first as Function3<Any?, Any?, Any?, Any?>
                val data = second as SnackbarHostState.SnackbarDataImpl
                val composer = param1 as GapComposer
                val changed = param2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2))
                    // The snackbar data goes to the button lambda with flags 0.
                    buttonComposable.invoke(data, composer, 0)
                else
                    composer.skipToGroupEnd()
            }

            7 -> {
                val content = first as Function2<*, *, *>
                val selectedIndicator = second as Function2<*, *, *>
                val composer = param1 as GapComposer
                // Restart body for the tab baseline layout; it takes the same shape as branch 5.
                TabKt.TabBaselineLayout(content, selectedIndicator, composer, EffectsKt.updateChangedFlags(1))
            }

            8 -> {
                val tabs = first as Function3<Any?, Any?, Any?, Any?>
                val scope = second as `TabRowKt$TabRowImpl$1$scope$1$1`
                val composer = param1 as GapComposer
                val changed = param2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2))
                    // tabs is invoked with the row scope as its first argument and fixed flags 6.
                    tabs.invoke(scope, composer, 6)
                else
                    composer.skipToGroupEnd()
            }

            9 -> {
                val innerTextField = first as `TextFieldDefaults$decorator$2`
                val label = second as ComposableLambdaImpl
                val composer = param1 as GapComposer
                // Runs the text-field decoration again with the label it holds; like the other
                // restart bodies, it ignores param2.
                innerTextField.Decoration(label, composer, EffectsKt.updateChangedFlags(7))
            }

            10 -> {
                val state = first as TimePickerState
                val colors = second as TimePickerColors
                val composer = param1 as GapComposer
                val changed = param2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // Emits a Row node with Start arrangement and Top alignment, using the same
                    // node steps as branch 3. Its children are placed left to right in call order:
                    // hour selector, separator, minute selector.
                    val measurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materializedModifier =
                        ZIndexModifierKt.materializeModifier(composer, modifierCompanion)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        EffectsKt.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materializedModifier, ComposeUiNode.SetModifier)
                    // In 24-hour mode the displayed hour is hour % 24, so 13 stays 13. In 12-hour
                    // mode, hours 0 and 12 both display as 12, a PM hour such as 15 displays as 15
                    // - 12 = 3, and an AM hour such as 9 stays 9. The % 12 test runs before the PM
                    // test, so 12 shows as 12 and not 0.
                    val hour = if (state.`is24hour`()) state.getHour() % 24
                    else if (state.getHour() % 12 == 0) 12
                    else if (TimePickerKt.isPm(state)) state.getHour() - 12
                    else state.getHour()
                    // The hour selector gets 0 and the minute selector gets 1 as their second
                    // argument, which is the only argument besides the displayed value that
                    // differs between the two calls; both use the same colors, state and size
                    // tokens.
                    TimePickerKt.TimeSelector_u8A1Dfs(
                        hour,
                        0,
                        199686,
                        colors,
                        state,
                        composer,
                        modifierCompanion.size(
                            width = TimePickerTokens.TimeSelectorContainerWidth,
                            height = TimePickerTokens.TimeSelectorContainerHeight
                        )
                    )
                    // The separator is DisplaySeparatorWidth wide and as tall as the vertical
                    // period selector container.
                    TimePickerKt.DisplaySeparator(
                        modifierCompanion.size(
                            width = TimePickerKt.DisplaySeparatorWidth,
                            height = TimePickerTokens.PeriodSelectorVerticalContainerHeight
                        ),
                        composer,
                        6
                    )
                    // Minutes are passed through unchanged, with no 12-hour or 24-hour adjustment.
                    TimePickerKt.TimeSelector_u8A1Dfs(
                        state.getMinute(),
                        1,
                        199686,
                        colors,
                        state,
                        composer,
                        modifierCompanion.size(
                            width = TimePickerTokens.TimeSelectorContainerWidth,
                            height = TimePickerTokens.TimeSelectorContainerHeight
                        )
                    )
                    // Closes the Row node group, after which its three children are complete.
                    composer.end(true)
                } else
                    composer.skipToGroupEnd()
            }

            11 -> {
                val tooltipSize = first as MutableState<*>
                val content = second as Function2<*, *, *>
                val composer = param1 as GapComposer
                val changed = param2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // Unlike branch 2, this remember has no key. The positioning callback is built
                    // once on the first run and then reused, and it holds the tooltipSize object
                    // given at that time.
                    var rememberedValue = composer.rememberedValue()
                    if (rememberedValue === composerNoLambda) {
                        rememberedValue = `TooltipKt$$ExternalSyntheticLambda4`(tooltipSize, 0)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val tooltipModifier =
                        modifierCompanion.onGloballyPositioned(rememberedValue as (LayoutCoordinates) -> Unit)
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    // The positioning modifier is materialized onto the Box node, so the callback
                    // reports the Box that wraps content.
                    val materializedModifier = ZIndexModifierKt.materializeModifier(composer, tooltipModifier)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        EffectsKt.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materializedModifier, ComposeUiNode.SetModifier)
                    `OperationKt$$ExternalSyntheticLambda0`.m(0, composer, content, true)
                } else
                    composer.skipToGroupEnd()
            }

            12 -> {
                val innerTextField = first as Function3<Any?, Any?, Any?, Any?>
                val scope = second as `TextFieldImplKt$CommonDecorationBox$3$labelScope$1$1`
                val composer = param1 as GapComposer
                val changed = param2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2))
                    // The inner text field is composed with the label scope as its argument and
                    // fixed flags 6.
                    innerTextField.invoke(scope, composer, 6)
                else
                    composer.skipToGroupEnd()
            }

            13 -> {
                val movableContent = first as MovableContent<Any?>
                val composer = param1 as GapComposer
                val changed = param2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // The movable content's lambda is called directly with second as its parameter
                    // and flags 0.
                    movableContent.content.invoke(second, composer, 0)
                } else
                    composer.skipToGroupEnd()
            }

            14 -> {
                // This is not a composable body: param1 is a slot index, param2 is the value
                // stored in that slot, and writer owns those slots.
                val lambda = first as AnchoredDraggableState
                val writer = second as SlotWriter
                val slot = param1 as Int
                val remove = param2
                if (remove is ComposeNodeLifecycleCallback) {
                    // Node callbacks are queued instead of being removed from the slot
                    (lambda.`dragTarget$delegate` as MutableVector<Any?>).add(remove)
                } else if (remove !is ReusableGapRememberObserverHolder) {
                    // Reached only for values that are neither callbacks nor reusable holders;
                    // because the reusable test runs first, a reusable holder stays in its slot
                    // even if it would match this check.
                    if (remove is GapRememberObserverHolder) {
                        // The slot entry is cleared first, and only then is the holder passed to
                        // forgetting on the first object.
                        EffectsKt.removeData(writer, slot, remove)
                        lambda.forgetting(remove)
                    } else if (remove is RecomposeScopeImpl) {
                        // A recompose scope is removed from its slot and then released; a value of
                        // any other type falls through with no action.
                        EffectsKt.removeData(writer, slot, remove)
                        remove.release()
                    }
                }
            }

            15 -> {
                val items = first as Array<Any?>
                val selectedIndex = second as ParcelableSnapshotMutableIntState
                val composer = param1 as GapComposer
                val changed = param2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // changedInstance compares items by identity. A new array with equal contents
                    // rebuilds the click lambda, while the same array changed in place does not.
                    val invalid = composer.changedInstance(items)
                    var rememberedValue = composer.rememberedValue()
                    if (invalid || rememberedValue === composerNoLambda) {
                        // The click lambda holds both selectedIndex and items, but only items is a
                        // key, so replacing the array is the only thing that rebuilds it.
                        rememberedValue = `PostHog$$ExternalSyntheticLambda4`(4, selectedIndex, items)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // Only the click handler is supplied; the null and 0L arguments leave the
                    // other parameters to the callee.
                    BadgeKt.ExtendedFloatingActionButton_X_z6DiA(
                        rememberedValue as Function0<*>,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        composer,
                        12582912
                    )
                } else
                    composer.skipToGroupEnd()
            }

            16 -> {
                val lifecycleOwner = first as LifecycleOwner
                val lifecycleState = second as Function1<*, *>
                val composer = param1 as GapComposer
                // Restart body: the lifecycle owner and the function are passed on unchanged with
                // flags from updateChangedFlags(7).
                UtilsKt.LifecycleResumeEffect(
                    lifecycleOwner,
                    lifecycleState,
                    composer,
                    EffectsKt.updateChangedFlags(7)
                )
            }

            17 -> {
                val node = first as ParentNode<*>
                val parentNavModel = second as PermanentNavModel<*>
                val composer = param1 as GapComposer
                // Restart body that re-runs the child for parentNavModel inside node; the fixed
                // flags go through updateChangedFlags like the other restarts.
                FileSystemsKt.`PermanentChild$1`(
                    node,
                    parentNavModel,
                    composer,
                    EffectsKt.updateChangedFlags(385)
                )
            }

            18 -> {
                val node = first as ComposableNode
                val modifier = second as Modifier
                val composer = param1 as GapComposer
                // Branch 18 and branches 21 to 27 repeat this call on different node types; the
                // cast decides which View implementation runs with the given modifier.
                node.View(modifier, composer, EffectsKt.updateChangedFlags(1))
            }

            19 -> {
                val permissionState = first as MutablePermissionState
                val lifecycleEvent = second as Lifecycle.Event
                val composer = param1 as GapComposer
                // The permission state and lifecycle event are forwarded unchanged to the
                // lifecycle checker effect.
                DBUtil.PermissionLifecycleCheckerEffect(
                    permissionState,
                    lifecycleEvent,
                    composer,
                    EffectsKt.updateChangedFlags(1)
                )
            }

            20 -> {
                val permissionStates = first as List<*>
                val lifecycleEvent = second as Lifecycle.Event
                val composer = param1 as GapComposer
                // List form of branch 19: every permission state in the list is handed to the
                // checker together with one lifecycle event.
                DBUtil.PermissionsLifecycleCheckerEffect(
                    permissionStates,
                    lifecycleEvent,
                    composer,
                    EffectsKt.updateChangedFlags(1)
                )
            }

            21 -> {
                val node = first as LoggedInAppScopeFlowNode
                val modifier = second as Modifier
                val composer = param1 as GapComposer
                node.View(modifier, composer, EffectsKt.updateChangedFlags(1))
            }

            22 -> {
                val node = first as NotLoggedInFlowNode
                val modifier = second as Modifier
                val composer = param1 as GapComposer
                node.View(modifier, composer, EffectsKt.updateChangedFlags(1))
            }

            23 -> {
                val node = first as RootFlowNode
                val modifier = second as Modifier
                val composer = param1 as GapComposer
                node.View(modifier, composer, EffectsKt.updateChangedFlags(1))
            }

            24 -> {
                val node = first as LoggedInNode
                val modifier = second as Modifier
                val composer = param1 as GapComposer
                node.View(modifier, composer, EffectsKt.updateChangedFlags(1))
            }

            25 -> {
                val node = first as RoomFlowNode
                val modifier = second as Modifier
                val composer = param1 as GapComposer
                node.View(modifier, composer, EffectsKt.updateChangedFlags(1))
            }

            26 -> {
                val node = first as JoinedRoomFlowNode
                val modifier = second as Modifier
                val composer = param1 as GapComposer
                node.View(modifier, composer, EffectsKt.updateChangedFlags(1))
            }

            27 -> {
                val node = first as JoinedRoomLoadedFlowNode
                val modifier = second as Modifier
                val composer = param1 as GapComposer
                node.View(modifier, composer, EffectsKt.updateChangedFlags(1))
            }

            28 -> {
                val colors = first as SemanticColorsLightDark
                val content = second as ComposableLambdaImpl
                val composer = param1 as GapComposer
                // Composes content under the forced-dark theme built from colors, again as a
                // restart with fixed flags.
                BundleCompat.ForcedDarkElementTheme(colors, content, composer, EffectsKt.updateChangedFlags(385))
            }

            else -> {
                // Catch-all branch: any classId not matched above, including negative values and
                // values above 28, runs this body, so a wrong id shows up as a ClassCastException
                // on first or second.
                val state = first as AnalyticsPreferencesState
                val modifier = second as Modifier
                val composer = param1 as GapComposer
                AnalyticsPreferencesView(state, modifier, composer, EffectsKt.updateChangedFlags(1))
            }
        }
        // No body produces a result of its own, so callers always receive Unit.
        return Unit
    }
}
