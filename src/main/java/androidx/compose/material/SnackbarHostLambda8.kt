/*
 * Holds up to three captured values, an integer of flags and a selector, and when called with a
 * composer it re-runs one of thirty composable functions from several libraries and feature
 * screens. Each constructor sets the selector, either to a constant or to a value the caller
 * passes, and chooses which slot (first, second or third) gets each argument. invoke switches on
 * that selector, casts the three slots back to the types that branch expects, and forwards them
 * with a changed-flags value derived from flags. The selector and the stored argument types must
 * agree, or the casts in invoke throw.
 */
package androidx.compose.material

import android.view.View

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuUiKt
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutKt
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.material3.BadgeKt
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerKt
import androidx.compose.material3.ScrimKt
import androidx.compose.material3.SnackbarHostState.SnackbarDataImpl
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.composer.gapbuffer.changelist.ChangeList
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.saveable.SaveableStateHolderImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.core.net.UriKt
import androidx.core.os.BundleCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope

import coil3.util.LifecyclesKt
import coil3.util.UtilsKt

import com.bumble.appyx.core.composable.ChildrenTransitionScope
import com.bumble.appyx.core.composable.`ComposableSingletons$ChildrenKt`
import com.bumble.appyx.core.node.ParentNode
import com.google.common.base.Ascii

import io.element.android.appnav.loggedin.LoggedInState
import io.element.android.appnav.loggedin.LoggedInViewKt
import io.element.android.appnav.room.joined.LoadingRoomNodeViewKt
import io.element.android.features.analytics.impl.AnalyticsOptInState
import io.element.android.features.analytics.impl.AnalyticsOptInViewKt
import io.element.android.features.createroom.impl.configureroom.RoomAddress
import io.element.android.features.ftue.impl.notifications.NotificationsOptInState
import io.element.android.features.ftue.impl.notifications.NotificationsOptInViewKt
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockState
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockViewKt
import io.element.android.features.joinroom.impl.JoinAuthorisationStatus.IsBanned
import io.element.android.features.joinroom.impl.JoinRoomViewKt
import io.element.android.features.knockrequests.impl.list.KnockRequestsListState
import io.element.android.features.leaveroom.impl.Confirmation
import io.element.android.features.leaveroom.impl.LeaveRoomViewKt
import io.element.android.features.licenses.impl.model.DependencyLicenseItem
import io.element.android.features.linknewdevice.impl.screens.number.EnterNumberState
import io.element.android.features.linknewdevice.impl.screens.qrcode.ShowQrCodeState
import io.element.android.features.linknewdevice.impl.screens.qrcode.ShowQrCodeViewKt
import io.element.android.features.linknewdevice.impl.screens.scan.ScanQrCodeState
import io.element.android.libraries.matrix.api.spaces.SpaceRoom
import io.element.android.libraries.matrix.ui.room.LoadingRoomState

import kotlin.reflect.KClass

import kotlinx.collections.immutable.ImmutableList

/**
 * Shared composable restart lambda; [classId] selects which composable is re-invoked
 * with the captured arguments.
 */
class SnackbarHostLambda8 : Function2<Any?, Any?, Any?> {
    /**
     * Branch selector read by invoke. The values 0 through 28 pick a named branch. Any other
     * value, including 29 or a negative number, falls to the final else branch.
     */
    @JvmField val classId: Int
    /**
     * First captured argument, usually the state or leading object. In cases 2, 7 and 9 the target
     * call takes the value in second before this one, because those constructors swap the slots.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val flags: Int
    /**
     * Third captured argument, usually a content lambda, a callback or colors. In case 3 it is the
     * content type, which the call takes after flags.
     */
    @JvmField val third: Any?

    constructor(scope: ChildrenTransitionScope, node: ParentNode<*>, navTargetClass: KClass<*>, i: Int) {
        // The fixed selector 16 routes invoke to the ChildrenTransitionScope.children branch. The
        // scope, node and navigation target class go into first, second and third in that order,
        // which matches the casts there.
        classId = 16
        // Loads the generated composable singletons
        val singletonContent: ComposableLambdaImpl = `ComposableSingletons$ChildrenKt`.lambda_1
        first = scope
        second = node
        third = navTargetClass
        // The trailing i becomes flags. That branch later ORs it with 1 before calling
        // updateChangedFlags.
        flags = i
    }

