/*
 * Runs one stored composable call when given a composer and a flags value, so a single class can
 * stand in for many different (composer, flags) callbacks. Each instance keeps up to four captured
 * values in the slots first to fourth, plus the caller's change flags in changed and a branch
 * selector in classId. The constructors fill those slots in different orders. invoke must
 * therefore read each slot with the type that the building constructor put there, or the cast in
 * that branch fails. Every branch casts the composer to GapComposer, derives the callee's flags
 * from changed, calls one function and returns Unit.INSTANCE. The flags argument of invoke is only
 * cast to Integer and its value is otherwise ignored.
 */
package org.maplibre.compose.layers;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.ParcelableSnapshotMutableIntState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.core.os.BundleCompat;

import coil3.size.DimensionKt;

import com.bumble.appyx.core.FlowExtKt;

import io.element.android.features.invitepeople.impl.DefaultInvitePeopleState;
import io.element.android.features.roomaliasresolver.impl.RoomAliasResolverState;
import io.element.android.features.roomaliasresolver.impl.RoomAliasResolverViewKt;
import io.element.android.features.roomdetails.impl.invite.RoomInviteMembersViewKt;
import io.element.android.features.roomdirectory.impl.root.RoomDirectoryState;
import io.element.android.features.roomdirectory.impl.root.RoomDirectoryViewKt;
import io.element.android.features.securebackup.impl.disable.SecureBackupDisableState;
import io.element.android.features.securebackup.impl.disable.SecureBackupDisableViewKt;
import io.element.android.features.securebackup.impl.enter.SecureBackupEnterRecoveryKeyState;
import io.element.android.features.securebackup.impl.enter.SecureBackupEnterRecoveryKeyViewKt;
import io.element.android.features.securebackup.impl.reset.root.ResetIdentityRootState;
import io.element.android.features.securebackup.impl.reset.root.ResetIdentityRootViewKt;
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupState;
import io.element.android.features.securebackup.impl.setup.views.RecoveryKeyViewState;
import io.element.android.features.space.impl.addroom.AddRoomToSpaceState;
import io.element.android.features.space.impl.addroom.AddRoomToSpaceViewKt;
import io.element.android.features.space.impl.root.SpaceViewKt;
import io.element.android.features.startchat.impl.root.StartChatPresenter;
import io.element.android.features.viewfolder.impl.folder.ViewFolderState;
import io.element.android.features.viewfolder.impl.folder.ViewFolderViewKt;
import io.element.android.features.wekelink.impl.devices.LinkedDevicesState;
import io.element.android.features.wekelink.impl.devices.LinkedDevicesViewKt;
import io.element.android.libraries.accountselect.impl.AccountSelectState;
import io.element.android.libraries.architecture.AsyncAction;
import io.element.android.libraries.architecture.AsyncData;
import io.element.android.libraries.designsystem.components.button.BackButtonKt;
import io.element.android.libraries.matrix.api.timeline.Timeline;
import io.element.android.libraries.matrix.api.timeline.item.event.ProfileDetails;
import io.element.android.libraries.matrix.ui.messages.sender.SenderNameMode;
import io.element.android.libraries.roomselect.impl.RoomSelectState;
import io.element.android.libraries.textcomposer.TextComposerKt;
import io.element.android.wysiwyg.compose.RichTextEditorState;
import io.element.android.wysiwyg.compose.RichTextEditorStyle;
import io.sentry.DateUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.CharsKt;

public final class LayerNodeComposeLambda implements Function2 {
    /**
     * Change flags captured at creation. Most branches set bit 0 (changed | 1) before passing them
     * through updateChangedFlags, while branches 11 and 15 hand this value to the callee as an
     * ordinary argument instead.
     */
    public final /* synthetic */ int changed;
    // Selects which lambda body invoke runs.
    public final /* synthetic */ int classId;
    /**
     * The meaning of first to fourth depends on classId. For example, branch 1 reads the
     * RoomAliasResolverState from second, a Function0 from third, a Function1 from first and the
     * Modifier from fourth.
     */
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object fourth;
    public final /* synthetic */ Object second;
    public final /* synthetic */ Object third;

