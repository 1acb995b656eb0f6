/*
 * Builds one of thirty navigation node types from a single factory class: the integer classId
 * picks the node, and delegateFactory carries the dependency providers that node needs. create
 * casts the delegate, or a field of it, to the holder type expected for that id, invokes each
 * provider in turn, and casts every result to a concrete dependency type. Most results are
 * null-checked with getClass() before they are passed, with the build context and plugin list, to
 * the node's constructor. Both fields are final and set only by the constructor, so an instance
 * builds the same kind of node on every create call, invoking its providers again each time.
 */
package io.element.android.features.share.impl;

import com.bumble.appyx.core.modality.BuildContext;
import com.bumble.appyx.core.node.Node;

import dev.zacsweers.metro.Provider;
import dev.zacsweers.metro.internal.InstanceFactory;

import io.element.android.appnav.di.SyncOrchestrator$MetroFactory;
import io.element.android.appnav.loggedin.SendQueues$MetroFactory;
import io.element.android.features.call.impl.DefaultElementCallEntryPoint;
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint;
import io.element.android.features.enterprise.impl.DefaultSessionEnterpriseService;
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView;
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom$MetroFactory;
import io.element.android.features.location.impl.show.ShowLocationNode$MetroFactory;
import io.element.android.features.logout.impl.DefaultLogoutUseCase$MetroFactory;
import io.element.android.features.logout.impl.LogoutPresenter;
import io.element.android.features.poll.impl.data.PollRepository;
import io.element.android.features.reportroom.impl.ReportRoomNode$MetroFactory;
import io.element.android.features.reportroom.impl.ReportRoomPresenter;
import io.element.android.features.rolesandpermissions.impl.DefaultRolesAndPermissionsEntryPoint;
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint;
import io.element.android.features.roomdetailsedit.impl.DefaultRoomDetailsEditEntryPoint;
import io.element.android.features.securebackup.impl.disable.SecureBackupDisableNode;
import io.element.android.features.securebackup.impl.enter.SecureBackupEnterRecoveryKeyNode;
import io.element.android.features.securebackup.impl.reset.ResetIdentityFlowNode;
import io.element.android.features.securebackup.impl.reset.password.ResetIdentityPasswordNode;
import io.element.android.features.securebackup.impl.root.SecureBackupRootNode;
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupNode;
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupPresenter$Factory$Impl;
import io.element.android.features.securityandprivacy.impl.DefaultSecurityAndPrivacyEntryPoint;
import io.element.android.features.securityandprivacy.impl.SecurityAndPrivacyFlowNode;
import io.element.android.features.securityandprivacy.impl.editroomaddress.EditRoomAddressNode;
import io.element.android.features.securityandprivacy.impl.editroomaddress.EditRoomAddressPresenter$Factory$Impl;
import io.element.android.features.securityandprivacy.impl.manageauthorizedspaces.ManageAuthorizedSpacesNode;
import io.element.android.features.securityandprivacy.impl.root.SecurityAndPrivacyNode;
import io.element.android.features.securityandprivacy.impl.root.SecurityAndPrivacyPresenter$Factory$Impl;
import io.element.android.features.signedout.impl.SignedOutNode;
import io.element.android.features.signedout.impl.SignedOutNode$MetroFactory;
import io.element.android.features.signedout.impl.SignedOutPresenter$Factory$Impl;
import io.element.android.features.space.impl.SpaceFlowNode;
import io.element.android.features.space.impl.addroom.AddRoomToSpaceNode;
import io.element.android.features.space.impl.addroom.AddRoomToSpacePresenter;
import io.element.android.features.space.impl.di.SpaceFlowGraph$Factory;
import io.element.android.features.space.impl.leave.LeaveSpaceNode;
import io.element.android.features.space.impl.leave.LeaveSpacePresenter;
import io.element.android.features.space.impl.leave.LeaveSpacePresenter$Factory$Impl;
import io.element.android.features.space.impl.root.SpaceNode;
import io.element.android.features.space.impl.root.SpacePresenter;
import io.element.android.features.space.impl.root.SpacePresenter$MetroFactory;
import io.element.android.features.space.impl.settings.SpaceSettingsFlowNode;
import io.element.android.features.space.impl.settings.SpaceSettingsNode;
import io.element.android.features.space.impl.settings.SpaceSettingsPresenter;
import io.element.android.features.startchat.impl.StartChatFlowNode;
import io.element.android.features.startchat.impl.StartChatFlowNode$MetroFactory;
import io.element.android.features.startchat.impl.joinbyaddress.JoinRoomByAddressNode;
import io.element.android.features.startchat.impl.joinbyaddress.JoinRoomByAddressPresenter$Factory$Impl;
import io.element.android.features.startchat.impl.root.StartChatNode;
import io.element.android.features.startchat.impl.root.StartChatPresenter;
import io.element.android.features.startchat.impl.root.StartChatPresenter$MetroFactory;
import io.element.android.features.userprofile.impl.UserProfileFlowNode;
import io.element.android.features.userprofile.impl.root.UserProfileNode;
import io.element.android.features.userprofile.impl.root.UserProfileNode$MetroFactory;
import io.element.android.features.userprofile.impl.root.UserProfilePresenter$Factory$Impl;
import io.element.android.features.verifysession.impl.incoming.IncomingVerificationNode;
import io.element.android.features.verifysession.impl.incoming.IncomingVerificationPresenter$Factory$Impl;
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint;
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationNode;
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationPresenter$Factory$Impl;
import io.element.android.features.viewfolder.impl.file.ViewFileNode;
import io.element.android.features.viewfolder.impl.file.ViewFilePresenter$Factory$Impl;
import io.element.android.features.viewfolder.impl.folder.ViewFolderNode;
import io.element.android.features.viewfolder.impl.folder.ViewFolderPresenter$Factory$Impl;
import io.element.android.features.wekelink.impl.approve.WekeLinkApproveNode;
import io.element.android.features.wekelink.impl.approve.WekeLinkApprovePresenter$Factory$Impl;
import io.element.android.features.wekelink.impl.devices.LinkedDevicesNode;
import io.element.android.libraries.accountselect.impl.AccountSelectNode;
import io.element.android.libraries.architecture.AssistedNodeFactory;
import io.element.android.libraries.core.coroutine.CoroutineDispatchers;
import io.element.android.libraries.deeplink.impl.usecase.DefaultInviteFriendsUseCase;
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher;
import io.element.android.libraries.matrix.api.core.UserId;
import io.element.android.libraries.matrix.impl.RustMatrixClient;
import io.element.android.libraries.matrix.impl.core.RustSendHandle;
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkBuilder;
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom;
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList;
import io.element.android.libraries.matrix.impl.spaces.RustSpaceService;
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint;
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser;
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint;
import io.element.android.libraries.slashcommands.impl.CommandExecutor$MetroFactory;
import io.element.android.libraries.slashcommands.impl.CommandParser;
import io.element.android.services.analytics.api.AnalyticsService;
import io.element.android.libraries.architecture.SyncHolder;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import io.element.android.libraries.architecture.QuintupleHolder;

