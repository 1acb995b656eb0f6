/*
 * Builds one navigation node per call to create, picking the node kind by an integer id fixed at
 * construction. Impl keeps that id and an untyped delegate. create casts the delegate to whatever
 * holder or factory type the chosen branch expects, invokes the providers inside it, casts each
 * result to a constructor parameter type, and passes buildContext and plugins through unchanged. A
 * caller must pair each id with a delegate of the matching shape. A mismatch is not noticed when
 * Impl is built, only when create runs, where it surfaces as a ClassCastException or
 * NullPointerException.
 */
package io.element.android.features.logout.impl;

import android.content.Context;

import io.element.android.features.messages.impl.MessagesNodeProviders;
import io.element.android.libraries.architecture.IdObject;

import com.bumble.appyx.core.modality.BuildContext;
import com.bumble.appyx.core.node.Node;
import io.element.android.libraries.architecture.QueueHolder;

import io.element.android.libraries.architecture.PoolHolder;
import dev.zacsweers.metro.Provider;
import dev.zacsweers.metro.internal.InstanceFactory;

import io.element.android.appnav.di.MatrixSessionCache$MetroFactory;
import io.element.android.appnav.root.RootNavStateFlowFactory$MetroFactory;
import io.element.android.appnav.root.RootPresenter;
import io.element.android.appnav.root.RootPresenter$MetroFactory;
import io.element.android.features.call.impl.DefaultElementCallEntryPoint;
import io.element.android.features.createroom.impl.addpeople.AddPeopleNode$MetroFactory;
import io.element.android.features.enterprise.impl.DefaultEnterpriseService;
import io.element.android.features.forward.impl.DefaultForwardEntryPoint;
import io.element.android.features.invite.impl.DefaultAcceptInvite$MetroFactory;
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom$MetroFactory;
import io.element.android.features.knockrequests.impl.list.DefaultKnockRequestsListEntryPoint;
import io.element.android.features.location.impl.DefaultLocationService;
import io.element.android.features.location.impl.show.ShowLocationNode$MetroFactory;
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager;
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager;
import io.element.android.features.lockscreen.impl.settings.LockScreenSettingsNode;
import io.element.android.features.lockscreen.impl.setup.LockScreenSetupFlowNode;
import io.element.android.features.lockscreen.impl.setup.biometric.SetupBiometricNode;
import io.element.android.features.lockscreen.impl.setup.pin.SetupPinNode;
import io.element.android.features.lockscreen.impl.unlock.PinUnlockNode;
import io.element.android.features.login.impl.LoginFlowNode;
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource;
import io.element.android.features.login.impl.classic.DefaultElementClassicConnection;
import io.element.android.features.login.impl.qrcode.QrCodeLoginFlowNode;
import io.element.android.features.login.impl.screens.changeaccountprovider.ChangeAccountProviderNode;
import io.element.android.features.login.impl.screens.chooseaccountprovider.ChooseAccountProviderNode;
import io.element.android.features.login.impl.screens.classic.ClassicFlowNode;
import io.element.android.features.login.impl.screens.classic.loginwithclassic.LoginWithClassicNode;
import io.element.android.features.login.impl.screens.classic.loginwithclassic.LoginWithClassicPresenter$Factory$Impl;
import io.element.android.features.login.impl.screens.classic.missingkeybackup.MissingKeyBackupNode;
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderNode;
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderPresenter$Factory$Impl;
import io.element.android.features.login.impl.screens.createaccount.CreateAccountNode;
import io.element.android.features.login.impl.screens.createaccount.CreateAccountPresenter$Factory$Impl;
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordNode;
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordPresenter$Factory$Impl;
import io.element.android.features.login.impl.screens.onboarding.OnBoardingNode;
import io.element.android.features.login.impl.screens.onboarding.OnBoardingPresenter$Factory$Impl;
import io.element.android.features.login.impl.screens.qrcode.error.QrCodeErrorNode;
import io.element.android.features.login.impl.screens.qrcode.intro.QrCodeIntroNode;
import io.element.android.features.login.impl.screens.qrcode.scan.QrCodeScanNode;
import io.element.android.features.login.impl.screens.searchaccountprovider.SearchAccountProviderNode;
import io.element.android.features.login.impl.screens.wekeauth.WekeAuthNode;
import io.element.android.features.messages.impl.MessagesFlowNode;
import io.element.android.features.messages.impl.MessagesFlowNode$MetroFactory;
import io.element.android.features.messages.impl.MessagesNode;
import io.element.android.features.messages.impl.MessagesPresenter$Factory$Impl;
import io.element.android.features.messages.impl.actionlist.DefaultActionListPresenter$Factory$Impl;
import io.element.android.features.messages.impl.attachments.preview.AttachmentsPreviewNode;
import io.element.android.features.messages.impl.attachments.preview.AttachmentsPreviewPresenter$Factory$Impl;
import io.element.android.features.messages.impl.messagecomposer.MessageComposerPresenter$Factory$Impl;
import io.element.android.features.messages.impl.pinned.DefaultPinnedEventsTimelineProvider;
import io.element.android.features.messages.impl.pinned.list.PinnedMessagesListNode;
import io.element.android.features.messages.impl.pinned.list.PinnedMessagesListPresenter$Factory$Impl;
import io.element.android.features.messages.impl.report.ReportMessageNode;
import io.element.android.features.messages.impl.report.ReportMessagePresenter$Factory$Impl;
import io.element.android.features.messages.impl.threads.ThreadedMessagesNode;
import io.element.android.features.messages.impl.threads.ThreadedMessagesNode$MetroFactory;
import io.element.android.features.messages.impl.threads.list.ThreadsListNode;
import io.element.android.features.messages.impl.timeline.TimelineController;
import io.element.android.features.messages.impl.timeline.TimelinePresenter$Factory$Impl;
import io.element.android.features.messages.impl.timeline.di.TimelineItemPresenterFactories;
import io.element.android.features.migration.impl.DefaultMigrationStore$MetroFactory;
import io.element.android.features.migration.impl.MigrationPresenter$MetroFactory;
import io.element.android.features.poll.impl.create.CreatePollPresenter;
import io.element.android.features.poll.impl.create.DefaultCreatePollEntryPoint;
import io.element.android.features.preferences.impl.DefaultPreferencesEntryPoint;
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsPresenter;
import io.element.android.features.reportroom.impl.ReportRoomNode$MetroFactory;
import io.element.android.features.reportroom.impl.ReportRoomPresenter;
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer;
import io.element.android.features.signedout.impl.SignedOutNode$MetroFactory;
import io.element.android.features.space.impl.leave.LeaveSpacePresenter;
import io.element.android.features.startchat.impl.StartChatFlowNode$MetroFactory;
import io.element.android.features.userprofile.impl.root.UserProfilePresenter$MetroFactory;
import io.element.android.libraries.architecture.AssistedNodeFactory;
import io.element.android.libraries.audio.impl.DefaultAudioFocus$MetroFactory;
import io.element.android.libraries.core.coroutine.CoroutineDispatchers;
import io.element.android.libraries.core.meta.BuildMeta;
import io.element.android.libraries.dateformatter.impl.DateFormatterFull$MetroFactory;
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter;
import io.element.android.libraries.matrix.api.core.UserId;
import io.element.android.libraries.matrix.api.room.BaseRoom;
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser;
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom;
import io.element.android.libraries.matrix.impl.roomlist.RustRoomListService;
import io.element.android.libraries.matrix.ui.messages.RoomMemberProfilesCache;
import io.element.android.libraries.matrix.ui.messages.RoomNamesCache;
import io.element.android.libraries.mediaplayer.api.MediaPlayer;
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint;
import io.element.android.libraries.network.RetrofitFactory$MetroFactory;
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow;
import io.element.android.libraries.push.impl.test.DefaultTestPush$MetroFactory;
import io.element.android.libraries.slashcommands.impl.CommandParser;
import io.element.android.libraries.textcomposer.mentions.MentionSpanTheme;
import io.element.android.libraries.textcomposer.mentions.MentionSpanUpdater;
import io.element.android.services.analytics.api.AnalyticsService;
import io.element.android.services.analytics.impl.DefaultAnalyticsService$MetroFactory;
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService;
import io.element.android.wysiwyg.utils.AndroidResourcesHelper;
import io.element.android.x.di.AppGraph;
import io.element.android.libraries.architecture.ContextPair;
import io.element.android.libraries.architecture.StatelessHelper;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import io.element.android.libraries.architecture.QuintupleHolder;