    /**
     * The composer arrives as p1. p2 is cast to Int only as a type check and is never read
     * afterwards, so a null or non-Int p2 throws before any composable runs. Casts to generic
     * types such as Function1 or ImmutableList check only the raw class, so wrong type arguments
     * are not caught here. Every branch returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Most branches pass updateChangedFlags(flags or 1), so flags = 6 reaches the target as
        // updateChangedFlags(7). Cases 2, 3, 9 and 12 derive the value differently, as noted at
        // each one.
        when (classId) {
            0 -> {
                val state = first as SnackbarHostState
                val modifier = second as Modifier
                val function = third as Function3<Any?, Any?, Any?, Unit>
                val composer = p1 as GapComposer
                p2 as Int
                // The state, modifier and three-argument snackbar lambda are forwarded in the
                // order they were captured.
                CardKt.SnackbarHost(state, modifier, function, composer, EffectsKt.updateChangedFlags(flags or 1))
                return Unit
            }
            1 -> {
                val colors = first as ContextMenuColors
                val modifier = second as Modifier
                val impl = third as ComposableLambdaImpl
                val composer = p1 as GapComposer
                p2 as Int
                ContextMenuUiKt.ContextMenuColumn(colors, modifier, impl, composer,
                        EffectsKt.updateChangedFlags(flags or 1))
                return Unit
            }
            2 -> {
                // The modifier sits in second and the colors in first because the selector-2
                // constructor stores them that way. The call order here swaps them back.
                val modifier = second as Modifier
                val colors = first as ContextMenuColors
                val function = third as Function1<Any?, Unit>
                val composer = p1 as GapComposer
                p2 as Int
                // Unlike most branches, the changed value is updateChangedFlags(1) whatever flags
                // holds. flags is passed on unchanged as the last argument. The selector-2
                // constructor fills flags from its final i1, not from its i.
                ContextMenuUiKt.ContextMenuColumnBuilder(modifier, colors, function, composer,
                        EffectsKt.updateChangedFlags(1), flags)
                return Unit
            }
            3 -> {
                val provider = first as LazyLayoutItemProvider
                val composer = p1 as GapComposer
                p2 as Int
                // The changed bits are fixed at updateChangedFlags(1). flags holds the
                // constructor's i and goes in as a positional argument between the key in second
                // and the content type in third.
                val updateChangedFlags = EffectsKt.updateChangedFlags(1)
                LazyLayoutKt.SkippableItem_JVlU9Rs(provider, second, flags, third, composer, updateChangedFlags)
                return Unit
            }
            4 -> {
                val holder = first as LazySaveableStateHolder
                val impl = third as ComposableLambdaImpl
                val composer = p1 as GapComposer
                p2 as Int
                // second is forwarded without a cast, so any key value, null included, reaches
                // SaveableStateProvider.
                holder.SaveableStateProvider(second, impl, composer, EffectsKt.updateChangedFlags(flags or 1))
                return Unit
            }
            5 -> {
                val scope = first as TextLinkScope
                val values = second as Array<Any?>
                val function = third as Function1<Any?, Unit>
                val composer = p1 as GapComposer
                p2 as Int
                scope.StyleAnnotation(values, function, composer, EffectsKt.updateChangedFlags(flags or 1))
                return Unit
            }
            6 -> {
                val session = first as TextContextMenuSession
                val provider = second as TextContextMenuDataProvider
                val function = third as Function0<Unit>
                val composer = p1 as GapComposer
                p2 as Int
                DefaultTextContextMenuDropdownProvider_androidKt.OpenContextMenu(session, provider, function,
                        composer, EffectsKt.updateChangedFlags(flags or 1))
                return Unit
            }
            7 -> {
                val modifier = second as Modifier
                // The composition local is read from first and the modifier from second, matching
                // the selector-7 constructor. The call then takes the modifier before the local.
                val local = first as ProvidableCompositionLocal<*>
                val impl = third as ComposableLambdaImpl
                val composer = p1 as GapComposer
                p2 as Int
                BundleCompat.ProvideBasicTextContextMenu(modifier, local, impl, composer,
                        EffectsKt.updateChangedFlags(flags or 1))
                return Unit
            }
            8 -> {
                val provider = first as OffsetProvider
                val alignment = second as Alignment
                val impl = third as ComposableLambdaImpl
                val composer = p1 as GapComposer
                p2 as Int
                // The offset provider, alignment and popup content are forwarded in captured
                // order, with bit 0 of flags forced on.
                Ascii.HandlePopup(provider, alignment, impl, composer, EffectsKt.updateChangedFlags(flags or 1))
                return Unit
            }
            9 -> {
                val modifier = second as Modifier
                val function = first as Function1<Any?, Unit>
                val colors = third as DatePickerColors
                val composer = p1 as GapComposer
                p2 as Int
                // Here the changed value is always updateChangedFlags(7), and flags plays no part
                // in it. flags itself becomes the second argument, right after the modifier. The
                // selector-9 constructor fills flags from its i and keeps nothing of its last Int.
                val updateChangedFlags = EffectsKt.updateChangedFlags(7)
                DatePickerKt.DisplayModeToggleButton_iUJLfQg(modifier, flags, function, colors, composer,
                        updateChangedFlags)
                return Unit
            }
            10 -> {
                val view = first as View
                val density = second as Density
                val function = third as Function0<Unit>
                val composer = p1 as GapComposer
                p2 as Int
                BadgeKt.SoftKeyboardListener(view, density, function, composer,
                        EffectsKt.updateChangedFlags(flags or 1))
                return Unit
            }
            11 -> {
                val impl = first as SnackbarDataImpl
                val modifier = second as Modifier
                val function = third as Function3<Any?, Any?, Any?, Unit>
                val composer = p1 as GapComposer
                p2 as Int
                // The snackbar data, modifier and three-argument content are forwarded in captured
                // order.
                ScrimKt.FadeInFadeOutWithScale(impl, modifier, function, composer,
                        EffectsKt.updateChangedFlags(flags or 1))
                return Unit
            }
            12 -> {
                val impl = first as ComposableLambdaImpl
                val composer = p1 as GapComposer
                p2 as Int
                // Here the lambda captured in first is itself invoked, with second and third as
                // its two arguments. The OR with 1 comes after normalization instead of before.
                // With flags = 6 the value is updateChangedFlags(6) or 1, so bit 0 is set on the
                // result whatever updateChangedFlags returns.
                impl.invoke(second, third, composer, EffectsKt.updateChangedFlags(flags) or 1)
                return Unit
            }
            13 -> {
                val impl = first as SaveableStateHolderImpl
                val content = third as ComposableLambdaImpl
                val composer = p1 as GapComposer
                p2 as Int
                // This has the same shape as case 4 but runs on SaveableStateHolderImpl. The key
                // in second is passed through without a cast.
                impl.SaveableStateProvider(second, content, composer, EffectsKt.updateChangedFlags(flags or 1))
                return Unit
            }
            14 -> {
                val owner = first as LifecycleOwner
                val scope = second as LifecycleResumePauseEffectScope
                // The effect lambda is declared to return Nothing, but the cast checks only that
                // third is a Function1. Its return type is not checked at runtime.
                val function = third as Function1<Any?, Nothing>
                val composer = p1 as GapComposer
                p2 as Int
                UtilsKt.LifecycleResumeEffectImpl(owner, scope, function, composer,
                        EffectsKt.updateChangedFlags(flags or 1))
                return Unit
            }
            15 -> {
                val owner = first as LifecycleOwner
                // This mirrors case 14 for the start/stop scope. The owner must be in first and
                // the scope in second.
                val scope = second as LifecycleStartStopEffectScope
                val function = third as Function1<Any?, Nothing>
                val composer = p1 as GapComposer
                p2 as Int
                UtilsKt.LifecycleStartEffectImpl(owner, scope, function, composer,
                        EffectsKt.updateChangedFlags(flags or 1))
                return Unit
            }
            16 -> {
                val scope = first as ChildrenTransitionScope
                val node = second as ParentNode<*>
                val navTargetClass = third as KClass<*>
                val singletonContent: ComposableLambdaImpl = `ComposableSingletons$ChildrenKt`.lambda_1
                val composer = p1 as GapComposer
                p2 as Int
                // children is called on the captured scope as its receiver, with the node and
                // target class as arguments.
                scope.children(node, navTargetClass, composer, EffectsKt.updateChangedFlags(flags or 1))
                return Unit
            }
            17 -> {
                // This branch and most of the later ones use the last constructor's layout: state
                // in first, Modifier in second and a no-argument callback in third. The call
                // itself takes the state, then the callback, then the modifier.
                val state = first as LoggedInState
                val function = third as Function0<Unit>
                val modifier = second as Modifier
                val composer = p1 as GapComposer
                p2 as Int
                LoggedInViewKt.LoggedInView(state, function, modifier, composer,
                        EffectsKt.updateChangedFlags(flags or 1))
                return Unit
            }
            18 -> {
                val state = first as LoadingRoomState
                val function = third as Function0<Unit>
                val modifier = second as Modifier
                val composer = p1 as GapComposer
                p2 as Int
                LoadingRoomNodeViewKt.LoadingRoomNodeView(state, function, modifier, composer,
                        EffectsKt.updateChangedFlags(flags or 1))
                return Unit
            }
            19 -> {
                val state = first as AnalyticsOptInState
                val function = third as Function0<Unit>
                val modifier = second as Modifier
                val composer = p1 as GapComposer
                p2 as Int
                AnalyticsOptInViewKt.AnalyticsOptInView(state, function, modifier, composer,
                        EffectsKt.updateChangedFlags(flags or 1))
                return Unit
            }
            20 -> {
                // The space list, selected room and a one-argument callback must come from the
                // generic constructor with selector 20. The state/callback/modifier constructor
                // would put a Modifier in second, and this cast would then fail.
                val list = first as ImmutableList<SpaceRoom>
                val room = second as SpaceRoom
                val function = third as Function1<Any?, Unit>
                val composer = p1 as GapComposer
                p2 as Int
                RoomAddress.SelectParentSpaceBottomSheet(list, room, function, composer,
                        EffectsKt.updateChangedFlags(flags or 1))
                return Unit
            }
            21 -> {
                val state = first as NotificationsOptInState
                val function = third as Function0<Unit>
                val modifier = second as Modifier
                val composer = p1 as GapComposer
                p2 as Int
                NotificationsOptInViewKt.NotificationsOptInView(state, function, modifier, composer,
                        EffectsKt.updateChangedFlags(flags or 1))
                return Unit
            }
            22 -> {
                val state = first as DeclineAndBlockState
                val function = third as Function0<Unit>
                val modifier = second as Modifier
                val composer = p1 as GapComposer
                p2 as Int
                DeclineAndBlockViewKt.DeclineAndBlockView(state, function, modifier, composer,
                        EffectsKt.updateChangedFlags(flags or 1))
                return Unit
            }
            23 -> {
                // The banned status shares the state/callback/modifier layout even though it is
                // not a screen state.
                val banned = first as IsBanned
                val function = third as Function0<Unit>
                val modifier = second as Modifier
                val composer = p1 as GapComposer
                p2 as Int
                JoinRoomViewKt.JoinBannedFooter(banned, function, modifier, composer,
                        EffectsKt.updateChangedFlags(flags or 1))
                return Unit
            }
            24 -> {
                val state = first as KnockRequestsListState
                val function = third as Function0<Unit>
                val modifier = second as Modifier
                val composer = p1 as GapComposer
                p2 as Int
                LifecyclesKt.KnockRequestsListView(state, function, modifier, composer,
                        EffectsKt.updateChangedFlags(flags or 1))
                return Unit
            }
            25 -> {
                // second and third both hold one-argument callbacks here. Swapping them at
                // construction would not fail any cast, but the dialog would receive them in
                // reverse order.
                val confirmation = first as Confirmation
                val function = second as Function1<Any?, Unit>
                val function1 = third as Function1<Any?, Unit>
                val composer = p1 as GapComposer
                p2 as Int
                LeaveRoomViewKt.LeaveRoomConfirmationDialog(confirmation, function, function1, composer,
                        EffectsKt.updateChangedFlags(flags or 1))
                return Unit
            }
            26 -> {
                // The license item uses the same state/callback/modifier layout as the screen
                // branches above.
                val item = first as DependencyLicenseItem
                val function = third as Function0<Unit>
                val modifier = second as Modifier
                val composer = p1 as GapComposer
                p2 as Int
                UtilsKt.DependenciesDetailsView(item, function, modifier, composer,
                        EffectsKt.updateChangedFlags(flags or 1))
                return Unit
            }
            27 -> {
                val state = first as EnterNumberState
                val function = third as Function0<Unit>
                val modifier = second as Modifier
                val composer = p1 as GapComposer
                p2 as Int
                UriKt.EnterNumberView(state, function, modifier, composer, EffectsKt.updateChangedFlags(flags or 1))
                return Unit
            }
            28 -> {
                // Case 27 and this branch, like the else branch below, rely on the
                // state/callback/modifier constructor with the selector passed in as i1.
                val state = first as ShowQrCodeState
                val function = third as Function0<Unit>
                val modifier = second as Modifier
                val composer = p1 as GapComposer
                p2 as Int
                ShowQrCodeViewKt.ShowQrCodeView(state, function, modifier, composer,
                        EffectsKt.updateChangedFlags(flags or 1))
                return Unit
            }
            else -> {
                // Catch-all branch. Selector 29 and every value outside 0 to 28 land here, so an
                // unexpected selector fails as a ClassCastException on first unless first happens
                // to be a ScanQrCodeState.
                val state = first as ScanQrCodeState
                val function = third as Function0<Unit>
                val modifier = second as Modifier
                val composer = p1 as GapComposer
                p2 as Int
                ChangeList.ScanQrCodeView(state, function, modifier, composer, EffectsKt.updateChangedFlags(flags or 1))
                return Unit
            }
        }
    }

    /**
     * Selector 9 stores the function in first and the colors in third, the order that branch casts
     * them. i becomes flags, and i1 is not kept.
     */
    constructor(modifier: Modifier, i: Int, function: Function1<*, *>, colors: DatePickerColors, i1: Int) {
        classId = 9
        second = modifier
        flags = i
        first = function
        third = colors
    }