import io.element.android.libraries.architecture.SocketQuad;

import io.element.android.libraries.architecture.SextupleHolder;

/**
 * Serves only as an enclosing scope for Impl and declares no members of its own.
 */
public interface ShareNode_AssistedFactory {
/**
 * One class covers every node kind: the node built depends only on classId, and the holder type
 * that delegateFactory must have depends on that same id, so the two constructor arguments have to
 * be chosen together.
 */
final class Impl implements AssistedNodeFactory {
  // Selects which node this shared factory class builds.
  public final int classId;

  /**
   * Its runtime type depends on classId. For example, 0 expects a ShareNode$MetroFactory, 12 a
   * SextupleHolder and 15 a SocketQuad. A mismatched pair is only detected when create runs, as a
   * ClassCastException.
   */
  public final Object delegateFactory;

  /**
   * Stores both values without checking them. A null delegateFactory is accepted here and fails
   * later in create: casting null succeeds, and the first field read or invoke on it then throws
   * NullPointerException in every branch.
   */
  public Impl(final int classId, final Object delegateFactory) {
    this.classId = classId;
    this.delegateFactory = delegateFactory;
  }

  /**
   * Each call returns a newly constructed node. An exception thrown by a cast or by a provider
   * propagates to the caller, and no node is returned. The plugins list is forwarded unchanged,
   * without a null check.
   */
  @Override
  public Node create(final BuildContext buildContext, final List plugins) {
    // Cases 0 through 28 each map to one node type. Any other value, including negatives, falls to
    // default and builds an AccountSelectNode. An unknown id therefore does not throw here, only
    // if its delegate is not a SyncHolder.
    switch (this.classId) {
      // Every branch opens with buildContext.getClass(), which throws NullPointerException for a
      // null context before any provider is invoked, so a missing context never triggers
      // dependency creation.
      case 0:
        buildContext.getClass();
        // The holder exposes its providers as public fields, which are read directly rather than
        // through a method.
        ShareNode$MetroFactory shareFactory = (ShareNode$MetroFactory) delegateFactory;
        SharePresenter$Factory$Impl sharePresenterFactory = (SharePresenter$Factory$Impl) shareFactory.presenterFactory.invoke();
        DefaultRoomSelectEntryPoint roomSelectEntryPoint = (DefaultRoomSelectEntryPoint) shareFactory.roomSelectEntryPoint.invoke();
        // These checks run only after both providers have been invoked, so a null presenter
        // factory is reported only after the room select provider has already run. The other
        // branches that take several dependencies follow the same order: invoke everything first,
        // then check.
        sharePresenterFactory.getClass(); roomSelectEntryPoint.getClass();
        return new ShareNode(buildContext, plugins, sharePresenterFactory, roomSelectEntryPoint);
      case 1:
        buildContext.getClass();
        SyncHolder disableHolder = (SyncHolder) delegateFactory;
        // Branches that take a single presenter from a holder (this one, 2, 5, 9, 13, 17, 28 and
        // default) do no getClass() check. A null returned by invoke therefore reaches the node
        // constructor unchanged.
        ReportRoomPresenter disablePresenter = (ReportRoomPresenter) ((DefaultLogoutUseCase$MetroFactory) disableHolder.value).invoke();
        return new SecureBackupDisableNode(buildContext, plugins, disablePresenter);
      case 2:
        buildContext.getClass();
        RustSendHandle rustSendHandle = (RustSendHandle) delegateFactory;
        // Here RustSendHandle only carries a factory. Its inner field must hold a
        // DefaultOAuthUrlParser.MetroFactory, and the result is cast to LeaveSpacePresenter.
        // Branch 9 and default reach the same factory type through a SyncHolder instead.
        LeaveSpacePresenter enterRecoveryKeyPresenter = (LeaveSpacePresenter) ((DefaultOAuthUrlParser.MetroFactory) rustSendHandle.inner).invoke();
        return new SecureBackupEnterRecoveryKeyNode(buildContext, plugins, enterRecoveryKeyPresenter);
      case 3:
        buildContext.getClass();
        PollRepository pollRepository = (PollRepository) delegateFactory;
        // PollRepository serves as a three-slot holder here. room must be a
        // DefaultLogoutUseCase$MetroFactory, while defaultTimelineProvider and timelineMode must
        // be plain Provider instances. Branch 14 reads the same three fields as InstanceFactory,
        // and branch 20 reads them as a StartChatPresenter$MetroFactory plus two Providers, so
        // what sits in each field depends on classId.
        QuintupleHolder resetIdentityFlowManager = (QuintupleHolder) ((DefaultLogoutUseCase$MetroFactory) pollRepository.room).invoke();
        CoroutineScope resetScope = (CoroutineScope) ((Provider) pollRepository.defaultTimelineProvider).invoke();
        DefaultSessionEnterpriseService enterpriseService = (DefaultSessionEnterpriseService) ((Provider) pollRepository.timelineMode).invoke();
        // Only the scope and the enterprise service are checked. The QuintupleHolder obtained from
        // room is passed on unchecked, like the single presenters of other branches.
        resetScope.getClass(); enterpriseService.getClass();
        return new ResetIdentityFlowNode(buildContext, plugins, resetIdentityFlowManager, resetScope, enterpriseService);
      case 4:
        buildContext.getClass();
        StartChatFlowNode$MetroFactory startChatFlowFactory = (StartChatFlowNode$MetroFactory) delegateFactory;
        // The createRoomEntryPoint field here must yield CoroutineDispatchers, the only dependency
        // ResetIdentityPasswordNode takes. Branch 18 casts the same field of the same holder type
        // to DefaultCreateRoomEntryPoint.
        CoroutineDispatchers coroutineDispatchers = (CoroutineDispatchers) startChatFlowFactory.createRoomEntryPoint.invoke();
        coroutineDispatchers.getClass();
        return new ResetIdentityPasswordNode(buildContext, plugins, coroutineDispatchers);
      case 5:
        buildContext.getClass();
        RustSendHandle rootSendHandle = (RustSendHandle) delegateFactory;
        // This uses the same RustSendHandle carrier as branch 2, but inner must hold a
        // CommandParser.MetroFactory, whose result is cast to LogoutPresenter. Branch 28 gets a
        // LogoutPresenter from a SendQueues$MetroFactory in the same field.
        LogoutPresenter rootPresenter = (LogoutPresenter) ((CommandParser.MetroFactory) rootSendHandle.inner).invoke();
        return new SecureBackupRootNode(buildContext, plugins, rootPresenter);
      case 6:
        buildContext.getClass();
        ShowLocationNode$MetroFactory showLocationFactory = (ShowLocationNode$MetroFactory) delegateFactory;
        SecureBackupSetupPresenter$Factory$Impl setupPresenterFactory = (SecureBackupSetupPresenter$Factory$Impl) showLocationFactory.presenterFactory.invoke();
        // The provider stored in the analyticsService field must return a SnackbarDispatcher. The
        // cast, not the field name, decides what that provider has to produce.
        SnackbarDispatcher snackbarDispatcher = (SnackbarDispatcher) showLocationFactory.analyticsService.invoke();
        setupPresenterFactory.getClass(); snackbarDispatcher.getClass();
        return new SecureBackupSetupNode(buildContext, plugins, setupPresenterFactory, snackbarDispatcher);
      case 7:
        buildContext.getClass();
        ReportRoomNode$MetroFactory reportRoomFactory = (ReportRoomNode$MetroFactory) delegateFactory;
        // ReportRoomNode$MetroFactory is used only for its presenterFactory field, which here must
        // return a JoinedRustRoom. Branches 24, 25 and 27 read the same field for the presenter
        // factories of other nodes.
        JoinedRustRoom securityRoom = (JoinedRustRoom) reportRoomFactory.presenterFactory.invoke();
        securityRoom.getClass();
        return new SecurityAndPrivacyFlowNode(buildContext, plugins, securityRoom);
      case 8:
        buildContext.getClass();
        SignedOutNode$MetroFactory editAddressFactory = (SignedOutNode$MetroFactory) delegateFactory;
        // SignedOutNode$MetroFactory acts as a one-provider holder shared by branches 8, 10, 11,
        // 19, 23 and 26. Each of them casts the presenterFactory result to its own presenter
        // factory type, so one holder class serves six nodes.
        EditRoomAddressPresenter$Factory$Impl editRoomAddressPresenterFactory = (EditRoomAddressPresenter$Factory$Impl) editAddressFactory.presenterFactory.invoke();
        editRoomAddressPresenterFactory.getClass();
        return new EditRoomAddressNode(buildContext, plugins, editRoomAddressPresenterFactory);
      case 9:
        buildContext.getClass();
        SyncHolder authorizedSpacesHolder = (SyncHolder) delegateFactory;
        // Same provider chain as the default branch: SyncHolder.value holds a
        // DefaultOAuthUrlParser.MetroFactory, whose result becomes a LeaveSpacePresenter.
        LeaveSpacePresenter authorizedSpacesPresenter = (LeaveSpacePresenter) ((DefaultOAuthUrlParser.MetroFactory) authorizedSpacesHolder.value).invoke();
        return new ManageAuthorizedSpacesNode(buildContext, plugins, authorizedSpacesPresenter);
      case 10:
        buildContext.getClass();
        SignedOutNode$MetroFactory securityAndPrivacyFactory = (SignedOutNode$MetroFactory) delegateFactory;
        SecurityAndPrivacyPresenter$Factory$Impl securityAndPrivacyPresenterFactory = (SecurityAndPrivacyPresenter$Factory$Impl) securityAndPrivacyFactory.presenterFactory.invoke();
        securityAndPrivacyPresenterFactory.getClass();
        return new SecurityAndPrivacyNode(buildContext, plugins, securityAndPrivacyPresenterFactory);
      case 11:
        buildContext.getClass();
        // Branches 11, 23, 24, 25, 26 and 27 cast the holder and read its field in one expression.
        // A wrong holder type and a wrong result type therefore both surface on that single line
        // as ClassCastException.
        SignedOutPresenter$Factory$Impl signedOutPresenterFactory = (SignedOutPresenter$Factory$Impl) ((SignedOutNode$MetroFactory) delegateFactory).presenterFactory.invoke();
        signedOutPresenterFactory.getClass();
        return new SignedOutNode(buildContext, plugins, signedOutPresenterFactory);
      case 12:
        buildContext.getClass();
        SextupleHolder spaceFlowProviders = (SextupleHolder) delegateFactory;
        // Each of the six SextupleHolder fields is read as a specific provider type, InstanceFactory or
        // Provider, and its result is cast to a specific dependency. Changing which field holds
        // which provider breaks these casts at run time.
        JoinedRustRoom spaceRoom = (JoinedRustRoom) ((InstanceFactory) spaceFlowProviders.first).invoke();
        // The slots are invoked in order from first to sixth. If one cast or invoke throws, the
        // later providers are not invoked and no node is built.
        RustSpaceService spaceService = (RustSpaceService) ((Provider) spaceFlowProviders.second).invoke();
        SpaceFlowGraph$Factory spaceFlowGraphFactory = (SpaceFlowGraph$Factory) ((InstanceFactory) spaceFlowProviders.third).invoke();
        DefaultCreateRoomEntryPoint createRoomEntryPoint = (DefaultCreateRoomEntryPoint) ((Provider) spaceFlowProviders.fourth).invoke();
        DefaultChangeRoomMemberRolesEntyPoint changeRoomMemberRolesEntryPoint = (DefaultChangeRoomMemberRolesEntyPoint) ((Provider) spaceFlowProviders.fifth).invoke();
        CoroutineScope spaceScope = (CoroutineScope) ((Provider) spaceFlowProviders.sixth).invoke();
        // All six results are null-checked together after every slot has been invoked, so a null
        // from first is only reported once the remaining five providers have run.
        spaceRoom.getClass(); spaceService.getClass(); spaceFlowGraphFactory.getClass(); createRoomEntryPoint.getClass(); changeRoomMemberRolesEntryPoint.getClass(); spaceScope.getClass();
        // The constructor takes the six dependencies in slot order, first through sixth.
        return new SpaceFlowNode(buildContext, plugins, spaceRoom, spaceService, spaceFlowGraphFactory, createRoomEntryPoint, changeRoomMemberRolesEntryPoint, spaceScope);
      case 13:
        buildContext.getClass();
        SyncHolder addRoomHolder = (SyncHolder) delegateFactory;
        // The SyncHolder here must hold a CommandExecutor$MetroFactory rather than the
        // DefaultOAuthUrlParser.MetroFactory used by branch 9 and default, even though the holder
        // class is the same.
        AddRoomToSpacePresenter addRoomToSpacePresenter = (AddRoomToSpacePresenter) ((CommandExecutor$MetroFactory) addRoomHolder.value).invoke();
        return new AddRoomToSpaceNode(buildContext, plugins, addRoomToSpacePresenter);
      case 14:
        buildContext.getClass();
        PollRepository leaveSpaceRepository = (PollRepository) delegateFactory;
        // Every PollRepository field is read as InstanceFactory here, unlike branches 3 and 20.
        // The three results fill the client, room and presenter factory arguments in that order.
        RustMatrixClient leaveSpaceClient = (RustMatrixClient) ((InstanceFactory) leaveSpaceRepository.room).invoke();
        JoinedRustRoom leaveSpaceRoom = (JoinedRustRoom) ((InstanceFactory) leaveSpaceRepository.defaultTimelineProvider).invoke();
        LeaveSpacePresenter$Factory$Impl leaveSpacePresenterFactory = (LeaveSpacePresenter$Factory$Impl) ((InstanceFactory) leaveSpaceRepository.timelineMode).invoke();
        leaveSpaceClient.getClass(); leaveSpaceRoom.getClass(); leaveSpacePresenterFactory.getClass();
        return new LeaveSpaceNode(buildContext, plugins, leaveSpaceClient, leaveSpaceRoom, leaveSpacePresenterFactory);
      case 15:
        buildContext.getClass();
        SocketQuad spaceProviders = (SocketQuad) delegateFactory;
        // first is cast to SpacePresenter$MetroFactory and invoked directly, and its presenter is
        // not among the values null-checked below. second and third are read as InstanceFactory,
        // fourth as a plain Provider.
        SpacePresenter spacePresenter = (SpacePresenter) ((SpacePresenter$MetroFactory) spaceProviders.first).invoke();
        RustMatrixClient spaceClient = (RustMatrixClient) ((InstanceFactory) spaceProviders.second).invoke();
        RustSpaceRoomList spaceRoomList = (RustSpaceRoomList) ((InstanceFactory) spaceProviders.third).invoke();
        DefaultAcceptDeclineInviteView acceptDeclineInviteView = (DefaultAcceptDeclineInviteView) ((Provider) spaceProviders.fourth).invoke();
        spaceClient.getClass(); spaceRoomList.getClass(); acceptDeclineInviteView.getClass();
        return new SpaceNode(buildContext, plugins, spacePresenter, spaceClient, spaceRoomList, acceptDeclineInviteView);
      case 16:
        buildContext.getClass();
        UserProfileNode$MetroFactory spaceSettingsFlowFactory = (UserProfileNode$MetroFactory) delegateFactory;
        // The three fields are invoked in the node's constructor order (analyticsService,
        // permalinkBuilder, then presenterFactory), and each result is cast to an entry point.
        // Branch 22 reads the same three fields of the same holder as an AnalyticsService, a
        // DefaultPermalinkBuilder and a presenter factory.
        DefaultSecurityAndPrivacyEntryPoint securityAndPrivacyEntryPoint = (DefaultSecurityAndPrivacyEntryPoint) spaceSettingsFlowFactory.analyticsService.invoke();
        DefaultRolesAndPermissionsEntryPoint rolesAndPermissionsEntryPoint = (DefaultRolesAndPermissionsEntryPoint) spaceSettingsFlowFactory.permalinkBuilder.invoke();
        DefaultRoomDetailsEditEntryPoint roomDetailsEditEntryPoint = (DefaultRoomDetailsEditEntryPoint) spaceSettingsFlowFactory.presenterFactory.invoke();
        securityAndPrivacyEntryPoint.getClass(); rolesAndPermissionsEntryPoint.getClass(); roomDetailsEditEntryPoint.getClass();
        return new SpaceSettingsFlowNode(buildContext, plugins, securityAndPrivacyEntryPoint, rolesAndPermissionsEntryPoint, roomDetailsEditEntryPoint);
      case 17:
        buildContext.getClass();
        RustSendHandle spaceSettingsSendHandle = (RustSendHandle) delegateFactory;
        // Same RustSendHandle carrier again, with a DefaultKnockRoom$MetroFactory in inner that
        // yields the SpaceSettingsPresenter.
        SpaceSettingsPresenter spaceSettingsPresenter = (SpaceSettingsPresenter) ((DefaultKnockRoom$MetroFactory) spaceSettingsSendHandle.inner).invoke();
        return new SpaceSettingsNode(buildContext, plugins, spaceSettingsPresenter);
      case 18:
        buildContext.getClass();
        // Reads the createRoomEntryPoint field that branch 4 casts to CoroutineDispatchers. Here
        // the provider must return a DefaultCreateRoomEntryPoint.
        DefaultCreateRoomEntryPoint startChatCreateRoomEntryPoint = (DefaultCreateRoomEntryPoint) ((StartChatFlowNode$MetroFactory) delegateFactory).createRoomEntryPoint.invoke();
        startChatCreateRoomEntryPoint.getClass();
        return new StartChatFlowNode(buildContext, plugins, startChatCreateRoomEntryPoint);
      case 19:
        buildContext.getClass();
        SignedOutNode$MetroFactory joinByAddressFactory = (SignedOutNode$MetroFactory) delegateFactory;
        JoinRoomByAddressPresenter$Factory$Impl joinRoomByAddressPresenterFactory = (JoinRoomByAddressPresenter$Factory$Impl) joinByAddressFactory.presenterFactory.invoke();
        joinRoomByAddressPresenterFactory.getClass();
        return new JoinRoomByAddressNode(buildContext, plugins, joinRoomByAddressPresenterFactory);
      case 20:
        buildContext.getClass();
        PollRepository startChatRepository = (PollRepository) delegateFactory;
        // room must hold a StartChatPresenter$MetroFactory. As with the first slot of branch 3,
        // its presenter is not null-checked, while the analytics service and the invite use case
        // are.
        StartChatPresenter startChatPresenter = (StartChatPresenter) ((StartChatPresenter$MetroFactory) startChatRepository.room).invoke();
        AnalyticsService startChatAnalyticsService = (AnalyticsService) ((Provider) startChatRepository.defaultTimelineProvider).invoke();
        DefaultInviteFriendsUseCase inviteFriendsUseCase = (DefaultInviteFriendsUseCase) ((Provider) startChatRepository.timelineMode).invoke();
        startChatAnalyticsService.getClass(); inviteFriendsUseCase.getClass();
        return new StartChatNode(buildContext, plugins, startChatPresenter, startChatAnalyticsService, inviteFriendsUseCase);
      case 21:
        buildContext.getClass();
        SyncOrchestrator$MetroFactory syncOrchestratorFactory = (SyncOrchestrator$MetroFactory) delegateFactory;
        DefaultElementCallEntryPoint elementCallEntryPoint = (DefaultElementCallEntryPoint) syncOrchestratorFactory.appForegroundStateService.invoke();
        // networkMonitor must return a UserId, and its value string is unwrapped before the null
        // checks. A null UserId throws NullPointerException right here, before the dispatchers and
        // analyticsService providers run. A UserId whose value is null is caught later by
        // userId.getClass().
        String userId = ((UserId) syncOrchestratorFactory.networkMonitor.invoke()).value;
        DefaultMediaViewerEntryPoint mediaViewerEntryPoint = (DefaultMediaViewerEntryPoint) syncOrchestratorFactory.dispatchers.invoke();
        DefaultOutgoingVerificationEntryPoint outgoingVerificationEntryPoint = (DefaultOutgoingVerificationEntryPoint) syncOrchestratorFactory.analyticsService.invoke();
        elementCallEntryPoint.getClass(); userId.getClass(); mediaViewerEntryPoint.getClass(); outgoingVerificationEntryPoint.getClass();
        return new UserProfileFlowNode(buildContext, plugins, elementCallEntryPoint, userId, mediaViewerEntryPoint, outgoingVerificationEntryPoint);
      case 22:
        buildContext.getClass();
        UserProfileNode$MetroFactory userProfileFactory = (UserProfileNode$MetroFactory) delegateFactory;
        AnalyticsService userProfileAnalyticsService = (AnalyticsService) userProfileFactory.analyticsService.invoke();
        DefaultPermalinkBuilder permalinkBuilder = (DefaultPermalinkBuilder) userProfileFactory.permalinkBuilder.invoke();
        // Here the three fields return objects matching their names, and the node takes them in
        // the same order they are invoked.
        UserProfilePresenter$Factory$Impl userProfilePresenterFactory = (UserProfilePresenter$Factory$Impl) userProfileFactory.presenterFactory.invoke();
        userProfileAnalyticsService.getClass(); permalinkBuilder.getClass(); userProfilePresenterFactory.getClass();
        return new UserProfileNode(buildContext, plugins, userProfileAnalyticsService, permalinkBuilder, userProfilePresenterFactory);
      case 23:
        buildContext.getClass();
        IncomingVerificationPresenter$Factory$Impl incomingVerificationPresenterFactory = (IncomingVerificationPresenter$Factory$Impl) ((SignedOutNode$MetroFactory) delegateFactory).presenterFactory.invoke();
        incomingVerificationPresenterFactory.getClass();
        return new IncomingVerificationNode(buildContext, plugins, incomingVerificationPresenterFactory);
      case 24:
        buildContext.getClass();
        // Reads presenterFactory of a ReportRoomNode$MetroFactory, the holder shared with branches
        // 7, 25 and 27. Here it must return an OutgoingVerificationPresenter factory.
        OutgoingVerificationPresenter$Factory$Impl outgoingVerificationPresenterFactory = (OutgoingVerificationPresenter$Factory$Impl) ((ReportRoomNode$MetroFactory) delegateFactory).presenterFactory.invoke();
        outgoingVerificationPresenterFactory.getClass();
        return new OutgoingVerificationNode(buildContext, plugins, outgoingVerificationPresenterFactory);
      case 25:
        buildContext.getClass();
        ViewFilePresenter$Factory$Impl viewFilePresenterFactory = (ViewFilePresenter$Factory$Impl) ((ReportRoomNode$MetroFactory) delegateFactory).presenterFactory.invoke();
        viewFilePresenterFactory.getClass();
        return new ViewFileNode(buildContext, plugins, viewFilePresenterFactory);
      case 26:
        buildContext.getClass();
        // Same holder and field as branch 8; only the cast applied to the result differs.
        ViewFolderPresenter$Factory$Impl viewFolderPresenterFactory = (ViewFolderPresenter$Factory$Impl) ((SignedOutNode$MetroFactory) delegateFactory).presenterFactory.invoke();
        viewFolderPresenterFactory.getClass();
        return new ViewFolderNode(buildContext, plugins, viewFolderPresenterFactory);
      case 27:
        buildContext.getClass();
        WekeLinkApprovePresenter$Factory$Impl wekeLinkApprovePresenterFactory = (WekeLinkApprovePresenter$Factory$Impl) ((ReportRoomNode$MetroFactory) delegateFactory).presenterFactory.invoke();
        wekeLinkApprovePresenterFactory.getClass();
        return new WekeLinkApproveNode(buildContext, plugins, wekeLinkApprovePresenterFactory);
      case 28:
        buildContext.getClass();
        RustSendHandle linkedDevicesSendHandle = (RustSendHandle) delegateFactory;
        // The holder and result types match branch 5, except that inner must hold a
        // SendQueues$MetroFactory rather than a CommandParser.MetroFactory.
        LogoutPresenter linkedDevicesPresenter = (LogoutPresenter) ((SendQueues$MetroFactory) linkedDevicesSendHandle.inner).invoke();
        return new LinkedDevicesNode(buildContext, plugins, linkedDevicesPresenter);
      default:
        // Reached for 29 and for every id outside 0 to 28. The delegate must be a
        // SyncHolder whose value field holds a DefaultOAuthUrlParser.MetroFactory.
        buildContext.getClass();
        SyncHolder accountSelectHolder = (SyncHolder) delegateFactory;
        // This is the third node, after branches 2 and 9, built from a LeaveSpacePresenter
        // produced by a DefaultOAuthUrlParser.MetroFactory. A SyncHolder carrying branch 13's
        // CommandExecutor$MetroFactory would pass the holder cast above and fail at this cast
        // instead.
        LeaveSpacePresenter accountSelectPresenter = (LeaveSpacePresenter) ((DefaultOAuthUrlParser.MetroFactory) accountSelectHolder.value).invoke();
        return new AccountSelectNode(buildContext, plugins, accountSelectPresenter);
    }
  }
}
}