import io.element.android.libraries.architecture.SocketQuad;

/**
 * The interface declares no members of its own; it only namespaces the nested Impl that does the
 * work.
 */
public interface LogoutNode_AssistedFactory {
/**
 * One Impl class serves every node kind this file knows: ids 0 to 28 each have a branch, and every
 * other int falls to the default branch. Each distinct node therefore needs its own Impl instance,
 * with its own id and delegate.
 */
final class Impl implements AssistedNodeFactory {
    /**
     * Selects the branch in create. It is final and public, so the pairing with delegateFactory
     * cannot change after construction, though other code can read it.
     */
    public final int classId;
    /**
     * Typed Object because its runtime type varies by classId. For example, id 2 needs an
     * AddPeopleNode$MetroFactory, id 6 a QuintupleHolder, id 24 a MessagesNodeProviders, and ids
     * 0, 1, 4 and 5 a QueueHolder. Branches that read a holder's value field cast that value once
     * more to a concrete factory type.
     */
    public final Object delegateFactory;

    /**
     * Stores both arguments without checking them, so a null delegate or a wrong id is accepted
     * here. For example, new Impl(2, null) constructs fine; its later create call casts null to
     * AddPeopleNode$MetroFactory, which Java allows, and then throws NullPointerException when it
     * reads invitePeoplePresenterFactory.
     */
    public Impl(int classId, Object delegateFactory) {
        this.classId = classId;
        this.delegateFactory = delegateFactory;
    }

