/*
 * Builds many kinds of navigation node behind one assisted factory class: an Impl's classId picks
 * the node that create builds, and its delegate holds the providers and factories for that node.
 * create casts the delegate to the shape that id expects, invokes each provider it needs in order,
 * makes a few helpers directly, and passes them after the caller's BuildContext and plugins to the
 * node's constructor. Ids 0 through 28 each have a branch, and any other id falls to the last one.
 * The node comes back unbuilt, so the caller must call build on it, as ChildNodeCreationManager
 * does with what resolve returns.
 */
package io.element.android.appnav;

import io.element.android.libraries.architecture.IdObject;
import io.element.android.features.home.impl.HomeFlowNodeProviders;
import io.element.android.appnav.root.RootNavStateFlowFactory;
import io.element.android.libraries.architecture.TripleHolder;

import io.element.android.libraries.architecture.IdCause;
import com.bumble.appyx.core.modality.BuildContext;
import com.bumble.appyx.core.node.Node;
import io.element.android.libraries.architecture.IdCompanion;
import io.element.android.libraries.architecture.QueueHolder;

import io.element.android.libraries.architecture.PoolHolder;
import dev.zacsweers.metro.Provider;
import dev.zacsweers.metro.internal.InstanceFactory;

import io.element.android.appnav.di.MatrixSessionCache;
import io.element.android.appnav.di.SyncOrchestrator$MetroFactory;
import io.element.android.appnav.intent.IntentResolver;
import io.element.android.appnav.intent.IntentResolver$MetroFactory;
import io.element.android.appnav.loggedin.LoggedInNode;
import io.element.android.appnav.loggedin.LoggedInPresenter;
import io.element.android.appnav.loggedin.LoggedInPresenter$MetroFactory;
import io.element.android.appnav.loggedin.SendQueues;
import io.element.android.appnav.loggedin.SendQueues$MetroFactory;
import io.element.android.appnav.room.RoomFlowNode;
import io.element.android.appnav.room.joined.JoinedRoomFlowNode;
import io.element.android.appnav.room.joined.JoinedRoomLoadedFlowNode;
import io.element.android.appnav.root.RootNavStateFlowFactory$MetroFactory;
import io.element.android.appnav.root.RootPresenter;
import io.element.android.appnav.root.RootPresenter$MetroFactory;
import io.element.android.features.analytics.impl.AnalyticsOptInNode;
import io.element.android.features.analytics.impl.AnalyticsOptInPresenter;
import io.element.android.features.announcement.impl.DefaultAnnouncementService;
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint;
import io.element.android.features.createroom.impl.addpeople.AddPeopleNode;
import io.element.android.features.createroom.impl.addpeople.AddPeopleNode$MetroFactory;
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomNode;
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomPresenter$Factory$Impl;
import io.element.android.features.enterprise.impl.DefaultEnterpriseService;
import io.element.android.features.enterprise.impl.DefaultSessionEnterpriseService;
import io.element.android.features.forward.impl.DefaultForwardEntryPoint;
import io.element.android.features.forward.impl.ForwardMessagesNode;
import io.element.android.features.forward.impl.ForwardMessagesPresenter$Factory$Impl;
import io.element.android.features.ftue.impl.DefaultFtueEntryPoint;
import io.element.android.features.ftue.impl.FtueFlowNode;
import io.element.android.features.ftue.impl.notifications.NotificationsOptInNode;
import io.element.android.features.ftue.impl.notifications.NotificationsOptInPresenter$Factory$Impl;
import io.element.android.features.ftue.impl.sessionverification.FtueSessionVerificationFlowNode;
import io.element.android.features.ftue.impl.sessionverification.choosemode.ChooseSelfVerificationModeNode;
import io.element.android.features.ftue.impl.state.DefaultFtueService;
import io.element.android.features.home.impl.DefaultHomeEntryPoint;
import io.element.android.features.home.impl.HomeFlowNode;
import io.element.android.features.home.impl.HomePresenter;
import io.element.android.features.home.impl.HomePresenter$MetroFactory;
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView;
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockNode;
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockPresenter$Factory$Impl;
import io.element.android.features.invite.impl.declineandblock.DefaultDeclineAndBlockEntryPoint;
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter$Factory$Impl;
import io.element.android.features.invitepeople.impl.DefaultInvitePeopleRenderer;
import io.element.android.features.joinroom.impl.DefaultJoinRoomEntryPoint;
import io.element.android.features.joinroom.impl.JoinRoomFlowNode;
import io.element.android.features.joinroom.impl.di.DefaultForgetRoom;
import io.element.android.features.knockrequests.impl.list.KnockRequestsListNode;
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer;
import io.element.android.features.licenses.impl.list.DependencyLicensesListNode;
import io.element.android.features.linknewdevice.impl.DefaultLinkNewDeviceEntryPoint;
import io.element.android.features.linknewdevice.impl.LinkNewDesktopHandler;
import io.element.android.features.linknewdevice.impl.LinkNewDeviceFlowNode;
import io.element.android.features.linknewdevice.impl.LinkNewMobileHandler;
import io.element.android.features.linknewdevice.impl.screens.desktop.DesktopNoticeNode;
import io.element.android.features.linknewdevice.impl.screens.number.EnterNumberNode;
import io.element.android.features.linknewdevice.impl.screens.number.EnterNumberPresenter$Factory$Impl;
import io.element.android.features.linknewdevice.impl.screens.qrcode.ShowQrCodeNode;
import io.element.android.features.linknewdevice.impl.screens.qrcode.ShowQrCodePresenter$Factory$Impl;
import io.element.android.features.linknewdevice.impl.screens.root.LinkNewDeviceRootNode;
import io.element.android.features.linknewdevice.impl.screens.scan.ScanQrCodeNode;
import io.element.android.features.location.impl.live.DefaultActiveLiveLocationShareManager;
import io.element.android.features.location.impl.share.ShareLocationNode;
import io.element.android.features.location.impl.share.ShareLocationPresenter$Factory$Impl;
import io.element.android.features.location.impl.show.ShowLocationNode;
import io.element.android.features.location.impl.show.ShowLocationNode$MetroFactory;
import io.element.android.features.location.impl.show.ShowLocationPresenter$Factory$Impl;
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint;
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager;
import io.element.android.features.lockscreen.impl.settings.LockScreenSettingsFlowNode;
import io.element.android.features.login.impl.DefaultLoginEntryPoint;
import io.element.android.features.login.impl.accesscontrol.DefaultAccountProviderAccessControl;
import io.element.android.features.logout.impl.DefaultLogoutUseCase$MetroFactory;
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView;
import io.element.android.features.messages.impl.DefaultMessagesEntryPoint;
import io.element.android.features.migration.impl.DefaultMigrationStore$MetroFactory;
import io.element.android.features.networkmonitor.api.NetworkMonitor;
import io.element.android.features.poll.impl.data.PollRepository$MetroFactory;
import io.element.android.features.preferences.impl.DefaultPreferencesEntryPoint;
import io.element.android.features.rageshake.impl.bugreport.DefaultBugReportEntryPoint;
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint;
import io.element.android.features.reportroom.impl.ReportRoomNode$MetroFactory;
import io.element.android.features.reportroom.impl.ReportRoomPresenter;
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint;
import io.element.android.features.roomdetails.impl.DefaultRoomDetailsEntryPoint;
import io.element.android.features.securebackup.impl.DefaultSecureBackupEntryPoint;
import io.element.android.features.share.impl.ShareNode$MetroFactory;
import io.element.android.features.space.impl.DefaultSpaceEntryPoint;
import io.element.android.features.space.impl.leave.LeaveSpacePresenter;
import io.element.android.features.space.impl.root.SpacePresenter$MetroFactory;
import io.element.android.features.startchat.impl.DefaultStartChatEntryPoint;
import io.element.android.features.startchat.impl.StartChatFlowNode$MetroFactory;
import io.element.android.features.userprofile.impl.DefaultUserProfileEntryPoint;
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint;
import io.element.android.libraries.architecture.AssistedNodeFactory;
import io.element.android.libraries.architecture.Presenter;
import io.element.android.libraries.audio.impl.DefaultAudioFocus$MetroFactory;
import io.element.android.libraries.core.meta.BuildMeta;
import io.element.android.libraries.deeplink.impl.usecase.DefaultInviteFriendsUseCase;
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher;
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService;
import io.element.android.libraries.matrix.impl.RustMatrixClient;
import io.element.android.libraries.matrix.impl.sync.RustSyncService;
import io.element.android.libraries.matrix.ui.media.DefaultImageLoaderHolder;
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow;
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore;
import io.element.android.libraries.push.impl.notifications.conversations.DefaultNotificationConversationService;
import io.element.android.libraries.push.impl.test.DefaultTestPush$MetroFactory;
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint;
import io.element.android.libraries.roomselect.impl.RoomSelectSearchDataSource$MetroFactory;
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore;
import io.element.android.services.analytics.api.AnalyticsService;
import io.element.android.services.analytics.impl.watchers.DefaultAnalyticsColdStartWatcher;
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder;
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService;
import io.element.android.x.di.DefaultRoomGraphFactory;
import io.element.android.x.di.DefaultSessionGraphFactory;
import io.element.android.x.di.DefaultSessionGraphFactory$MetroFactory;
import io.element.android.libraries.core.FieldPair;
import io.element.android.libraries.architecture.UrlHeadersPair;
import io.element.android.libraries.architecture.OctupleHolder;
import io.element.android.libraries.architecture.StatelessHelper;
import io.element.android.libraries.architecture.IdService;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import io.element.android.libraries.architecture.SextupleHolder;