    /**
     * Puts the state in second, function0 in third, function1 in first and modifier in fourth.
     * This matches the layout that branches 1, 4, 12, 14 and 18 read.
     */
    public /* synthetic */ LayerNodeComposeLambda(int changed, int classId, Modifier modifier, Object state, Function0 function0, Function1 function1) {
        this.classId = classId;
        this.second = state;
        this.third = function0;
        this.first = function1;
        this.fourth = modifier;
        this.changed = changed;
    }

    /**
     * Puts obj in second, function1 in first, function0 in third and obj2 in fourth. Branch 2
     * reads exactly this layout: AsyncData in second and a Function0 in fourth.
     */
    public /* synthetic */ LayerNodeComposeLambda(Object obj, Function1 function1, Function0 function0, Object obj2, int changed, int classId) {
        this.classId = classId;
        this.second = obj;
        this.first = function1;
        this.third = function0;
        this.fourth = obj2;
        this.changed = changed;
    }

    /**
     * Puts obj in third, obj2 in first, obj3 in second and obj4 in fourth. Branches 0, 16, 17 and
     * the default branch read their arguments from these positions.
     */
    public /* synthetic */ LayerNodeComposeLambda(Object obj, Object obj2, Object obj3, Object obj4, int changed, int classId) {
        this.classId = classId;
        this.third = obj;
        this.first = obj2;
        this.second = obj3;
        this.fourth = obj4;
        this.changed = changed;
    }

    /**
     * Puts obj in first, function0 in third, obj2 in second and obj3 in fourth. This matches
     * branches such as 3, 5, 6, 7, 8, 10 and 13, which take the state from first.
     */
    public /* synthetic */ LayerNodeComposeLambda(Object obj, Function0 function0, Object obj2, Object obj3, int changed, int classId) {
        this.classId = classId;
        this.first = obj;
        this.third = function0;
        this.second = obj2;
        this.fourth = obj3;
        this.changed = changed;
    }

    /**
     * Fixes classId to 9 and puts the RecoveryKeyViewState in fourth, which is where branch 9
     * looks for it.
     */
    public /* synthetic */ LayerNodeComposeLambda(RecoveryKeyViewState state, Function1 function1, Function1 function12, Function0 function0, int changed) {
        this.classId = 9;
        this.fourth = state;
        this.first = function1;
        this.second = function12;
        this.third = function0;
        this.changed = changed;
    }

    /**
     * Fixes classId to 19. Branch 19 later passes these slots to EditLinkDialog in a different
     * order than they are stored here.
     */
    public /* synthetic */ LayerNodeComposeLambda(String str, Function0 function0, Function1 function1, Function0 function02, int changed) {
        this.classId = 19;
        this.second = str;
        this.third = function0;
        this.first = function1;
        this.fourth = function02;
        this.changed = changed;
    }

    /**
     * Fixes classId to 11. The int stored in changed is the third parameter, which branch 11
     * forwards unchanged to RemoveRoomsActionView.
     */
    public /* synthetic */ LayerNodeComposeLambda(String message, AsyncAction asyncAction, int changed, Function0 function0, Function0 function02, int i2) {
        this.classId = 11;
        this.first = message;
        this.second = asyncAction;
        this.changed = changed;
        this.third = function0;
        this.fourth = function02;
    }

    /**
     * Fixes classId to 15 and fills changed from the last parameter. Branch 15 passes it as the
     * trailing argument of GradientFloatingActionButton.
     */
    public /* synthetic */ LayerNodeComposeLambda(Function0 function0, Modifier modifier, Shape shape, ComposableLambdaImpl content, int i, int changed) {
        this.classId = 15;
        this.third = function0;
        this.first = modifier;
        this.second = shape;
        this.fourth = content;
        this.changed = changed;
    }