    /**
     * Providers are invoked afresh on every call. Whether two calls receive the same dependency
     * instances therefore depends on the providers, not on this method. Example: new Impl(3,
     * somePoolHolder).create(ctx, plugins) enters case 3, reads somePoolHolder.value, invokes it,
     * and returns a new SetupBiometricNode. The raw List of plugins is handed to the node
     * constructor as is.
     */
    @Override
    public final Node create(BuildContext buildContext, List plugins) {
        // Each case returns directly, so no branch falls through to the next. The ids used here
        // are their own numbering. They are separate from the ids inside
        // LogoutNode$$ExternalSyntheticLambda0, where 19 and 21 mean other things.
        switch (this.classId) {
            // The presenter is read through the delegate's value field, so the delegate must
            // be a QueueHolder whose value holds a MatrixSessionCache$MetroFactory.
            case 0:
                // The invoke result is cast to LogoutPresenter only at this call. If the provider
                // yields any other type, the ClassCastException comes from create, not from Impl's
                // constructor.
                return new LogoutNode(
                        buildContext,
                        plugins,
                        (LogoutPresenter) ((MatrixSessionCache$MetroFactory) ((QueueHolder) this.delegateFactory).value).invoke()
                );
            // Id 1 follows the same single-holder shape as id 0, but the value must be a
            // RootNavStateFlowFactory$MetroFactory.
            case 1:
                // Whatever that factory yields must be a RootPresenter, as the cast to the third
                // LockScreenSettingsNode argument requires.
                return new LockScreenSettingsNode(
                        buildContext,
                        plugins,
                        (RootPresenter) ((RootNavStateFlowFactory$MetroFactory) ((QueueHolder) this.delegateFactory).value).invoke()
                );
            case 2:
                // This branch, unlike ids 0 and 1, reads named provider fields straight off the
                // delegate rather than through a holder's value field.
                AddPeopleNode$MetroFactory addPeopleNodeFactory = (AddPeopleNode$MetroFactory) this.delegateFactory;
                // The invitePeoplePresenterFactory field must yield a DefaultPinCodeManager; its
                // result becomes the node's third argument.
                DefaultPinCodeManager defaultPinCodeManager = (DefaultPinCodeManager) addPeopleNodeFactory.invitePeoplePresenterFactory.invoke();
                // The invitePeopleRenderer field must yield a
                // DefaultBiometricAuthenticatorManager; its result becomes the fourth argument.
                DefaultBiometricAuthenticatorManager defaultBiometricAuthenticatorManager = (DefaultBiometricAuthenticatorManager) addPeopleNodeFactory.invitePeopleRenderer.invoke();
                // getClass here serves only to throw NullPointerException on a null result, so a
                // null manager stops the build before the node is constructed. Both providers have
                // already been invoked by then.
                defaultPinCodeManager.getClass();
                defaultBiometricAuthenticatorManager.getClass();
                // Both values have passed the null check, so the constructor never receives null
                // from this branch.
                return new LockScreenSetupFlowNode(
                        buildContext,
                        plugins,
                        defaultPinCodeManager,
                        defaultBiometricAuthenticatorManager
                );
            // The value comes from a PoolHolder's value field rather than a QueueHolder's, so here the
            // delegate must be a PoolHolder, not a QueueHolder.
            case 3:
                // The result of invoke must be a ReportRoomPresenter, which becomes the node's
                // only non-framework argument.
                return new SetupBiometricNode(
                        buildContext,
                        plugins,
                        (ReportRoomPresenter) ((DefaultLogoutUseCase$MetroFactory) ((PoolHolder) this.delegateFactory).value).invoke()
                );
            // Id 4 reads a QueueHolder value that must be a DefaultAnalyticsService$MetroFactory.
            case 4:
                // The value that factory yields must be a LogoutPresenter.
                return new SetupPinNode(
                        buildContext,
                        plugins,
                        (LogoutPresenter) ((DefaultAnalyticsService$MetroFactory) ((QueueHolder) this.delegateFactory).value).invoke()
                );
            // Id 5 reads a QueueHolder whose value must be a RootPresenter$MetroFactory.
            case 5:
                // The invoke result is cast to CreatePollPresenter for the PinUnlockNode
                // constructor.
                return new PinUnlockNode(
                        buildContext,
                        plugins,
                        (CreatePollPresenter) ((RootPresenter$MetroFactory) ((QueueHolder) this.delegateFactory).value).invoke()
                );
            // Reads five Provider fields of a QuintupleHolder in the order url, method, headers,
            // body, tags. That order must match the LoginFlowNode parameter order below.
            case 6:
                // The delegate is cast once, and the five fields are then read from that single
                // local.
                QuintupleHolder loginProviders = (QuintupleHolder) this.delegateFactory;
                // Each field is cast to Provider before it is invoked, so the QuintupleHolder
                // fields only need to hold Provider instances at runtime.
                AccountProviderDataSource accountProviderDataSource = (AccountProviderDataSource) ((Provider) loginProviders.first).invoke();
                DefaultOAuthActionFlow defaultOAuthActionFlow = (DefaultOAuthActionFlow) ((Provider) loginProviders.second).invoke();
                // The third provider must yield a CoroutineScope. The node receives whatever scope
                // that provider returns, so the scope's lifetime is governed by the provider, not
                // by this factory.
                CoroutineScope coroutineScope = (CoroutineScope) ((Provider) loginProviders.third).invoke();
                DefaultElementClassicConnection defaultElementClassicConnection = (DefaultElementClassicConnection) ((Provider) loginProviders.fourth).invoke();
                DefaultPreferencesEntryPoint defaultPreferencesEntryPoint = (DefaultPreferencesEntryPoint) ((Provider) loginProviders.fifth).invoke();
                // All five values are null-checked in read order, after all five providers have
                // run. Example: if only the third provider returns null, the checks for the first
                // two pass and the coroutineScope check throws NullPointerException, so no
                // LoginFlowNode is built.
                accountProviderDataSource.getClass();
                defaultOAuthActionFlow.getClass();
                coroutineScope.getClass();
                defaultElementClassicConnection.getClass();
                defaultPreferencesEntryPoint.getClass();
                // The arguments follow the same first-to-fifth order in which the providers were
                // read, so swapping two fields in the holder would shift a value into the wrong
                // parameter. Because parameter types differ, that shift would fail at a cast.
                return new LoginFlowNode(
                        buildContext,
                        plugins,
                        accountProviderDataSource,
                        defaultOAuthActionFlow,
                        coroutineScope,
                        defaultElementClassicConnection,
                        defaultPreferencesEntryPoint
                );
            case 7:
                // ShowLocationNode$MetroFactory exposes its two providers as public fields, so
                // they are invoked here directly, without casting them to Provider.
                ShowLocationNode$MetroFactory showLocationNodeFactory = (ShowLocationNode$MetroFactory) this.delegateFactory;
                // The presenterFactory provider must yield an AppGraph.Impl, which is passed to
                // QrCodeLoginFlowNode as its graph.
                AppGraph.Impl appGraphImpl = (AppGraph.Impl) showLocationNodeFactory.presenterFactory.invoke();
                // The analyticsService provider must yield CoroutineDispatchers for this node
                // kind.
                CoroutineDispatchers coroutineDispatchers = (CoroutineDispatchers) showLocationNodeFactory.analyticsService.invoke();
                // Both values are null-checked as in id 2, so a null graph or a null dispatchers
                // object throws before construction.
                appGraphImpl.getClass();
                coroutineDispatchers.getClass();
                return new QrCodeLoginFlowNode(
                        buildContext,
                        plugins,
                        appGraphImpl,
                        coroutineDispatchers
                );
            case 8:
                // Id 8 shares id 3's PoolHolder and DefaultLogoutUseCase$MetroFactory shape. Its
                // result, however, must be an AnalyticsSettingsPresenter.
                return new ChangeAccountProviderNode(
                        buildContext,
                        plugins,
                        (AnalyticsSettingsPresenter) ((DefaultLogoutUseCase$MetroFactory) ((PoolHolder) this.delegateFactory).value).invoke()
                );
            case 9:
                // Same factory type as id 8, but read through a QueueHolder, and the result must
                // be a LeaveSpacePresenter.
                return new ChooseAccountProviderNode(
                        buildContext,
                        plugins,
                        (LeaveSpacePresenter) ((DefaultLogoutUseCase$MetroFactory) ((QueueHolder) this.delegateFactory).value).invoke()
                );
            case 10:
                // Same PoolHolder shape as id 8, but the result must be a ContextPair.
                return new ClassicFlowNode(
                        buildContext,
                        plugins,
                        (ContextPair) ((DefaultLogoutUseCase$MetroFactory) ((PoolHolder) this.delegateFactory).value).invoke()
                );
            case 11:
                // SignedOutNode$MetroFactory's presenterFactory provider is read directly. Ids 11,
                // 13, 15, 16 and 27 all use this delegate type, each expecting a different
                // presenter factory from it.
                LoginWithClassicPresenter$Factory$Impl factory = (LoginWithClassicPresenter$Factory$Impl) ((SignedOutNode$MetroFactory) this.delegateFactory).presenterFactory.invoke();
                // The presenter factory is null-checked before LoginWithClassicNode receives it.
                factory.getClass();
                return new LoginWithClassicNode(
                        buildContext,
                        plugins,
                        factory
                );
            case 12:
                // Id 12 reads a PoolHolder whose value must be a
                // DefaultMigrationStore$MetroFactory yielding a LeaveSpacePresenter.
                return new MissingKeyBackupNode(
                        buildContext,
                        plugins,
                        (LeaveSpacePresenter) ((DefaultMigrationStore$MetroFactory) ((PoolHolder) this.delegateFactory).value).invoke()
                );
            case 13:
                // This branch follows the same SignedOutNode$MetroFactory pattern as id 11. The
                // result here must be a ConfirmAccountProviderPresenter$Factory$Impl.
                ConfirmAccountProviderPresenter$Factory$Impl factory2 = (ConfirmAccountProviderPresenter$Factory$Impl) ((SignedOutNode$MetroFactory) this.delegateFactory).presenterFactory.invoke();
                factory2.getClass();
                return new ConfirmAccountProviderNode(
                        buildContext,
                        plugins,
                        factory2
                );
            case 14:
                // Unlike its neighbours, id 14 reads presenterFactory from a
                // ReportRoomNode$MetroFactory, not from a SignedOutNode$MetroFactory.
                CreateAccountPresenter$Factory$Impl factory3 = (CreateAccountPresenter$Factory$Impl) ((ReportRoomNode$MetroFactory) this.delegateFactory).presenterFactory.invoke();
                factory3.getClass();
                return new CreateAccountNode(
                        buildContext,
                        plugins,
                        factory3
                );
            case 15:
                // The presenterFactory of this SignedOutNode$MetroFactory must yield a
                // LoginPasswordPresenter$Factory$Impl; it is null-checked on the next line.
                LoginPasswordPresenter$Factory$Impl factory4 = (LoginPasswordPresenter$Factory$Impl) ((SignedOutNode$MetroFactory) this.delegateFactory).presenterFactory.invoke();
                factory4.getClass();
                return new LoginPasswordNode(
                        buildContext,
                        plugins,
                        factory4
                );
            case 16:
                // Here the provider must yield an OnBoardingPresenter$Factory$Impl.
                OnBoardingPresenter$Factory$Impl factory5 = (OnBoardingPresenter$Factory$Impl) ((SignedOutNode$MetroFactory) this.delegateFactory).presenterFactory.invoke();
                factory5.getClass();
                return new OnBoardingNode(
                        buildContext,
                        plugins,
                        factory5
                );
            case 17:
                // The createRoomEntryPoint provider of a StartChatFlowNode$MetroFactory must yield
                // a BuildMeta for this node.
                BuildMeta buildMeta = (BuildMeta) ((StartChatFlowNode$MetroFactory) this.delegateFactory).createRoomEntryPoint.invoke();
                // A null BuildMeta throws NullPointerException here, before QrCodeErrorNode is
                // constructed.
                buildMeta.getClass();
                return new QrCodeErrorNode(
                        buildContext,
                        plugins,
                        buildMeta
                );
            case 18:
                // Id 18 reads a QueueHolder holding a DefaultLogoutUseCase$MetroFactory, the same
                // shape as id 9, but it casts the result to LogoutPresenter.
                return new QrCodeIntroNode(
                        buildContext,
                        plugins,
                        (LogoutPresenter) ((DefaultLogoutUseCase$MetroFactory) ((QueueHolder) this.delegateFactory).value).invoke()
                );
            case 19:
                // Ids 19 and 21 both expect a PoolHolder whose value is a
                // CommandParser.MetroFactory. Here the result must be a CreatePollPresenter, while
                // id 21 needs a RootPresenter.
                return new QrCodeScanNode(
                        buildContext,
                        plugins,
                        (CreatePollPresenter) ((CommandParser.MetroFactory) ((PoolHolder) this.delegateFactory).value).invoke()
                );
            case 20:
                // Id 20 reads a QueueHolder whose value must be a MigrationPresenter$MetroFactory
                // yielding a ReportRoomPresenter.
                return new SearchAccountProviderNode(
                        buildContext,
                        plugins,
                        (ReportRoomPresenter) ((MigrationPresenter$MetroFactory) ((QueueHolder) this.delegateFactory).value).invoke()
                );
            case 21:
                // WekeAuthNode receives the value cast to RootPresenter, so the
                // CommandParser.MetroFactory given for id 21 must yield that type.
                return new WekeAuthNode(
                        buildContext,
                        plugins,
                        (RootPresenter) ((CommandParser.MetroFactory) ((PoolHolder) this.delegateFactory).value).invoke()
                );
            // The delegate is a PoolHolder, and its value field must hold a
            // DefaultKnockRoom$MetroFactory.
            case 22:
                // AccountDeactivationNode's View is the composable that
                // LogoutNode$$ExternalSyntheticLambda0 restarts under its own id 19, which is
                // unrelated to factory id 22 here.
                return new AccountDeactivationNode(
                        buildContext,
                        plugins,
                        (AccountDeactivationPresenter) ((DefaultKnockRoom$MetroFactory) ((PoolHolder) this.delegateFactory).value).invoke()
                );
            case 23:
                // None of the values gathered in this branch goes through the getClass null check
                // used in ids 2, 6, 7 and 11. A null result reaches the MessagesFlowNode
                // constructor unless a later unwrap, such as UserId.value, dereferences it first.
                MessagesFlowNode$MetroFactory messagesFlowNodeFactory = (MessagesFlowNode$MetroFactory) this.delegateFactory;
                // The IdObject and StatelessHelper arguments are created anew on every call and never
                // come from the delegate, so no two nodes share them. The session id is unwrapped
                // to UserId.value before it is passed. The room field is cast to InstanceFactory
                // and the mention updater and the last argument to concrete MetroFactory types, so
                // those fields must hold exactly those types and not just any Provider.
                return new MessagesFlowNode(
                        buildContext,
                        plugins,
                        (RustRoomListService) ((Provider) messagesFlowNodeFactory.roomListService).invoke(),
                        ((UserId) ((Provider) messagesFlowNodeFactory.sessionId).invoke()).value,
                        new IdObject(18),
                        new StatelessHelper(),
                        (DefaultCreatePollEntryPoint) ((Provider) messagesFlowNodeFactory.createPollEntryPoint).invoke(),
                        (DefaultElementCallEntryPoint) ((Provider) messagesFlowNodeFactory.elementCallEntryPoint).invoke(),
                        (DefaultMediaViewerEntryPoint) ((Provider) messagesFlowNodeFactory.mediaViewerEntryPoint).invoke(),
                        (DefaultForwardEntryPoint) ((Provider) messagesFlowNodeFactory.forwardEntryPoint).invoke(),
                        (AnalyticsService) ((Provider) messagesFlowNodeFactory.analyticsService).invoke(),
                        (DefaultLocationService) ((Provider) messagesFlowNodeFactory.locationService).invoke(),
                        (BaseRoom) ((InstanceFactory) messagesFlowNodeFactory.room).invoke(),
                        (RoomMemberProfilesCache) ((Provider) messagesFlowNodeFactory.roomMemberProfilesCache).invoke(),
                        (RoomNamesCache) ((Provider) messagesFlowNodeFactory.roomNamesCache).invoke(),
                        (MentionSpanUpdater) ((DateFormatterFull$MetroFactory) messagesFlowNodeFactory.mentionSpanUpdater).invoke(),
                        (MentionSpanTheme) ((Provider) messagesFlowNodeFactory.mentionSpanTheme).invoke(),
                        (DefaultPinnedEventsTimelineProvider) ((Provider) messagesFlowNodeFactory.pinnedEventsTimelineProvider).invoke(),
                        (TimelineController) ((Provider) messagesFlowNodeFactory.timelineController).invoke(),
                        (DefaultKnockRequestsListEntryPoint) ((Provider) messagesFlowNodeFactory.knockRequestsListEntryPoint).invoke(),
                        (DefaultDateFormatter) ((Provider) messagesFlowNodeFactory.dateFormatter).invoke(),
                        (CoroutineDispatchers) ((Provider) messagesFlowNodeFactory.coroutineDispatchers).invoke(),
                        (AndroidResourcesHelper) ((DefaultAudioFocus$MetroFactory) messagesFlowNodeFactory.hasVulkanSupport).invoke()
                );
            // Builds a MessagesNode from thirteen fields of a MessagesNodeProviders delegate. Unlike the
            // other branches here, none of these values is checked for null.
            case 24:
                // Java evaluates constructor arguments left to right, so the thirteen providers
                // below run in the written order. If the ninth one throws, the first eight have
                // already produced their values.
                MessagesNodeProviders providers = (MessagesNodeProviders) this.delegateFactory;
                // The context and the room are read through InstanceFactory, and the PoolHolder argument
                // through a DefaultTestPush$MetroFactory. Every other field is cast to Provider.
                return new MessagesNode(
                        buildContext,
                        plugins,
                        (Context) ((InstanceFactory) providers.context).invoke(),
                        (CoroutineScope) ((Provider) providers.sessionCoroutineScope).invoke(),
                        (JoinedRustRoom) ((InstanceFactory) providers.room).invoke(),
                        (AnalyticsService) ((Provider) providers.analyticsService).invoke(),
                        (MessageComposerPresenter$Factory$Impl) ((Provider) providers.messageComposerPresenterFactory).invoke(),
                        (TimelinePresenter$Factory$Impl) ((Provider) providers.timelinePresenterFactory).invoke(),
                        (MessagesPresenter$Factory$Impl) ((Provider) providers.presenterFactory).invoke(),
                        (DefaultActionListPresenter$Factory$Impl) ((Provider) providers.actionListPresenterFactory).invoke(),
                        (TimelineItemPresenterFactories) ((Provider) providers.timelineItemPresenterFactories).invoke(),
                        (MediaPlayer) ((Provider) providers.mediaPlayer).invoke(),
                        (DefaultPermalinkParser) ((Provider) providers.permalinkParser).invoke(),
                        (PoolHolder) ((DefaultTestPush$MetroFactory) providers.pool).invoke(),
                        (DefaultRoomMemberModerationRenderer) ((Provider) providers.roomMemberModerationRenderer).invoke()
                );
            // The delegate must be a SocketQuad. Its first field must be an InstanceFactory
            // and its second field a RetrofitFactory$MetroFactory.
            case 25:
                // The third and fourth fields are plain Providers. The third must yield a UserId,
                // and its value is unwrapped, so a null UserId throws NullPointerException while
                // the arguments are being built.
                SocketQuad previewProviders = (SocketQuad) this.delegateFactory;
                return new AttachmentsPreviewNode(
                        buildContext,
                        plugins,
                        (AttachmentsPreviewPresenter$Factory$Impl) ((InstanceFactory) previewProviders.first).invoke(),
                        (ContextPair) ((RetrofitFactory$MetroFactory) previewProviders.second).invoke(),
                        ((UserId) ((Provider) previewProviders.third).invoke()).value,
                        (DefaultEnterpriseService) ((Provider) previewProviders.fourth).invoke()
                );
            case 26:
                // The four fields of UserProfilePresenter$MetroFactory are invoked without a cast
                // to Provider. In written order, their results fill PinnedMessagesListNode's four
                // parameters: client gives the presenter factory and wekeProfileClient the
                // permalink parser.
                UserProfilePresenter$MetroFactory userProfilePresenterFactory = (UserProfilePresenter$MetroFactory) this.delegateFactory;
                return new PinnedMessagesListNode(
                        buildContext,
                        plugins,
                        (PinnedMessagesListPresenter$Factory$Impl) userProfilePresenterFactory.client.invoke(),
                        (DefaultActionListPresenter$Factory$Impl) userProfilePresenterFactory.startDMAction.invoke(),
                        (TimelineItemPresenterFactories) userProfilePresenterFactory.sessionEnterpriseService.invoke(),
                        (DefaultPermalinkParser) userProfilePresenterFactory.wekeProfileClient.invoke()
                );
            case 27:
                // This is the last of the SignedOutNode$MetroFactory branches; its
                // presenterFactory must yield a ReportMessagePresenter$Factory$Impl.
                ReportMessagePresenter$Factory$Impl factory6 = (ReportMessagePresenter$Factory$Impl) ((SignedOutNode$MetroFactory) this.delegateFactory).presenterFactory.invoke();
                // A null presenter factory stops the build here with NullPointerException.
                factory6.getClass();
                return new ReportMessageNode(
                        buildContext,
                        plugins,
                        factory6
                );
            case 28:
                // Ten provider fields are invoked directly and cast to the ThreadedMessagesNode
                // parameters in order, with no null checks. The room field must yield a
                // JoinedRustRoom, not just any room.
                ThreadedMessagesNode$MetroFactory threadedMessagesNodeFactory = (ThreadedMessagesNode$MetroFactory) this.delegateFactory;
                return new ThreadedMessagesNode(
                        buildContext,
                        plugins,
                        (JoinedRustRoom) threadedMessagesNodeFactory.room.invoke(),
                        (AnalyticsService) threadedMessagesNodeFactory.analyticsService.invoke(),
                        (MessageComposerPresenter$Factory$Impl) threadedMessagesNodeFactory.messageComposerPresenterFactory.invoke(),
                        (TimelinePresenter$Factory$Impl) threadedMessagesNodeFactory.timelinePresenterFactory.invoke(),
                        (MessagesPresenter$Factory$Impl) threadedMessagesNodeFactory.presenterFactory.invoke(),
                        (DefaultActionListPresenter$Factory$Impl) threadedMessagesNodeFactory.actionListPresenterFactory.invoke(),
                        (TimelineItemPresenterFactories) threadedMessagesNodeFactory.timelineItemPresenterFactories.invoke(),
                        (DefaultPermalinkParser) threadedMessagesNodeFactory.permalinkParser.invoke(),
                        (DefaultAppNavigationStateService) threadedMessagesNodeFactory.appNavigationStateService.invoke(),
                        (DefaultRoomMemberModerationRenderer) threadedMessagesNodeFactory.roomMemberModerationRenderer.invoke()
                );
            // Reached for every id not listed above, so a wrong id builds a ThreadsListNode. That
            // only fails if the delegate is not a PoolHolder holding a DefaultAcceptInvite$MetroFactory.
            default:
                // The holder kinds split across branches: ids 3, 8, 10, 12, 19, 21, 22 and this
                // default read a PoolHolder, while ids 0, 1, 4, 5, 9, 18 and 20 read a
                // QueueHolder. Using the wrong holder for an id throws ClassCastException at the
                // cast.
                return new ThreadsListNode(
                        buildContext,
                        plugins,
                        (RootPresenter) ((DefaultAcceptInvite$MetroFactory) ((PoolHolder) this.delegateFactory).value).invoke()
                );
        }
    }
}
}