/**
 * Serves only as the enclosing type of Impl, which is the part that implements
 * AssistedNodeFactory.
 */
public interface RootFlowNode_AssistedFactory {
/**
 * Both fields are final, so the id and delegate passed at construction fix which branch of create
 * runs, and which providers it reads, for the life of the object.
 */
final class Impl implements AssistedNodeFactory {
  // Selects which node this shared factory builds.
  public final int classId;

  /**
   * Stored as Object and never checked when set. Its runtime type must be the one that the
   * classId's branch casts to, for example a LoggedInFlowNode$MetroFactory for id 2 or a
   * TripleHolder for ids 5 and 18, or else create throws ClassCastException. A null delegate
   * passes the cast, but every branch then reads a field of it and throws NullPointerException.
   */
  public final Object delegateFactory;

  /**
   * Stores the pair as given. Nothing here checks that the delegate fits the id, so a wrong
   * pairing shows up only when create is first called.
   */
  public Impl(int classId, Object delegateFactory) {
    this.classId = classId;
    this.delegateFactory = delegateFactory;
  }

  /**
   * Each call invokes the delegate's providers again and constructs fresh helper objects, so two
   * nodes from the same Impl get new entry points plus whatever each provider returns at that
   * moment. buildContext and plugins go unchanged into the node's constructor as its first two
   * arguments.
   */
  @Override
  public final Node create(BuildContext buildContext, List plugins) {
    // Any value outside 0 to 28, such as 29 or -1, reaches default and yields a
    // LockScreenSettingsFlowNode. An unknown id therefore does not throw here; it builds that
    // screen if the delegate fits.
    switch (classId) {
      // Id 0 builds RootFlowNode. Most fields of its RootFlowNode$MetroFactory are cast to
      // Provider, but navStateFlowFactory, presenter and intentResolver are cast to their own
      // $MetroFactory types, so those three fields must hold exactly those factories.
      case 0: {
        RootFlowNode$MetroFactory factory = (RootFlowNode$MetroFactory) delegateFactory;
        DatabaseSessionStore sessionStore = (DatabaseSessionStore) ((Provider) factory.sessionStore).invoke();
        DefaultAccountProviderAccessControl accountProviderAccessControl = (DefaultAccountProviderAccessControl) ((Provider) factory.accountProviderAccessControl).invoke();
        RootNavStateFlowFactory navStateFlowFactory = (RootNavStateFlowFactory) ((RootNavStateFlowFactory$MetroFactory) factory.navStateFlowFactory).invoke();
        MatrixSessionCache matrixSessionCache = (MatrixSessionCache) ((Provider) factory.matrixSessionCache).invoke();
        RootPresenter presenter = (RootPresenter) ((RootPresenter$MetroFactory) factory.presenter).invoke();
        // The bug report entry point, IdService and IdObject are constructed here rather than read
        // from the delegate, so each RootFlowNode gets its own instances.
        DefaultBugReportEntryPoint bugReportEntryPoint = new DefaultBugReportEntryPoint(0);
        IdService idService = new IdService(20);
        IdObject idObject = new IdObject(20);
        // Providers run top to bottom. If one throws, those above it have already been invoked and
        // no node is returned.
        IntentResolver intentResolver = (IntentResolver) ((IntentResolver$MetroFactory) factory.intentResolver).invoke();
        DefaultOAuthActionFlow oAuthActionFlow = (DefaultOAuthActionFlow) ((Provider) factory.oAuthActionFlow).invoke();
        DefaultFeatureFlagService featureFlagService = (DefaultFeatureFlagService) ((Provider) factory.featureFlagService).invoke();
        DefaultAnnouncementService announcementService = (DefaultAnnouncementService) ((Provider) factory.announcementService).invoke();
        AnalyticsService analyticsService = (AnalyticsService) ((Provider) factory.analyticsService).invoke();
        DefaultAnalyticsColdStartWatcher analyticsColdStartWatcher = (DefaultAnalyticsColdStartWatcher) ((Provider) factory.analyticsColdStartWatcher).invoke();
        CoroutineScope appCoroutineScope = (CoroutineScope) ((Provider) factory.appCoroutineScope).invoke();
        // After buildContext and plugins the node gets fifteen dependencies: twelve read from the
        // delegate and three made above.
        return new RootFlowNode(buildContext, plugins, sessionStore, accountProviderAccessControl, navStateFlowFactory,
            matrixSessionCache, presenter, bugReportEntryPoint, idService, idObject, intentResolver, oAuthActionFlow,
            featureFlagService, announcementService, analyticsService, analyticsColdStartWatcher, appCoroutineScope);
      }

      case 1: {
        // Id 1 uses a UrlHeadersPair delegate whose first and second fields carry the two
        // providers. Id 15 reads the same fields but casts the results to other types, so the
        // contents must fit the id they are paired with.
        UrlHeadersPair details = (UrlHeadersPair) delegateFactory;
        // first must be a DefaultSessionGraphFactory$MetroFactory, not a plain Provider, while
        // second is read as a Provider. Because first is cast first, a mismatch there fails before
        // second is touched.
        DefaultSessionGraphFactory sessionGraphFactory = (DefaultSessionGraphFactory) ((DefaultSessionGraphFactory$MetroFactory) details.first).invoke();
        DefaultImageLoaderHolder imageLoaderHolder = (DefaultImageLoaderHolder) ((Provider) details.second).invoke();
        return new LoggedInAppScopeFlowNode(buildContext, plugins, sessionGraphFactory, imageLoaderHolder);
      }

      // Id 2 builds LoggedInFlowNode. The fields of LoggedInFlowNode$MetroFactory are declared as
      // Provider<*>, so unlike id 0 they need no cast before invoke, only a cast of the result.
      // All 21 of its providers are invoked once per call.
      case 2: {
        LoggedInFlowNode$MetroFactory factory = (LoggedInFlowNode$MetroFactory) delegateFactory;
        // The home, start chat, user profile, FTUE and link new device entry points are made with
        // new rather than taken from the delegate, so every LoggedInFlowNode gets fresh ones.
        DefaultHomeEntryPoint homeEntryPoint = new DefaultHomeEntryPoint();
        DefaultPreferencesEntryPoint preferencesEntryPoint = (DefaultPreferencesEntryPoint) factory.preferencesEntryPoint.invoke();
        DefaultStartChatEntryPoint startChatEntryPoint = new DefaultStartChatEntryPoint();
        DefaultAppNavigationStateService appNavigationStateService = (DefaultAppNavigationStateService) factory.appNavigationStateService.invoke();
        DefaultSecureBackupEntryPoint secureBackupEntryPoint = (DefaultSecureBackupEntryPoint) factory.secureBackupEntryPoint.invoke();
        DefaultUserProfileEntryPoint userProfileEntryPoint = new DefaultUserProfileEntryPoint();
        DefaultFtueEntryPoint ftueEntryPoint = new DefaultFtueEntryPoint();
        DefaultLinkNewDeviceEntryPoint linkNewDeviceEntryPoint = new DefaultLinkNewDeviceEntryPoint();
        CoroutineScope sessionCoroutineScope = (CoroutineScope) factory.sessionCoroutineScope.invoke();
        DefaultFtueService ftueService = (DefaultFtueService) factory.ftueService.invoke();
        // StatelessHelper, IdCause and IdCompanion are also made per call. Id 12 constructs its
        // IdCompanion with 17 rather than the 19 used here.
        StatelessHelper statelessHelper = new StatelessHelper();
        IdCause cause = new IdCause(19);
        RustMatrixClient matrixClient = (RustMatrixClient) factory.matrixClient.invoke();
        SendQueues sendingQueue = (SendQueues) factory.sendingQueue.invoke();
        IdCompanion companion = new IdCompanion(19);
        TripleHolder mediaPreviewConfigMigration = (TripleHolder) factory.mediaPreviewConfigMigration.invoke();
        DefaultSessionEnterpriseService sessionEnterpriseService = (DefaultSessionEnterpriseService) factory.sessionEnterpriseService.invoke();
        NetworkMonitor networkMonitor = (NetworkMonitor) factory.networkMonitor.invoke();
        DefaultNotificationConversationService notificationConversationService = (DefaultNotificationConversationService) factory.notificationConversationService.invoke();
        RustSyncService syncService = (RustSyncService) factory.syncService.invoke();
        DefaultEnterpriseService enterpriseService = (DefaultEnterpriseService) factory.enterpriseService.invoke();
        DefaultAppPreferencesStore appPreferencesStore = (DefaultAppPreferencesStore) factory.appPreferencesStore.invoke();
        DefaultFeatureFlagService featureFlagService = (DefaultFeatureFlagService) factory.featureFlagService.invoke();
        BuildMeta buildMeta = (BuildMeta) factory.buildMeta.invoke();
        SnackbarDispatcher snackbarDispatcher = (SnackbarDispatcher) factory.snackbarDispatcher.invoke();
        AnalyticsService analyticsService = (AnalyticsService) factory.analyticsService.invoke();
        SextupleHolder analyticsRoomListStateWatcher = (SextupleHolder) factory.analyticsRoomListStateWatcher.invoke();
        DefaultCreateRoomEntryPoint createRoomEntryPoint = (DefaultCreateRoomEntryPoint) factory.createRoomEntryPoint.invoke();
        DefaultActiveLiveLocationShareManager activeLiveLocationShareManager = (DefaultActiveLiveLocationShareManager) factory.activeLiveLocationShareManager.invoke();
        // The constructor takes buildContext and plugins, then 29 dependencies in this order: 21
        // from the delegate and 8 made above.
        return new LoggedInFlowNode(buildContext, plugins, homeEntryPoint, preferencesEntryPoint, startChatEntryPoint,
            appNavigationStateService, secureBackupEntryPoint, userProfileEntryPoint, ftueEntryPoint,
            linkNewDeviceEntryPoint, sessionCoroutineScope, ftueService, statelessHelper, cause, matrixClient,
            sendingQueue, companion, mediaPreviewConfigMigration, sessionEnterpriseService, networkMonitor,
            notificationConversationService, syncService, enterpriseService, appPreferencesStore, featureFlagService,
            buildMeta, snackbarDispatcher, analyticsService, analyticsRoomListStateWatcher, createRoomEntryPoint,
            activeLiveLocationShareManager);
      }

      // Id 3 builds NotLoggedInFlowNode from the two Provider<*> fields of
      // NotLoggedInFlowNode$MetroFactory, plus a fresh DefaultLoginEntryPoint. For example, new
      // Impl(3, f).create(ctx, list) invokes f.imageLoaderHolder and then
      // f.analyticsColdStartWatcher, once each.
      case 3: {
        NotLoggedInFlowNode$MetroFactory factory = (NotLoggedInFlowNode$MetroFactory) delegateFactory;
        DefaultLoginEntryPoint loginEntryPoint = new DefaultLoginEntryPoint();
        DefaultImageLoaderHolder imageLoaderHolder = (DefaultImageLoaderHolder) factory.imageLoaderHolder.invoke();
        DefaultAnalyticsColdStartWatcher analyticsColdStartWatcher = (DefaultAnalyticsColdStartWatcher) factory.analyticsColdStartWatcher.invoke();
        return new NotLoggedInFlowNode(buildContext, plugins, loginEntryPoint, imageLoaderHolder, analyticsColdStartWatcher);
      }

      case 4: {
        // Id 4 reaches its presenter through the delegate's value field. Ids 20 and 25 use the same
        // path with different factory casts.
        LoggedInPresenter presenter = (LoggedInPresenter) ((LoggedInPresenter$MetroFactory) ((PoolHolder) delegateFactory).value).invoke();
        return new LoggedInNode(buildContext, plugins, presenter);
      }

      // Id 5 builds RoomFlowNode. The delegate's first, second and third fields carry the providers,
      // the same fields id 18 reads for other types.
      case 5: {
        TripleHolder factory = (TripleHolder) delegateFactory;
        // client is read through an InstanceFactory cast and second through
        // DefaultAudioFocus$MetroFactory. The TripleHolder paired with id 5 must therefore carry
        // those exact factory types in first and second, and a Provider in third.
        RustMatrixClient client = (RustMatrixClient) ((InstanceFactory) factory.first).invoke();
        DefaultJoinRoomEntryPoint joinRoomEntryPoint = new DefaultJoinRoomEntryPoint();
        IdObject idObject = new IdObject(19);
        FieldPair fieldPair = (FieldPair) ((DefaultAudioFocus$MetroFactory) factory.second).invoke();
        AnalyticsService analyticsService = (AnalyticsService) ((Provider) factory.third).invoke();
        return new RoomFlowNode(buildContext, plugins, client, joinRoomEntryPoint, idObject, fieldPair, analyticsService);
      }

      // Id 6 builds JoinedRoomFlowNode from a FieldPair delegate's two fields.
      case 6: {
        FieldPair factory = (FieldPair) delegateFactory;
        // first must be a DefaultAudioFocus$MetroFactory whose result is a DefaultForgetRoom. Id 5
        // reads the same factory type from its second field but expects a FieldPair.
        DefaultForgetRoom forgetRoom = (DefaultForgetRoom) ((DefaultAudioFocus$MetroFactory) factory.first).invoke();
        AnalyticsService analyticsService = (AnalyticsService) ((Provider) factory.second).invoke();
        return new JoinedRoomFlowNode(buildContext, plugins, forgetRoom, analyticsService);
      }

      // Id 7 builds JoinedRoomLoadedFlowNode. Every dependency except the two entry points built
      // below comes from a field of the OctupleHolder delegate.
      case 7: {
        OctupleHolder factory = (OctupleHolder) delegateFactory;
        DefaultMessagesEntryPoint messagesEntryPoint = (DefaultMessagesEntryPoint) ((Provider) factory.first).invoke();
        DefaultRoomDetailsEntryPoint roomDetailsEntryPoint = new DefaultRoomDetailsEntryPoint();
        DefaultSpaceEntryPoint spaceEntryPoint = new DefaultSpaceEntryPoint();
        DefaultForwardEntryPoint forwardEntryPoint = (DefaultForwardEntryPoint) ((Provider) factory.second).invoke();
        DefaultAppNavigationStateService appNavigationStateService = (DefaultAppNavigationStateService) ((Provider) factory.third).invoke();
        CoroutineScope scope = (CoroutineScope) ((Provider) factory.fourth).invoke();
        // fifth is the only field of the eight that is read through InstanceFactory; the other
        // seven must be Providers.
        RustMatrixClient client = (RustMatrixClient) ((InstanceFactory) factory.fifth).invoke();
        DefaultActiveRoomsHolder activeRoomsHolder = (DefaultActiveRoomsHolder) ((Provider) factory.sixth).invoke();
        AnalyticsService analyticsService = (AnalyticsService) ((Provider) factory.seventh).invoke();
        DefaultRoomGraphFactory roomGraphFactory = (DefaultRoomGraphFactory) ((Provider) factory.eighth).invoke();
        return new JoinedRoomLoadedFlowNode(buildContext, plugins, messagesEntryPoint, roomDetailsEntryPoint,
            spaceEntryPoint, forwardEntryPoint, appNavigationStateService, scope, client, activeRoomsHolder,
            analyticsService, roomGraphFactory);
      }

      // Id 8 reaches its presenter through the QueueHolder's value field. Ids 19, 22 and 26 take the same
      // path with other factory types.
      case 8: {
        AnalyticsOptInPresenter presenter = (AnalyticsOptInPresenter) ((DefaultLogoutUseCase$MetroFactory) ((QueueHolder) delegateFactory).value).invoke();
        return new AnalyticsOptInNode(buildContext, plugins, presenter);
      }

      // Id 9 builds AddPeopleNode from its own AddPeopleNode$MetroFactory. The invite people
      // presenter factory is passed on as a factory object, not turned into a presenter here.
      case 9: {
        AddPeopleNode$MetroFactory factory = (AddPeopleNode$MetroFactory) delegateFactory;
        DefaultInvitePeoplePresenter$Factory$Impl invitePeoplePresenterFactory = (DefaultInvitePeoplePresenter$Factory$Impl) factory.invitePeoplePresenterFactory.invoke();
        DefaultInvitePeopleRenderer invitePeopleRenderer = (DefaultInvitePeopleRenderer) factory.invitePeopleRenderer.invoke();
        return new AddPeopleNode(buildContext, plugins, invitePeoplePresenterFactory, invitePeopleRenderer);
      }

      // Id 10 reads the room and defaultTimelineProvider fields of a PollRepository$MetroFactory
      // as the ConfigureRoom presenter factory and the analytics service. Id 27 reads the same two
      // fields with other result types, so each Impl's delegate must be filled for its own id.
      case 10: {
        PollRepository$MetroFactory factory = (PollRepository$MetroFactory) delegateFactory;
        ConfigureRoomPresenter$Factory$Impl presenterFactory = (ConfigureRoomPresenter$Factory$Impl) factory.room.invoke();
        AnalyticsService analyticsService = (AnalyticsService) factory.defaultTimelineProvider.invoke();
        return new ConfigureRoomNode(buildContext, plugins, presenterFactory, analyticsService);
      }

      // Id 11 builds ForwardMessagesNode from the presenterFactory and roomSelectEntryPoint fields
      // of a ShareNode$MetroFactory.
      case 11: {
        ShareNode$MetroFactory factory = (ShareNode$MetroFactory) delegateFactory;
        ForwardMessagesPresenter$Factory$Impl presenterFactory = (ForwardMessagesPresenter$Factory$Impl) factory.presenterFactory.invoke();
        DefaultRoomSelectEntryPoint roomSelectEntryPoint = (DefaultRoomSelectEntryPoint) factory.roomSelectEntryPoint.invoke();
        return new ForwardMessagesNode(buildContext, plugins, presenterFactory, roomSelectEntryPoint);
      }

      // Id 12 shares the NotLoggedInFlowNode$MetroFactory shape with id 3 but expects
      // imageLoaderHolder to yield a DefaultFtueService and analyticsColdStartWatcher a
      // DefaultLockScreenEntryPoint. A delegate filled for id 3 would fail these casts, so it must
      // be filled for id 12.
      case 12: {
        NotLoggedInFlowNode$MetroFactory factory = (NotLoggedInFlowNode$MetroFactory) delegateFactory;
        DefaultFtueService ftueService = (DefaultFtueService) factory.imageLoaderHolder.invoke();
        IdCompanion companion = new IdCompanion(17);
        DefaultLockScreenEntryPoint lockScreenEntryPoint = (DefaultLockScreenEntryPoint) factory.analyticsColdStartWatcher.invoke();
        return new FtueFlowNode(buildContext, plugins, ftueService, companion, lockScreenEntryPoint);
      }

      // Ids 13, 17, 23 and 24 all read presenterFactory from a ReportRoomNode$MetroFactory
      // delegate and pass the single result to the node. They differ only in the cast and the node
      // built, here NotificationsOptInNode.
      case 13: {
        NotificationsOptInPresenter$Factory$Impl presenterFactory = (NotificationsOptInPresenter$Factory$Impl) ((ReportRoomNode$MetroFactory) delegateFactory).presenterFactory.invoke();
        return new NotificationsOptInNode(buildContext, plugins, presenterFactory);
      }

      // Id 14 reads roomListService as the outgoing verification entry point and
      // coroutineDispatchers as the secure backup entry point of FtueSessionVerificationFlowNode.
      case 14: {
        RoomSelectSearchDataSource$MetroFactory factory = (RoomSelectSearchDataSource$MetroFactory) delegateFactory;
        DefaultOutgoingVerificationEntryPoint outgoingVerificationEntryPoint = (DefaultOutgoingVerificationEntryPoint) factory.roomListService.invoke();
        DefaultSecureBackupEntryPoint secureBackupEntryPoint = (DefaultSecureBackupEntryPoint) factory.coroutineDispatchers.invoke();
        return new FtueSessionVerificationFlowNode(buildContext, plugins, outgoingVerificationEntryPoint, secureBackupEntryPoint);
      }

      // Id 15 reuses the UrlHeadersPair delegate shape from id 1, with url giving the presenter
      // and headers the view.
      case 15: {
        UrlHeadersPair details = (UrlHeadersPair) delegateFactory;
        // first is invoked through DefaultLogoutUseCase$MetroFactory, the factory type id 8
        // reaches through a QueueHolder. Here its result is taken as a plain Presenter.
        Presenter presenter = (Presenter) ((DefaultLogoutUseCase$MetroFactory) details.first).invoke();
        DefaultDirectLogoutView directLogoutView = (DefaultDirectLogoutView) ((Provider) details.second).invoke();
        return new ChooseSelfVerificationModeNode(buildContext, plugins, presenter, directLogoutView);
      }

      // Id 16 builds HomeFlowNode. All eleven dependencies come from fields of the
      // HomeFlowNodeProviders delegate, and the client is read through an InstanceFactory rather
      // than a Provider.
      case 16: {
        HomeFlowNodeProviders factory = (HomeFlowNodeProviders) delegateFactory;
        RustMatrixClient client = (RustMatrixClient) ((InstanceFactory) factory.client).invoke();
        // presenterFactory must be a HomePresenter$MetroFactory, and the result of its invoke is
        // passed to the node as the presenter itself.
        HomePresenter presenter = (HomePresenter) ((HomePresenter$MetroFactory) factory.presenterFactory).invoke();
        DefaultInviteFriendsUseCase inviteFriendsUseCase = (DefaultInviteFriendsUseCase) ((Provider) factory.inviteFriendsUseCase).invoke();
        AnalyticsService analyticsService = (AnalyticsService) ((Provider) factory.analyticsService).invoke();
        DefaultAcceptDeclineInviteView acceptDeclineInviteView = (DefaultAcceptDeclineInviteView) ((Provider) factory.acceptDeclineInviteView).invoke();
        DefaultDirectLogoutView directLogoutView = (DefaultDirectLogoutView) ((Provider) factory.directLogoutView).invoke();
        DefaultReportRoomEntryPoint reportRoomEntryPoint = (DefaultReportRoomEntryPoint) ((Provider) factory.reportRoomEntryPoint).invoke();
        DefaultDeclineAndBlockEntryPoint declineAndBlockEntryPoint = (DefaultDeclineAndBlockEntryPoint) ((Provider) factory.declineAndBlockEntryPoint).invoke();
        DefaultChangeRoomMemberRolesEntyPoint changeRoomMemberRolesEntryPoint = (DefaultChangeRoomMemberRolesEntyPoint) ((Provider) factory.changeRoomMemberRolesEntryPoint).invoke();
        InternalLeaveRoomRenderer leaveRoomRenderer = (InternalLeaveRoomRenderer) ((Provider) factory.leaveRoomRenderer).invoke();
        CoroutineScope scope = (CoroutineScope) ((Provider) factory.scope).invoke();
        // The eleven values are passed in the same order as they were read above, after
        // buildContext and plugins.
        return new HomeFlowNode(buildContext, plugins, client, presenter, inviteFriendsUseCase, analyticsService,
            acceptDeclineInviteView, directLogoutView, reportRoomEntryPoint, declineAndBlockEntryPoint,
            changeRoomMemberRolesEntryPoint, leaveRoomRenderer, scope);
      }

      // Id 17 follows the id 13 pattern, with a DeclineAndBlockPresenter factory and
      // DeclineAndBlockNode.
      case 17: {
        DeclineAndBlockPresenter$Factory$Impl presenterFactory = (DeclineAndBlockPresenter$Factory$Impl) ((ReportRoomNode$MetroFactory) delegateFactory).presenterFactory.invoke();
        return new DeclineAndBlockNode(buildContext, plugins, presenterFactory);
      }

      // Id 18 builds JoinRoomFlowNode. first yields an OctupleHolder through a
      // SpacePresenter$MetroFactory, and that holder is passed on as the presenter factory without
      // being opened here.
      case 18: {
        TripleHolder factory = (TripleHolder) delegateFactory;
        OctupleHolder presenterFactory = (OctupleHolder) ((SpacePresenter$MetroFactory) factory.first).invoke();
        DefaultAcceptDeclineInviteView acceptDeclineInviteView = (DefaultAcceptDeclineInviteView) ((Provider) factory.second).invoke();
        DefaultDeclineAndBlockEntryPoint declineAndBlockEntryPoint = (DefaultDeclineAndBlockEntryPoint) ((Provider) factory.third).invoke();
        return new JoinRoomFlowNode(buildContext, plugins, presenterFactory, acceptDeclineInviteView, declineAndBlockEntryPoint);
      }

      // Ids 19 and 26 differ only in the node built. Both invoke a
      // DefaultMigrationStore$MetroFactory taken from the QueueHolder's value and expect a
      // LeaveSpacePresenter. Id 22 uses the same factory type but expects a ReportRoomPresenter.
      case 19: {
        LeaveSpacePresenter presenter = (LeaveSpacePresenter) ((DefaultMigrationStore$MetroFactory) ((QueueHolder) delegateFactory).value).invoke();
        return new KnockRequestsListNode(buildContext, plugins, presenter);
      }

      // Id 20 reads the PoolHolder's value as a DefaultTestPush$MetroFactory. Ids 4 and 25 reach
      // the same field with other factory types.
      case 20: {
        LeaveSpacePresenter presenter = (LeaveSpacePresenter) ((DefaultTestPush$MetroFactory) ((PoolHolder) delegateFactory).value).invoke();
        return new DependencyLicensesListNode(buildContext, plugins, presenter);
      }

      // Id 21 reads all four SyncOrchestrator$MetroFactory fields, each as a different dependency
      // of LinkNewDeviceFlowNode. appForegroundStateService becomes the scope, networkMonitor and
      // dispatchers the mobile and desktop handlers, and analyticsService the session enterprise
      // service.
      case 21: {
        SyncOrchestrator$MetroFactory factory = (SyncOrchestrator$MetroFactory) delegateFactory;
        CoroutineScope scope = (CoroutineScope) factory.appForegroundStateService.invoke();
        LinkNewMobileHandler linkNewMobileHandler = (LinkNewMobileHandler) factory.networkMonitor.invoke();
        LinkNewDesktopHandler linkNewDesktopHandler = (LinkNewDesktopHandler) factory.dispatchers.invoke();
        DefaultSessionEnterpriseService sessionEnterpriseService = (DefaultSessionEnterpriseService) factory.analyticsService.invoke();
        return new LinkNewDeviceFlowNode(buildContext, plugins, scope, linkNewMobileHandler, linkNewDesktopHandler, sessionEnterpriseService);
      }

      // Id 22 builds DesktopNoticeNode from the QueueHolder's value.
      case 22: {
        ReportRoomPresenter presenter = (ReportRoomPresenter) ((DefaultMigrationStore$MetroFactory) ((QueueHolder) delegateFactory).value).invoke();
        return new DesktopNoticeNode(buildContext, plugins, presenter);
      }

      case 23: {
        // Id 23 gets the EnterNumberPresenter factory from presenterFactory, as in id 13.
        EnterNumberPresenter$Factory$Impl presenterFactory = (EnterNumberPresenter$Factory$Impl) ((ReportRoomNode$MetroFactory) delegateFactory).presenterFactory.invoke();
        return new EnterNumberNode(buildContext, plugins, presenterFactory);
      }

      case 24: {
        // Id 24 gets the ShowQrCodePresenter factory from the same presenterFactory field, as in
        // id 13.
        ShowQrCodePresenter$Factory$Impl presenterFactory = (ShowQrCodePresenter$Factory$Impl) ((ReportRoomNode$MetroFactory) delegateFactory).presenterFactory.invoke();
        return new ShowQrCodeNode(buildContext, plugins, presenterFactory);
      }

      case 25: {
        // Id 25 reaches its presenter through the PoolHolder's value as a SendQueues$MetroFactory.
        // It gets a ReportRoomPresenter, the same presenter type id 22 gets from a QueueHolder.
        ReportRoomPresenter presenter = (ReportRoomPresenter) ((SendQueues$MetroFactory) ((PoolHolder) delegateFactory).value).invoke();
        return new LinkNewDeviceRootNode(buildContext, plugins, presenter);
      }

      case 26: {
        // Id 26 has the same delegate and presenter types as id 19 and builds ScanQrCodeNode.
        LeaveSpacePresenter presenter = (LeaveSpacePresenter) ((DefaultMigrationStore$MetroFactory) ((QueueHolder) delegateFactory).value).invoke();
        return new ScanQrCodeNode(buildContext, plugins, presenter);
      }

      case 27: {
        // Id 27 reads the same PollRepository$MetroFactory fields as id 10. room gives the
        // ShareLocation presenter factory and defaultTimelineProvider the analytics service.
        PollRepository$MetroFactory factory = (PollRepository$MetroFactory) delegateFactory;
        ShareLocationPresenter$Factory$Impl presenterFactory = (ShareLocationPresenter$Factory$Impl) factory.room.invoke();
        AnalyticsService analyticsService = (AnalyticsService) factory.defaultTimelineProvider.invoke();
        return new ShareLocationNode(buildContext, plugins, presenterFactory, analyticsService);
      }

      case 28: {
        // Id 28 builds ShowLocationNode from its own ShowLocationNode$MetroFactory, reading its
        // presenterFactory and analyticsService fields.
        ShowLocationNode$MetroFactory factory = (ShowLocationNode$MetroFactory) delegateFactory;
        ShowLocationPresenter$Factory$Impl presenterFactory = (ShowLocationPresenter$Factory$Impl) factory.presenterFactory.invoke();
        AnalyticsService analyticsService = (AnalyticsService) factory.analyticsService.invoke();
        return new ShowLocationNode(buildContext, plugins, presenterFactory, analyticsService);
      }

      // Reached by every id outside 0 to 28. The delegate must be a StartChatFlowNode$MetroFactory
      // whose createRoomEntryPoint provider yields a DefaultPinCodeManager. For example, new
      // Impl(99, d).create(ctx, list) builds a LockScreenSettingsFlowNode from d.
      default: {
        DefaultPinCodeManager pinCodeManager = (DefaultPinCodeManager) ((StartChatFlowNode$MetroFactory) delegateFactory).createRoomEntryPoint.invoke();
        return new LockScreenSettingsFlowNode(buildContext, plugins, pinCodeManager);
      }
    }
  }
}
}