    /**
     * Selector 2 puts the colors in first and the modifier in second. Here i1, not i, becomes
     * flags, and i is not kept.
     */
    constructor(modifier: Modifier, colors: ContextMenuColors, function: Function1<*, *>, i: Int, i1: Int) {
        classId = 2
        second = modifier
        first = colors
        third = function
        flags = i1
    }

    /**
     * Selector 7 puts the local in first and the modifier in second, and i becomes flags.
     */
    constructor(modifier: Modifier, local: ProvidableCompositionLocal<*>, impl: ComposableLambdaImpl, i: Int) {
        classId = 7
        second = modifier
        first = local
        third = impl
        flags = i
    }

    /**
     * Selector 3 stores i in flags, which the branch later passes as an ordinary argument. i1 is
     * not kept.
     */
    constructor(provider: LazyLayoutItemProvider, key: Any?, i: Int, contentType: Any?, i1: Int) {
        classId = 3
        first = provider
        second = key
        flags = i
        third = contentType
    }

    /**
     * In this generic layout the caller picks the selector through i1, the arguments fill first,
     * second and third in order, and i becomes flags. For example, (owner, scope, effect, 6, 14)
     * reaches the resume/pause branch, which then receives updateChangedFlags(7).
     */
    constructor(arg0: Any?, arg1: Any?, arg2: Any?, i: Int, i1: Int) {
        classId = i1
        first = arg0
        second = arg1
        third = arg2
        flags = i
    }

    /**
     * Layout for the state/callback/modifier branches. The callback goes to third and the modifier
     * to second, because those branches cast third as Function0 and second as Modifier. i1 = 17
     * with a LoggedInState reaches LoggedInView, while an i1 whose branch expects other types
     * fails at the casts in invoke.
     */
    constructor(state: Any?, function: Function0<*>, modifier: Modifier, i: Int, i1: Int) {
        classId = i1
        first = state
        third = function
        second = modifier
        flags = i
    }
}
