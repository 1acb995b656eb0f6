/*
 * Packs the arguments of one of thirty calls (branches 0 to 28 plus the else branch) into a single
 * Function2 object so that the call can be replayed later with a fresh composer. Each constructor
 * fills classId and the four Any? slots in a fixed layout and stores the changed mask. invoke then
 * switches on classId, casts each slot back to the type its target expects, and forwards the
 * composer with an adjusted mask. Nothing is reassigned after construction, so one instance
 * repeats the same call every time it is invoked. The classId and slot layout chosen at
 * construction must agree.
 */
package io.element.android.appnav.root

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.composer.gapbuffer.changelist.ChangeList
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.core.net.UriKt
import androidx.core.os.BundleCompat
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavArgumentKt

import coil3.util.FileSystemsKt
import coil3.util.UtilsKt

import com.bumble.appyx.core.composable.ChildrenTransitionScope
import com.bumble.appyx.core.node.ParentNode
import com.google.crypto.tink.Key
import com.jsyn.util.JavaTools

import io.element.android.features.createroom.impl.configureroom.ConfigureRoomState
import io.element.android.features.createroom.impl.configureroom.RoomAddress
import io.element.android.features.home.impl.weke.WekeCallsTabKt
import io.element.android.features.invite.api.acceptdecline.AcceptDeclineInviteState
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView
import io.element.android.features.linknewdevice.impl.screens.desktop.DesktopNoticeState
import io.element.android.features.linknewdevice.impl.screens.desktop.DesktopNoticeViewKt
import io.element.android.features.linknewdevice.impl.screens.error.ErrorScreenType
import io.element.android.features.linknewdevice.impl.screens.root.LinkNewDeviceRootState
import io.element.android.features.lockscreen.impl.settings.LockScreenSettingsState
import io.element.android.features.lockscreen.impl.settings.LockScreenSettingsViewKt
import io.element.android.features.login.impl.screens.classic.missingkeybackup.MissingKeyBackupState
import io.element.android.features.login.impl.screens.createaccount.CreateAccountState
import io.element.android.features.login.impl.screens.onboarding.OnBoardingViewKt
import io.element.android.features.login.impl.screens.qrcode.intro.QrCodeIntroState
import io.element.android.features.login.impl.screens.qrcode.intro.QrCodeIntroViewKt
import io.element.android.features.login.impl.screens.qrcode.scan.QrCodeScanState
import io.element.android.features.logout.impl.LogoutState
import io.element.android.features.logout.impl.LogoutViewKt
import io.element.android.features.messages.impl.messagecomposer.MessageComposerState
import io.element.android.features.messages.impl.messagecomposer.MessageComposerViewKt
import io.element.android.features.messages.impl.threads.list.ThreadsListState
import io.element.android.features.messages.impl.timeline.TimelineRoomInfo
import io.element.android.features.messages.impl.timeline.components.CallMenuItemKt
import io.element.android.features.messages.impl.timeline.components.MessagesReactionButtonKt
import io.element.android.features.messages.impl.timeline.components.MessagesReactionsButtonContent
import io.element.android.features.messages.impl.timeline.components.event.TimelineItemFileViewKt
import io.element.android.features.messages.impl.timeline.model.TimelineItem.Virtual
import io.element.android.features.messages.impl.timeline.model.TimelineItemReactions
import io.element.android.features.messages.impl.timeline.model.event.TimelineItemWekeEventContent
import io.element.android.features.poll.impl.history.PollHistoryState
import io.element.android.features.preferences.impl.advanced.AdvancedSettingsState
import io.element.android.features.preferences.impl.advanced.AdvancedSettingsViewKt
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsPageKt
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsState
import io.element.android.features.preferences.impl.notifications.edit.EditDefaultNotificationSettingState
import io.element.android.features.preferences.impl.root.PreferencesRootViewKt

import kotlin.Function
import kotlin.Unit
import kotlin.reflect.KClass
import kotlin.reflect.TypesJVMKt