    /**
     * Casts the composer and the captured slots for the branch chosen by classId, calls one
     * composable with them and returns Unit. A slot holding the wrong type, for example a Modifier
     * where a Function0 is expected, throws ClassCastException here rather than at construction.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        int changed = this.changed;
        // Values 0 to 19 have their own branches; any other classId falls into the default branch,
        // which calls the rich text editor preview.
        switch (this.classId) {
            case 0:
                Function0 function0 = (Function0) this.third;
                Function1 function1 = (Function1) this.first;
                Function1 function12 = (Function1) this.second;
                Function1 function13 = (Function1) this.fourth;
                // The following cast of flags works only as a type and null check: a null flags
                // value throws NullPointerException there, and the integer itself is not used.
                GapComposer gapComposer2 = (GapComposer) composer;
                ((Integer) flags).intValue();
                // The callee's flags are built from the captured bits with bit 0 forced on. For
                // example, changed = 6 becomes 6 | 1 = 7, and 7 is then passed through
                // updateChangedFlags.
                CharsKt.LayerNode(function0, function1, function12, function13, gapComposer2, EffectsKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                RoomAliasResolverState state = (RoomAliasResolverState) this.second;
                Function0 function02 = (Function0) this.third;
                Function1 function14 = (Function1) this.first;
                Modifier modifier = (Modifier) this.fourth;
                GapComposer gapComposer3 = (GapComposer) composer;
                ((Integer) flags).getClass();
                // Argument order follows the callee: state, the Function0 from third, the
                // Function1 from first, then the Modifier.
                RoomAliasResolverViewKt.RoomAliasResolverView(state, function02, function14, modifier, gapComposer3, EffectsKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 2:
                AsyncData data = (AsyncData) this.second;
                Function1 function15 = (Function1) this.first;
                Function0 function03 = (Function0) this.third;
                Function0 function04 = (Function0) this.fourth;
                GapComposer gapComposer4 = (GapComposer) composer;
                ((Integer) flags).intValue();
                // AsyncData from second is passed first, followed by the Function1 and the two
                // Function0 callbacks taken from third and fourth in that order.
                RoomAliasResolverViewKt.ResolvedRoomAliasView(data, function15, function03, function04, gapComposer4, EffectsKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 3:
                DefaultInvitePeopleState state2 = (DefaultInvitePeopleState) this.first;
                Function0 function05 = (Function0) this.third;
                Modifier modifier2 = (Modifier) this.second;
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.fourth;
                GapComposer gapComposer5 = (GapComposer) composer;
                ((Integer) flags).getClass();
                // The content lambda in fourth is passed straight to RoomInviteMembersView after
                // the state, callback and modifier.
                RoomInviteMembersViewKt.RoomInviteMembersView(state2, function05, modifier2, content, gapComposer5, EffectsKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 4:
                RoomDirectoryState state3 = (RoomDirectoryState) this.second;
                Function1 function16 = (Function1) this.first;
                Function0 function06 = (Function0) this.third;
                Modifier modifier3 = (Modifier) this.fourth;
                GapComposer gapComposer6 = (GapComposer) composer;
                ((Integer) flags).getClass();
                // Same slot pattern as branch 1, with the callee taking the Function1 before the
                // Function0.
                RoomDirectoryViewKt.RoomDirectoryView(state3, function16, function06, modifier3, gapComposer6, EffectsKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 5:
                SecureBackupDisableState state4 = (SecureBackupDisableState) this.first;
                Function0 function07 = (Function0) this.third;
                Function0 function08 = (Function0) this.second;
                Modifier modifier4 = (Modifier) this.fourth;
                GapComposer gapComposer7 = (GapComposer) composer;
                ((Integer) flags).getClass();
                // Branches 5 to 8, 10 and 13 share one pattern: state from first, then the
                // Function0 from third, then the one from second, then the Modifier from fourth.
                SecureBackupDisableViewKt.SecureBackupDisableView(state4, function07, function08, modifier4, gapComposer7, EffectsKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 6:
                SecureBackupEnterRecoveryKeyState state5 = (SecureBackupEnterRecoveryKeyState) this.first;
                Function0 function09 = (Function0) this.third;
                Function0 function010 = (Function0) this.second;
                Modifier modifier5 = (Modifier) this.fourth;
                GapComposer gapComposer8 = (GapComposer) composer;
                ((Integer) flags).getClass();
                SecureBackupEnterRecoveryKeyViewKt.SecureBackupEnterRecoveryKeyView(state5, function09, function010, modifier5, gapComposer8, EffectsKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 7:
                ResetIdentityRootState state6 = (ResetIdentityRootState) this.first;
                Function0 function011 = (Function0) this.third;
                Function0 function012 = (Function0) this.second;
                Modifier modifier6 = (Modifier) this.fourth;
                GapComposer gapComposer9 = (GapComposer) composer;
                ((Integer) flags).getClass();
                ResetIdentityRootViewKt.ResetIdentityRootView(state6, function011, function012, modifier6, gapComposer9, EffectsKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 8:
                SecureBackupSetupState state7 = (SecureBackupSetupState) this.first;
                Function0 function013 = (Function0) this.third;
                Function0 function014 = (Function0) this.second;
                Modifier modifier7 = (Modifier) this.fourth;
                GapComposer gapComposer10 = (GapComposer) composer;
                ((Integer) flags).getClass();
                // The setup view is reached through FlowExtKt but receives the same state,
                // callback, callback, modifier sequence as the neighbouring branches.
                FlowExtKt.SecureBackupSetupView(state7, function013, function014, modifier7, gapComposer10, EffectsKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 9:
                RecoveryKeyViewState state8 = (RecoveryKeyViewState) this.fourth;
                Function1 function17 = (Function1) this.first;
                Function1 function18 = (Function1) this.second;
                Function0 function015 = (Function0) this.third;
                GapComposer gapComposer11 = (GapComposer) composer;
                ((Integer) flags).getClass();
                // Branch 9 reads its state from fourth, the slot its dedicated constructor fills,
                // and passes two Function1 callbacks before the Function0.
                DimensionKt.RecoveryKeyFormContent(state8, function17, function18, function015, gapComposer11, EffectsKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 10:
                AddRoomToSpaceState state9 = (AddRoomToSpaceState) this.first;
                Function0 function016 = (Function0) this.third;
                Function0 function017 = (Function0) this.second;
                Modifier modifier8 = (Modifier) this.fourth;
                GapComposer gapComposer12 = (GapComposer) composer;
                ((Integer) flags).getClass();
                AddRoomToSpaceViewKt.AddRoomToSpaceView(state9, function016, function017, modifier8, gapComposer12, EffectsKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 11:
                String message = (String) this.first;
                AsyncAction action = (AsyncAction) this.second;
                Function0 function018 = (Function0) this.third;
                Function0 function019 = (Function0) this.fourth;
                GapComposer gapComposer13 = (GapComposer) composer;
                ((Integer) flags).getClass();
                // Flags here come from the constant 1 rather than from changed | 1. The stored
                // changed value travels separately as the third argument of RemoveRoomsActionView.
                int updateChangedFlags = EffectsKt.updateChangedFlags(1);
                SpaceViewKt.RemoveRoomsActionView(message, action, this.changed, function018, function019, gapComposer13, updateChangedFlags);
                return Unit.INSTANCE;
            case 12:
                ViewFolderState state10 = (ViewFolderState) this.second;
                Function1 function110 = (Function1) this.first;
                Function0 function020 = (Function0) this.third;
                Modifier modifier9 = (Modifier) this.fourth;
                GapComposer gapComposer14 = (GapComposer) composer;
                ((Integer) flags).getClass();
                ViewFolderViewKt.ViewFolderView(state10, function110, function020, modifier9, gapComposer14, EffectsKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 13:
                LinkedDevicesState state11 = (LinkedDevicesState) this.first;
                Function0 function021 = (Function0) this.third;
                Function0 function022 = (Function0) this.second;
                Modifier modifier10 = (Modifier) this.fourth;
                GapComposer gapComposer15 = (GapComposer) composer;
                ((Integer) flags).getClass();
                LinkedDevicesViewKt.LinkedDevicesView(state11, function021, function022, modifier10, gapComposer15, EffectsKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 14:
                AccountSelectState state12 = (AccountSelectState) this.second;
                Function1 function111 = (Function1) this.first;
                Function0 function023 = (Function0) this.third;
                Modifier modifier11 = (Modifier) this.fourth;
                GapComposer gapComposer16 = (GapComposer) composer;
                ((Integer) flags).getClass();
                BundleCompat.AccountSelectView(state12, function111, function023, modifier11, gapComposer16, EffectsKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 15:
                Function0 function024 = (Function0) this.third;
                Modifier modifier12 = (Modifier) this.first;
                Shape shape = (Shape) this.second;
                ComposableLambdaImpl content2 = (ComposableLambdaImpl) this.fourth;
                GapComposer gapComposer17 = (GapComposer) composer;
                ((Integer) flags).getClass();
                // Flags are derived from the fixed constant 3127, not from the captured bits.
                // this.changed is appended after the flags as a separate argument.
                BackButtonKt.GradientFloatingActionButton(function024, modifier12, shape, content2, gapComposer17, EffectsKt.updateChangedFlags(3127), this.changed);
                return Unit.INSTANCE;
            case 16:
                String userId = (String) this.third;
                ProfileDetails senderDetails = (ProfileDetails) this.first;
                SenderNameMode mode = (SenderNameMode) this.second;
                Modifier modifier13 = (Modifier) this.fourth;
                GapComposer gapComposer18 = (GapComposer) composer;
                ((Integer) flags).getClass();
                ResultKt.SenderName_00Chok4(userId, senderDetails, mode, modifier13, gapComposer18, EffectsKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 17:
                StartChatPresenter presenter = (StartChatPresenter) this.third;
                ParcelableSnapshotMutableIntState elementsCountState = (ParcelableSnapshotMutableIntState) this.first;
                State hasMoreToLoadState = (State) this.second;
                Timeline.PaginationDirection direction = (Timeline.PaginationDirection) this.fourth;
                GapComposer gapComposer19 = (GapComposer) composer;
                ((Integer) flags).getClass();
                // Unlike the other branches, this one calls an instance method on the captured
                // presenter and passes it the two state holders and the pagination direction.
                presenter.NoMoreItemsSnackBarDisplayer(elementsCountState, hasMoreToLoadState, direction, gapComposer19, EffectsKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 18:
                RoomSelectState state13 = (RoomSelectState) this.second;
                Function0 function025 = (Function0) this.third;
                Function1 function112 = (Function1) this.first;
                Modifier modifier14 = (Modifier) this.fourth;
                GapComposer gapComposer20 = (GapComposer) composer;
                ((Integer) flags).getClass();
                // Same slot layout as branch 1; the selection view gets the Function0 from third
                // before the Function1 from first.
                DateUtils.RoomSelectView(state13, function025, function112, modifier14, gapComposer20, EffectsKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 19:
                String str2 = (String) this.second;
                Function0 function026 = (Function0) this.third;
                Function1 function113 = (Function1) this.first;
                Function0 function027 = (Function0) this.fourth;
                GapComposer gapComposer21 = (GapComposer) composer;
                ((Integer) flags).getClass();
                // Argument order differs from the stored slots: flags and composer come first,
                // then the string, the Function0 from third, the Function0 from fourth and finally
                // the Function1 from first.
                TextComposerKt.EditLinkDialog(EffectsKt.updateChangedFlags(changed | 1), gapComposer21, str2, function026, function027, function113);
                return Unit.INSTANCE;
            default:
                RichTextEditorState state14 = (RichTextEditorState) this.third;
                String htmlSource = (String) this.first;
                Modifier modifier15 = (Modifier) this.second;
                RichTextEditorStyle style = (RichTextEditorStyle) this.fourth;
                GapComposer gapComposer22 = (GapComposer) composer;
                ((Integer) flags).getClass();
                // The default branch reads the editor state from third, the HTML source from
                // first, the Modifier from second and the style from fourth.
                ResultKt.PreviewEditor(state14, htmlSource, modifier15, style, gapComposer22, EffectsKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