// Shared recomposition lambda: classId selects which composable is re-invoked with the captured arguments.
class RootViewLambda3 : Function2<Any?, Int, Unit> {
  /**
   * Selects the branch in invoke. Values 0 to 28 each have their own branch, and every other
   * value, including negatives, falls to the else branch. Four constructors hard-code it (7, 17,
   * 21, 28); the others take it from the caller.
   */
  public val classId: Int
  /**
   * The four Any? slots hold the target's arguments in whatever order the chosen constructor
   * writes them. The same slot can carry a state object in one branch, a lambda in another and a
   * String in the else branch, so slot numbers say nothing about argument order. captured4 keeps
   * the changed mask given at construction, and invoke derives the flags it passes on from it.
   */
  public val captured0: Any?
  public val captured3: Any?
  public val captured1: Any?
  public val captured2: Any?
  public val captured4: Int

  /**
   * Builds the classId 17 call. The column scope goes to captured0, the first lambda to captured1,
   * the state to captured2 and the second lambda to captured3, matching the casts in branch 17.
   */
  public constructor(instance: ColumnScopeInstance, state: LogoutState, function: Function0<*>,
      function1: Function0<*>, changed: Int) {
    this.classId = 17
    this.captured0 = instance
    // The state lands in captured2 rather than captured1, and branch 17 reads it back from
    // captured2, so the two places must change together.
    this.captured2 = state
    this.captured1 = function
    this.captured3 = function1
    this.captured4 = changed
  }

  /**
   * Every branch casts rawComposer to GapComposer, so a composer of any other type fails that cast
   * with ClassCastException. Each branch ends in a call to its target, and nothing is returned
   * beyond Unit.
   */
  public override operator fun invoke(rawComposer: Any?, changed: Int) {
    // If the slots don't hold the types a branch casts to, the first bad cast throws before the
    // target runs. For example, classId 5 with a non-String in captured1 fails while reading the
    // text.
    when (this.classId) {
      // Replays UtilsKt.RootView. The lambda impl sits in captured3 and the other arguments in
      // captured0 to captured2, the layout the ComposableLambdaImpl-first constructor writes.
      0 -> {
        val state: RootState = this.captured0 as RootState
        val function: Function0<Unit> = this.captured1 as Function0<Unit>
        val modifier: Modifier = this.captured2 as Modifier
        val impl: ComposableLambdaImpl = this.captured3 as ComposableLambdaImpl
        val composer: GapComposer = rawComposer as GapComposer
        // Bit 0 is set on the stored mask before it goes to updateChangedFlags, as in every branch
        // except 1. A stored mask of 6 enters as 7, and a stored 7 stays 7.
        val changedFlags: Int = EffectsKt.updateChangedFlags(this.captured4 or 1)
        UtilsKt.RootView(state, function, modifier, impl, composer, changedFlags)
      }
      // Calls the captured lambda itself with the three captured values as its arguments, in slot
      // order 0, 1, 2. Callers must therefore store them in the parameter order the lambda
      // expects.
      1 -> {
        val impl: ComposableLambdaImpl = this.captured3 as ComposableLambdaImpl
        val composer: GapComposer = rawComposer as GapComposer
        // Here bit 0 is set on the result of updateChangedFlags, not on its input. A stored mask
        // of 6 enters updateChangedFlags as 6 in this branch, whereas branch 0 would pass 7.
        val changedFlags: Int = EffectsKt.updateChangedFlags(this.captured4) or 1
        impl.invoke(this.captured0, this.captured1, this.captured2, composer, changedFlags)
      }
      // Replays LifecycleStartEffect. captured1 is passed through as Any? without a cast, so any
      // value, including null, is accepted in that slot, while a null or non-Boolean captured0
      // fails its cast.
      2 -> {
        val value: Boolean = this.captured0 as Boolean
        val owner: LifecycleOwner = this.captured2 as LifecycleOwner
        val function: Function1<*, Unit> = this.captured3 as Function1<*, Unit>
        val composer: GapComposer = rawComposer as GapComposer
        val changedFlags: Int = EffectsKt.updateChangedFlags(this.captured4 or 1)
        UtilsKt.LifecycleStartEffect(value, this.captured1, owner, function, composer, changedFlags)
      }
      // Calls _children as an extension on the captured ChildrenTransitionScope, passing the
      // parent node, the KClass and the lambda impl taken from captured3.
      3 -> {
        val scope: ChildrenTransitionScope = this.captured0 as ChildrenTransitionScope
        val node: ParentNode<*> = this.captured1 as ParentNode<*>
        val kClass: KClass<*> = this.captured2 as KClass<*>
        val impl: ComposableLambdaImpl = this.captured3 as ComposableLambdaImpl
        val composer: GapComposer = rawComposer as GapComposer
        val changedFlags: Int = EffectsKt.updateChangedFlags(this.captured4 or 1)
        scope._children(node, kClass, impl, composer, changedFlags)
      }
      // captured3 holds a Function1 and captured1 a Function0. This is the layout the (changed,
      // classId, modifier, value, function, function1) constructor writes, and branches 13, 16,
      // 20, 24 and 27 share it.
      4 -> {
        val state: ConfigureRoomState = this.captured0 as ConfigureRoomState
        val function: Function0<Unit> = this.captured1 as Function0<Unit>
        // Arguments are passed as state, captured1, captured3, modifier. The modifier, though
        // stored in captured2, is the last value before the composer.
        val function1: Function1<*, Unit> = this.captured3 as Function1<*, Unit>
        val modifier: Modifier = this.captured2 as Modifier
        val composer: GapComposer = rawComposer as GapComposer
        val changedFlags: Int = EffectsKt.updateChangedFlags(this.captured4 or 1)
        RoomAddress.ConfigureRoomView(state, function, function1, modifier, composer, changedFlags)
      }
      // Two Strings come from captured1 and captured3 and are passed in that order. The (value,
      // value1, value2, modifier, changed, classId) constructor writes this layout, putting value2
      // into captured3 and the modifier into captured2.
      5 -> {
        val vector: ImageVector = this.captured0 as ImageVector
        val text: String = this.captured1 as String
        val text1: String = this.captured3 as String
        val modifier: Modifier = this.captured2 as Modifier
        val composer: GapComposer = rawComposer as GapComposer
        val changedFlags: Int = EffectsKt.updateChangedFlags(this.captured4 or 1)
        WekeCallsTabKt.WekeTabPlaceholder(vector, text, text1, modifier, composer, changedFlags)
      }
      // Both callbacks are Function1. captured1 is passed before captured3, so swapping them at
      // construction swaps the callbacks at the call.
      6 -> {
        val state: AcceptDeclineInviteState = this.captured0 as AcceptDeclineInviteState
        val function: Function1<*, Unit> = this.captured1 as Function1<*, Unit>
        val function1: Function1<*, Unit> = this.captured3 as Function1<*, Unit>
        val modifier: Modifier = this.captured2 as Modifier
        val composer: GapComposer = rawComposer as GapComposer
        val changedFlags: Int = EffectsKt.updateChangedFlags(this.captured4 or 1)
        FileSystemsKt.AcceptDeclineInviteView(state, function, function1, modifier, composer, changedFlags)
      }
      // Calls Render on the captured view instance rather than a top-level function, with no
      // Modifier argument. Its layout (view, state, callback, callback) comes from the dedicated
      // classId 7 constructor.
      7 -> {
        val view: DefaultAcceptDeclineInviteView = this.captured0 as DefaultAcceptDeclineInviteView
        val state: AcceptDeclineInviteState = this.captured1 as AcceptDeclineInviteState
        val function: Function1<*, Unit> = this.captured2 as Function1<*, Unit>
        val function1: Function1<*, Unit> = this.captured3 as Function1<*, Unit>
        val composer: GapComposer = rawComposer as GapComposer
        val changedFlags: Int = EffectsKt.updateChangedFlags(this.captured4 or 1)
        view.Render(state, function, function1, composer, changedFlags)
      }
      // Branches 8 to 12, 15, 18, 19, 25 and 26 share one shape. A state or type object sits in
      // captured0, two Function0 callbacks in captured1 and captured3, and the Modifier in
      // captured2, passed as captured0, captured1, captured3, modifier.
      8 -> {
        val state: DesktopNoticeState = this.captured0 as DesktopNoticeState
        val function: Function0<Unit> = this.captured1 as Function0<Unit>
        val function1: Function0<Unit> = this.captured3 as Function0<Unit>
        val modifier: Modifier = this.captured2 as Modifier
        val composer: GapComposer = rawComposer as GapComposer
        val changedFlags: Int = EffectsKt.updateChangedFlags(this.captured4 or 1)
        DesktopNoticeViewKt.DesktopNoticeView(state, function, function1, modifier, composer, changedFlags)
      }
      // Only the first argument differs from the neighbouring branches: it is an ErrorScreenType
      // rather than a state object.
      9 -> {
        val type: ErrorScreenType = this.captured0 as ErrorScreenType
        val function: Function0<Unit> = this.captured1 as Function0<Unit>
        val function1: Function0<Unit> = this.captured3 as Function0<Unit>
        val modifier: Modifier = this.captured2 as Modifier
        val composer: GapComposer = rawComposer as GapComposer
        val changedFlags: Int = EffectsKt.updateChangedFlags(this.captured4 or 1)
        NavArgumentKt.ErrorView(type, function, function1, modifier, composer, changedFlags)
      }
      10 -> {
        val state: LinkNewDeviceRootState = this.captured0 as LinkNewDeviceRootState
        val function: Function0<Unit> = this.captured1 as Function0<Unit>
        val function1: Function0<Unit> = this.captured3 as Function0<Unit>
        val modifier: Modifier = this.captured2 as Modifier
        val composer: GapComposer = rawComposer as GapComposer
        val changedFlags: Int = EffectsKt.updateChangedFlags(this.captured4 or 1)
        JavaTools.LinkNewDeviceRootView(state, function, function1, modifier, composer, changedFlags)
      }
      11 -> {
        val state: LockScreenSettingsState = this.captured0 as LockScreenSettingsState
        val function: Function0<Unit> = this.captured1 as Function0<Unit>
        val function1: Function0<Unit> = this.captured3 as Function0<Unit>
        val modifier: Modifier = this.captured2 as Modifier
        val composer: GapComposer = rawComposer as GapComposer
        val changedFlags: Int = EffectsKt.updateChangedFlags(this.captured4 or 1)
        LockScreenSettingsViewKt.LockScreenSettingsView(state, function, function1, modifier, composer, changedFlags)
      }
      12 -> {
        val state: MissingKeyBackupState = this.captured0 as MissingKeyBackupState
        val function: Function0<Unit> = this.captured1 as Function0<Unit>
        val function1: Function0<Unit> = this.captured3 as Function0<Unit>
        val modifier: Modifier = this.captured2 as Modifier
        val composer: GapComposer = rawComposer as GapComposer
        val changedFlags: Int = EffectsKt.updateChangedFlags(this.captured4 or 1)
        BundleCompat.MissingKeyBackupView(state, function, function1, modifier, composer, changedFlags)
      }
      // The second callback passed is a Function1 read from captured3, as in branch 4.
      13 -> {
        val state: CreateAccountState = this.captured0 as CreateAccountState
        val function: Function0<Unit> = this.captured1 as Function0<Unit>
        val function1: Function1<*, Unit> = this.captured3 as Function1<*, Unit>
        val modifier: Modifier = this.captured2 as Modifier
        val composer: GapComposer = rawComposer as GapComposer
        val changedFlags: Int = EffectsKt.updateChangedFlags(this.captured4 or 1)
        ChangeList.CreateAccountView(state, function, function1, modifier, composer, changedFlags)
      }
      // Two lambda impls are involved. captured3 is passed first and captured0 second, the reverse
      // of the slot numbers. This matches the ComposableLambdaImpl-first constructor, which stores
      // its impl parameter in captured3 and its first value in captured0.
      14 -> {
        val impl: ComposableLambdaImpl = this.captured3 as ComposableLambdaImpl
        val impl1: ComposableLambdaImpl = this.captured0 as ComposableLambdaImpl
        val function: Function0<Unit> = this.captured1 as Function0<Unit>
        val modifier: Modifier = this.captured2 as Modifier
        val composer: GapComposer = rawComposer as GapComposer
        val changedFlags: Int = EffectsKt.updateChangedFlags(this.captured4 or 1)
        OnBoardingViewKt.AddOtherAccountScaffold(impl, impl1, function, modifier, composer, changedFlags)
      }
      15 -> {
        val state: QrCodeIntroState = this.captured0 as QrCodeIntroState
        val function: Function0<Unit> = this.captured1 as Function0<Unit>
        val function1: Function0<Unit> = this.captured3 as Function0<Unit>
        val modifier: Modifier = this.captured2 as Modifier
        val composer: GapComposer = rawComposer as GapComposer
        val changedFlags: Int = EffectsKt.updateChangedFlags(this.captured4 or 1)
        QrCodeIntroViewKt.QrCodeIntroView(state, function, function1, modifier, composer, changedFlags)
      }
      // Same shape as branch 13: a Function0 in captured1 and a Function1 in captured3.
      16 -> {
        val state: QrCodeScanState = this.captured0 as QrCodeScanState
        val function: Function0<Unit> = this.captured1 as Function0<Unit>
        val function1: Function1<*, Unit> = this.captured3 as Function1<*, Unit>
        val modifier: Modifier = this.captured2 as Modifier
        val composer: GapComposer = rawComposer as GapComposer
        val changedFlags: Int = EffectsKt.updateChangedFlags(this.captured4 or 1)
        Key.QrCodeScanView(state, function, function1, modifier, composer, changedFlags)
      }
      // The only branch that reads the state from captured2. The rest of the layout comes from the
      // classId 17 constructor, and no Modifier is passed.
      17 -> {
        val instance: ColumnScopeInstance = this.captured0 as ColumnScopeInstance
        val state: LogoutState = this.captured2 as LogoutState
        val function: Function0<Unit> = this.captured1 as Function0<Unit>
        val function1: Function0<Unit> = this.captured3 as Function0<Unit>
        val composer: GapComposer = rawComposer as GapComposer
        val changedFlags: Int = EffectsKt.updateChangedFlags(this.captured4 or 1)
        LogoutViewKt.Buttons(instance, state, function, function1, composer, changedFlags)
      }
      // Uses the same LogoutState type as branch 17 but the common layout, with the state in
      // captured0 and the Modifier in captured2.
      18 -> {
        val state: LogoutState = this.captured0 as LogoutState
        val function: Function0<Unit> = this.captured1 as Function0<Unit>
        val function1: Function0<Unit> = this.captured3 as Function0<Unit>
        val modifier: Modifier = this.captured2 as Modifier
        val composer: GapComposer = rawComposer as GapComposer
        val changedFlags: Int = EffectsKt.updateChangedFlags(this.captured4 or 1)
        LogoutViewKt.LogoutView(state, function, function1, modifier, composer, changedFlags)
      }
      19 -> {
        val state: MessageComposerState = this.captured0 as MessageComposerState
        val function: Function0<Unit> = this.captured1 as Function0<Unit>
        val function1: Function0<Unit> = this.captured3 as Function0<Unit>
        val modifier: Modifier = this.captured2 as Modifier
        val composer: GapComposer = rawComposer as GapComposer
        val changedFlags: Int = EffectsKt.updateChangedFlags(this.captured4 or 1)
        MessageComposerViewKt.AttachmentsBottomSheet(state, function, function1, modifier, composer, changedFlags)
      }
      // The Function1 from captured3 is passed before the Function0 from captured1. The call's
      // argument order therefore differs from branch 4, even though the slots hold the same kinds
      // of values.
      20 -> {
        val state: ThreadsListState = this.captured0 as ThreadsListState
        val function: Function1<*, Unit> = this.captured3 as Function1<*, Unit>
        val function1: Function0<Unit> = this.captured1 as Function0<Unit>
        val modifier: Modifier = this.captured2 as Modifier
        val composer: GapComposer = rawComposer as GapComposer
        val changedFlags: Int = EffectsKt.updateChangedFlags(this.captured4 or 1)
        TypesJVMKt.ThreadsListView(state, function, function1, modifier, composer, changedFlags)
      }
      // The first callback passed comes from captured1 and the second from captured0. The classId
      // 21 constructor stores its first parameter in captured1 and its second in captured0, so the
      // call order equals the constructor order.
      21 -> {
        val function: Function0<Unit> = this.captured1 as Function0<Unit>
        val function1: Function0<Unit> = this.captured0 as Function0<Unit>
        val content: MessagesReactionsButtonContent = this.captured3 as MessagesReactionsButtonContent
        val modifier: Modifier = this.captured2 as Modifier
        val composer: GapComposer = rawComposer as GapComposer
        val changedFlags: Int = EffectsKt.updateChangedFlags(this.captured4 or 1)
        MessagesReactionButtonKt.MessagesReactionButton(function, function1, content, modifier, composer, changedFlags)
      }
      // captured1 holds a TimelineRoomInfo and captured3 a Function1. This branch therefore pairs
      // with the (value, value1, value2, modifier, changed, classId) constructor, not the one
      // taking a Function0 and a Function1.
      22 -> {
        val virtual: Virtual = this.captured0 as Virtual
        val info: TimelineRoomInfo = this.captured1 as TimelineRoomInfo
        val function: Function1<*, Unit> = this.captured3 as Function1<*, Unit>
        val modifier: Modifier = this.captured2 as Modifier
        val composer: GapComposer = rawComposer as GapComposer
        val changedFlags: Int = EffectsKt.updateChangedFlags(this.captured4 or 1)
        CallMenuItemKt.TimelineItemVirtualRow(virtual, info, function, modifier, composer, changedFlags)
      }
      // Same layout as branch 22, with the content in captured0 and the reactions in captured1.
      23 -> {
        val content: TimelineItemWekeEventContent = this.captured0 as TimelineItemWekeEventContent
        val reactions: TimelineItemReactions = this.captured1 as TimelineItemReactions
        val function: Function1<*, Unit> = this.captured3 as Function1<*, Unit>
        val modifier: Modifier = this.captured2 as Modifier
        val composer: GapComposer = rawComposer as GapComposer
        val changedFlags: Int = EffectsKt.updateChangedFlags(this.captured4 or 1)
        TimelineItemFileViewKt.TimelineItemWekeEventView(content, reactions, function, modifier, composer, changedFlags)
      }
      // The Function1 from captured3 is passed before the Function0 from captured1, as in branches
      // 20 and 27.
      24 -> {
        val state: PollHistoryState = this.captured0 as PollHistoryState
        val function: Function1<*, Unit> = this.captured3 as Function1<*, Unit>
        val function1: Function0<Unit> = this.captured1 as Function0<Unit>
        val modifier: Modifier = this.captured2 as Modifier
        val composer: GapComposer = rawComposer as GapComposer
        val changedFlags: Int = EffectsKt.updateChangedFlags(this.captured4 or 1)
        UtilsKt.PollHistoryView(state, function, function1, modifier, composer, changedFlags)
      }
      25 -> {
        val state: AdvancedSettingsState = this.captured0 as AdvancedSettingsState
        val function: Function0<Unit> = this.captured1 as Function0<Unit>
        val function1: Function0<Unit> = this.captured3 as Function0<Unit>
        val modifier: Modifier = this.captured2 as Modifier
        val composer: GapComposer = rawComposer as GapComposer
        val changedFlags: Int = EffectsKt.updateChangedFlags(this.captured4 or 1)
        AdvancedSettingsViewKt.AdvancedSettingsView(state, function, function1, modifier, composer, changedFlags)
      }
      26 -> {
        val state: AppDeveloperSettingsState = this.captured0 as AppDeveloperSettingsState
        val function: Function0<Unit> = this.captured1 as Function0<Unit>
        val function1: Function0<Unit> = this.captured3 as Function0<Unit>
        val modifier: Modifier = this.captured2 as Modifier
        val composer: GapComposer = rawComposer as GapComposer
        val changedFlags: Int = EffectsKt.updateChangedFlags(this.captured4 or 1)
        AppDeveloperSettingsPageKt.AppDeveloperSettingsPage(state, function, function1, modifier, composer, changedFlags)
      }
      // Same argument order as branches 20 and 24: state, captured3, captured1, modifier.
      27 -> {
        val state: EditDefaultNotificationSettingState = this.captured0 as EditDefaultNotificationSettingState
        val function: Function1<*, Unit> = this.captured3 as Function1<*, Unit>
        val function1: Function0<Unit> = this.captured1 as Function0<Unit>
        val modifier: Modifier = this.captured2 as Modifier
        val composer: GapComposer = rawComposer as GapComposer
        val changedFlags: Int = EffectsKt.updateChangedFlags(this.captured4 or 1)
        UriKt.EditDefaultNotificationSettingView(state, function, function1, modifier, composer, changedFlags)
      }
      // The two Strings sit in captured2 and captured3 and the callback in captured1, the layout
      // the classId 28 constructor writes. They are passed as scope, captured2, captured3,
      // captured1.
      28 -> {
        val instance: ColumnScopeInstance = this.captured0 as ColumnScopeInstance
        val text: String = this.captured2 as String
        val text1: String = this.captured3 as String
        val function: Function0<Unit> = this.captured1 as Function0<Unit>
        val composer: GapComposer = rawComposer as GapComposer
        val changedFlags: Int = EffectsKt.updateChangedFlags(this.captured4 or 1)
        PreferencesRootViewKt.Footer_VYzxFY8(instance, text, text1, function, composer, changedFlags)
      }
      else -> {
        // Handles every classId outside 0 to 28. It expects a String in captured0 and three
        // Function0 callbacks in captured1 to captured3. The (value, value1, value2, function,
        // changed, classId) constructor produces that layout when given a String and three
        // lambdas.
        val text: String = this.captured0 as String
        val function: Function0<Unit> = this.captured1 as Function0<Unit>
        val function1: Function0<Unit> = this.captured2 as Function0<Unit>
        val function2: Function0<Unit> = this.captured3 as Function0<Unit>
        val composer: GapComposer = rawComposer as GapComposer
        val changedFlags: Int = EffectsKt.updateChangedFlags(this.captured4 or 1)
        JavaTools.CrashDetectionContent(text, function, function1, function2, composer, changedFlags)
      }
    }
  }

  /**
   * Writes the layout used by branches 4, 13, 16, 20, 24 and 27: value to captured0, the Function0
   * to captured1, the modifier to captured2 and the Function1 to captured3. Unlike the other
   * constructors, the mask and classId come first here.
   */
  public constructor(changed: Int, classId: Int, modifier: Modifier, value: Any?, function: Function0<*>,
      function1: Function1<*, *>) {
    this.classId = classId
    this.captured0 = value
    this.captured3 = function1
    this.captured1 = function
    this.captured2 = modifier
    this.captured4 = changed
  }

  /**
   * Fixed to classId 28. The two text values go into captured2 and captured3 and the callback into
   * captured1, matching branch 28's casts.
   */
  public constructor(instance: ColumnScopeInstance, text: String, text1: String, function: Function0<*>,
      changed: Int) {
    this.classId = 28
    this.captured0 = instance
    this.captured2 = text
    this.captured3 = text1
    this.captured1 = function
    this.captured4 = changed
  }

  /**
   * Writes the lambda impl to captured3 and the three values to captured0 to captured2 in order.
   * Branch 1 hands those values to the impl, while branches 0, 3 and 14 cast them to concrete
   * types.
   */
  public constructor(impl: ComposableLambdaImpl, value: Any?, value1: Any?, value2: Any?, changed: Int,
      classId: Int) {
    this.classId = classId
    this.captured3 = impl
    this.captured0 = value
    this.captured1 = value1
    this.captured2 = value2
    this.captured4 = changed
  }

  /**
   * Fixed to classId 7. Each argument goes to the slot of its position, captured0 to captured3,
   * with no Modifier slot.
   */
  public constructor(view: DefaultAcceptDeclineInviteView, state: AcceptDeclineInviteState,
      function: Function1<*, *>, function1: Function1<*, *>, changed: Int) {
    this.classId = 7
    this.captured0 = view
    this.captured1 = state
    this.captured2 = function
    this.captured3 = function1
    this.captured4 = changed
  }

  /**
   * Stores the modifier in captured2 and the third value in captured3, so slot order is not
   * parameter order. Branches 5, 6, 8 to 12, 15, 18, 19, 22, 23, 25 and 26 read this layout.
   */
  public constructor(value: Any?, value1: Any?, value2: Any?, modifier: Modifier, changed: Int, classId: Int) {
    this.classId = classId
    this.captured0 = value
    this.captured1 = value1
    this.captured3 = value2
    this.captured2 = modifier
    this.captured4 = changed
  }

  /**
   * Puts the three values in captured0 to captured2 and the Function in captured3, the layout that
   * branch 2 and the else branch read. For branch 2 that Function must be a Function1; for the
   * else branch, a Function0.
   */
  public constructor(value: Any?, value1: Any?, value2: Any?, function: Function<*>, changed: Int, classId: Int) {
    this.classId = classId
    this.captured0 = value
    this.captured1 = value1
    this.captured2 = value2
    this.captured3 = function
    this.captured4 = changed
  }

  /**
   * Fixed to classId 21. The first callback goes to captured1 and the second to captured0, the
   * reverse of their parameter order. Branch 21 reads them back in that same crossed way, so the
   * call sees them in constructor order.
   */
  public constructor(function: Function0<*>, function1: Function0<*>, content: MessagesReactionsButtonContent,
      modifier: Modifier, changed: Int) {
    this.classId = 21
    this.captured1 = function
    this.captured0 = function1
    this.captured3 = content
    this.captured2 = modifier
    this.captured4 = changed
  }
}
