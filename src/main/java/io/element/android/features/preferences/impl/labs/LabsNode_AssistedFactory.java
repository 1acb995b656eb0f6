package io.element.android.features.preferences.impl.labs;

import io.element.android.libraries.architecture.IdObject;
import io.element.android.libraries.architecture.IdKey;

import com.bumble.appyx.core.modality.BuildContext;
import com.bumble.appyx.core.node.Node;
import io.element.android.libraries.architecture.IdCompanion;

import io.element.android.libraries.architecture.PoolHolder;
import dev.zacsweers.metro.Provider;
import dev.zacsweers.metro.internal.InstanceFactory;

import io.element.android.appnav.RootFlowNode$MetroFactory;
import io.element.android.appnav.di.MatrixSessionCache$MetroFactory;
import io.element.android.appnav.loggedin.SendQueues$MetroFactory;
import io.element.android.appnav.root.RootNavStateFlowFactory$MetroFactory;
import io.element.android.appnav.root.RootPresenter;
import io.element.android.appnav.root.RootPresenter$MetroFactory;
import io.element.android.features.call.impl.DefaultElementCallEntryPoint;
import io.element.android.features.home.impl.HomePresenter;
import io.element.android.features.invite.impl.DefaultAcceptInvite$MetroFactory;
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter;
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter$Factory$Impl;
import io.element.android.features.invitepeople.impl.DefaultInvitePeopleRenderer;
import io.element.android.features.joinroom.impl.di.DefaultForgetRoom;
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom$MetroFactory;
import io.element.android.features.knockrequests.impl.list.DefaultKnockRequestsListEntryPoint;
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer;
import io.element.android.features.licenses.impl.DefaultOpenSourcesLicensesEntryPoint;
import io.element.android.features.location.impl.show.ShowLocationNode$MetroFactory;
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint;
import io.element.android.features.logout.impl.LogoutPresenter;
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView;
import io.element.android.features.messages.impl.DefaultMessagesEntryPoint;
import io.element.android.features.migration.impl.MigrationPresenter$MetroFactory;
import io.element.android.features.poll.impl.create.CreatePollNode;
import io.element.android.features.poll.impl.create.CreatePollPresenter;
import io.element.android.features.poll.impl.create.CreatePollPresenter$Factory$Impl;
import io.element.android.features.poll.impl.create.DefaultCreatePollEntryPoint;
import io.element.android.features.poll.impl.data.PollRepository;
import io.element.android.features.poll.impl.history.DefaultPollHistoryEntryPoint;
import io.element.android.features.poll.impl.history.PollHistoryFlowNode;
import io.element.android.features.poll.impl.history.PollHistoryNode;
import io.element.android.features.preferences.impl.PreferencesFlowNode;
import io.element.android.features.preferences.impl.PreferencesFlowNode$MetroFactory;
import io.element.android.features.preferences.impl.advanced.AdvancedSettingsNode;
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsNode;
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsPresenter;
import io.element.android.features.preferences.impl.blockedusers.BlockedUsersNode;
import io.element.android.features.preferences.impl.developer.DeveloperSettingsNode;
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsNode;
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsPresenter;
import io.element.android.features.preferences.impl.notifications.NotificationSettingsNode;
import io.element.android.features.preferences.impl.notifications.NotificationSettingsPresenter;
import io.element.android.features.preferences.impl.notifications.edit.EditDefaultNotificationSettingNode;
import io.element.android.features.preferences.impl.notifications.edit.EditDefaultNotificationSettingPresenter$Factory$Impl;
import io.element.android.features.preferences.impl.root.PreferencesRootNode;
import io.element.android.features.preferences.impl.user.editprofile.EditUserProfileNode;
import io.element.android.features.preferences.impl.user.editprofile.EditUserProfilePresenter$Factory$Impl;
import io.element.android.features.rageshake.impl.bugreport.BugReportNode;
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter;
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter$MetroFactory;
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint;
import io.element.android.features.reportroom.impl.ReportRoomNode;
import io.element.android.features.reportroom.impl.ReportRoomNode$MetroFactory;
import io.element.android.features.reportroom.impl.ReportRoomPresenter;
import io.element.android.features.reportroom.impl.ReportRoomPresenter$Factory$Impl;
import io.element.android.features.rolesandpermissions.impl.DefaultRolesAndPermissionsEntryPoint;
import io.element.android.features.rolesandpermissions.impl.RolesAndPermissionsFlowNode;
import io.element.android.features.rolesandpermissions.impl.permissions.ChangeRoomPermissionsNode;
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRolesNode;
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRolesPresenter$Factory$Impl;
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRoomMemberRolesRootNode;
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint;
import io.element.android.features.rolesandpermissions.impl.root.RolesAndPermissionsNode;
import io.element.android.features.roomaliasresolver.impl.RoomAliasResolverNode;
import io.element.android.features.roomdetails.impl.RoomDetailsFlowNode;
import io.element.android.features.roomdetails.impl.RoomDetailsNode;
import io.element.android.features.roomdetails.impl.RoomDetailsNode$MetroFactory;
import io.element.android.features.roomdetails.impl.RoomDetailsPresenter$Factory$Impl;
import io.element.android.features.roomdetails.impl.di.RoomMemberModule$provideRoomMemberDetailsPresenterFactory$1;
import io.element.android.features.roomdetails.impl.invite.RoomInviteMembersNode;
import io.element.android.features.roomdetails.impl.members.RoomMemberListNode;
import io.element.android.features.roomdetails.impl.members.details.RoomMemberDetailsNode;
import io.element.android.features.roomdetails.impl.notificationsettings.RoomNotificationSettingsNode;
import io.element.android.features.roomdetails.impl.notificationsettings.RoomNotificationSettingsPresenter$Factory$Impl;
import io.element.android.features.roomdetailsedit.impl.DefaultRoomDetailsEditEntryPoint;
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditNode;
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditPresenter;
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditPresenter$MetroFactory;
import io.element.android.features.roomdirectory.impl.root.RoomDirectoryNode;
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer;
import io.element.android.features.securityandprivacy.impl.DefaultSecurityAndPrivacyEntryPoint;
import io.element.android.features.share.impl.ShareNode$MetroFactory;
import io.element.android.features.signedout.impl.SignedOutNode$MetroFactory;
import io.element.android.features.space.impl.root.SpacePresenter$MetroFactory;
import io.element.android.features.startchat.impl.StartChatFlowNode$MetroFactory;
import io.element.android.features.startchat.impl.root.StartChatPresenter;
import io.element.android.features.userprofile.impl.root.UserProfileNode$MetroFactory;
import io.element.android.features.userprofile.impl.root.UserProfilePresenter$MetroFactory;
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint;
import io.element.android.libraries.architecture.AssistedNodeFactory;
import io.element.android.libraries.dateformatter.impl.DateFormatterFull$MetroFactory;
import io.element.android.libraries.matrix.api.room.BaseRoom;
import io.element.android.libraries.matrix.impl.core.RustSendHandle;
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkBuilder;
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom;
import io.element.android.libraries.mediaviewer.impl.DefaultMediaGalleryEntryPoint;
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint;
import io.element.android.libraries.push.impl.push.DefaultPushHandler$MetroFactory;
import io.element.android.libraries.push.impl.test.DefaultTestPush$MetroFactory;
import io.element.android.libraries.slashcommands.impl.CommandParser;
import io.element.android.services.analytics.api.AnalyticsService;
import io.element.android.x.di.DefaultRoomGraphFactory;
import io.element.android.libraries.core.FieldPair;
import io.element.android.libraries.architecture.ContextPair;
import io.element.android.libraries.architecture.StatelessHelper;
import io.element.android.libraries.architecture.SyncHolder;
import io.element.android.libraries.architecture.IdService;

import java.util.List;

/**
 * Shared node factory: classId selects which node is built from the delegate factory.
 */
public interface LabsNode_AssistedFactory {
final class Impl implements AssistedNodeFactory {
    /**
     * Fixed at construction. Values 0 to 28 each select one case in create, and any other value
     * falls to the default branch.
     */
    public final int classId;
    /**
     * Held as Object because its runtime type differs per classId. Each case casts it to the one
     * type that case expects, so a delegate paired with the wrong classId throws
     * ClassCastException on the first create call, not at construction.
     */
    public final Object delegateFactory;

    /**
     * Neither argument is checked here. Every case in create reads a field of the delegate, so a
     * null delegate shows up only there, as a NullPointerException.
     */
    public Impl(int classId, Object delegateFactory) {
        this.classId = classId;
        this.delegateFactory = delegateFactory;
    }

    /**
     * Builds a new node on each call, and context and list are always passed through unchanged as
     * the first two constructor arguments. Providers are invoked inside each call, so dependencies
     * are looked up per build rather than once when this factory is made.
     */
    @Override
    public final Node create(BuildContext context, List list) {
        int id = classId;
        Object delegateFactory = this.delegateFactory;
        // The same holder type comes back across cases with its field cast to different results.
        // PreferencesFlowNode$MetroFactory.lockScreenEntryPoint yields a
        // DefaultCreatePollEntryPoint for 2, a DefaultLockScreenEntryPoint for 4 and a
        // DefaultRoomGraphFactory for 19. What a field holds therefore depends on the classId it
        // was paired with, and changing one case's cast breaks only that id.
        switch (id) {
            case 0:
                {
                    // Two levels of unwrapping happen here. The delegate must be a RustSendHandle,
                    // its inner must be a CommandParser.MetroFactory, and that factory's result
                    // must be a LogoutPresenter; a mismatch at any level throws
                    // ClassCastException. Cases 6, 8, 17, 21 and default unwrap inner the same way
                    // but expect a different factory type inside.
                    LogoutPresenter presenter = (LogoutPresenter) ((CommandParser.MetroFactory) ((RustSendHandle) delegateFactory).inner)
                            .invoke();
                    return new LabsNode(context, list, presenter);
                }
            case 1:
                {
                    ShareNode$MetroFactory factory = (ShareNode$MetroFactory) delegateFactory;
                    CreatePollPresenter$Factory$Impl presenterFactory = (CreatePollPresenter$Factory$Impl) factory.presenterFactory.invoke();
                    // The delegate's roomSelectEntryPoint field must provide an AnalyticsService
                    // here, which CreatePollNode takes after the presenter factory.
                    AnalyticsService service = (AnalyticsService) factory.roomSelectEntryPoint.invoke();
                    return new CreatePollNode(context, list, presenterFactory, service);
                }
            case 2:
                {
                    DefaultCreatePollEntryPoint entryPoint = (DefaultCreatePollEntryPoint) ((PreferencesFlowNode$MetroFactory) delegateFactory).lockScreenEntryPoint
                            .invoke();
                    return new PollHistoryFlowNode(context, list, entryPoint);
                }
            case 3:
                {
                    // PoolHolder.value holds a factory here. Cases 5, 7 and 10 use the same wrapper
                    // with a different factory type inside, so the PoolHolder given for each id
                    // must carry the matching one.
                    CreatePollPresenter presenter = (CreatePollPresenter) ((RootPresenter$MetroFactory) ((PoolHolder) delegateFactory).value)
                            .invoke();
                    return new PollHistoryNode(context, list, presenter);
                }
            case 4:
                {
                    DefaultLockScreenEntryPoint lockScreenEntryPoint = (DefaultLockScreenEntryPoint) ((PreferencesFlowNode$MetroFactory) delegateFactory).lockScreenEntryPoint
                            .invoke();
                    // These six objects are built fresh on every call instead of being taken from
                    // the delegate, so no two PreferencesFlowNodes share them. Only the
                    // lock-screen entry point comes from the delegate. The constructor arguments
                    // are fixed constants.
                    IdObject idObject = new IdObject(25);
                    StatelessHelper hint = new StatelessHelper();
                    IdCompanion companion = new IdCompanion(18);
                    DefaultOpenSourcesLicensesEntryPoint licensesEntryPoint = new DefaultOpenSourcesLicensesEntryPoint();
                    IdService idService = new IdService(19);
                    IdKey key = new IdKey(0);
                    return new PreferencesFlowNode(context, list, lockScreenEntryPoint, idObject, hint, companion, licensesEntryPoint, idService, key);
                }
            case 5:
                {
                    CreatePollPresenter presenter = (CreatePollPresenter) ((RootNavStateFlowFactory$MetroFactory) ((PoolHolder) delegateFactory).value)
                            .invoke();
                    return new AdvancedSettingsNode(context, list, presenter);
                }
            case 6:
                {
                    AnalyticsSettingsPresenter presenter = (AnalyticsSettingsPresenter) ((DefaultTestPush$MetroFactory) ((RustSendHandle) delegateFactory).inner)
                            .invoke();
                    return new AnalyticsSettingsNode(context, list, presenter);
                }
            case 7:
                {
                    ReportRoomPresenter presenter = (ReportRoomPresenter) ((SendQueues$MetroFactory) ((PoolHolder) delegateFactory).value)
                            .invoke();
                    return new BlockedUsersNode(context, list, presenter);
                }
            case 8:
                {
                    DefaultInvitePeoplePresenter presenter = (DefaultInvitePeoplePresenter) ((SpacePresenter$MetroFactory) ((RustSendHandle) delegateFactory).inner)
                            .invoke();
                    return new DeveloperSettingsNode(context, list, presenter);
                }
            case 9:
                {
                    AppDeveloperSettingsPresenter presenter = (AppDeveloperSettingsPresenter) ((StartChatFlowNode$MetroFactory) delegateFactory).createRoomEntryPoint
                            .invoke();
                    return new AppDeveloperSettingsNode(context, list, presenter);
                }
            case 10:
                {
                    NotificationSettingsPresenter presenter = (NotificationSettingsPresenter) ((DefaultPushHandler$MetroFactory) ((PoolHolder) delegateFactory).value)
                            .invoke();
                    return new NotificationSettingsNode(context, list, presenter);
                }
            case 11:
                {
                    // SignedOutNode$MetroFactory.presenterFactory also serves id 13, where its
                    // result is cast to EditUserProfilePresenter$Factory$Impl instead.
                    EditDefaultNotificationSettingPresenter$Factory$Impl presenterFactory = (EditDefaultNotificationSettingPresenter$Factory$Impl) ((SignedOutNode$MetroFactory) delegateFactory).presenterFactory
                            .invoke();
                    return new EditDefaultNotificationSettingNode(context, list, presenterFactory);
                }
            case 12:
                {
                    ContextPair pair = (ContextPair) delegateFactory;
                    // ContextPair is used as a two-slot holder. first yields the
                    // presenter, and second must be a Provider. Case 28 reads the same two
                    // fields and expects other types.
                    HomePresenter presenter = (HomePresenter) ((DefaultBugReporter$MetroFactory) pair.first)
                            .invoke();
                    DefaultDirectLogoutView view = (DefaultDirectLogoutView) ((Provider) pair.second).invoke();
                    return new PreferencesRootNode(context, list, presenter, view);
                }
            case 13:
                {
                    EditUserProfilePresenter$Factory$Impl presenterFactory = (EditUserProfilePresenter$Factory$Impl) ((SignedOutNode$MetroFactory) delegateFactory).presenterFactory
                            .invoke();
                    return new EditUserProfileNode(context, list, presenterFactory);
                }
            case 14:
                {
                    FieldPair pair = (FieldPair) delegateFactory;
                    // first must hold a DateFormatterFull$MetroFactory whose result is a
                    // RootPresenter, and second must be a Provider of the bug
                    // reporter.
                    RootPresenter presenter = (RootPresenter) ((DateFormatterFull$MetroFactory) pair.first)
                            .invoke();
                    DefaultBugReporter reporter = (DefaultBugReporter) ((Provider) pair.second).invoke();
                    return new BugReportNode(context, list, presenter, reporter);
                }
            case 15:
                {
                    ReportRoomPresenter$Factory$Impl presenterFactory = (ReportRoomPresenter$Factory$Impl) ((ReportRoomNode$MetroFactory) delegateFactory).presenterFactory
                            .invoke();
                    return new ReportRoomNode(context, list, presenterFactory);
                }
            case 16:
                {
                    // This reads the same field as cases 15 and 18, but here its result is cast to
                    // JoinedRustRoom. The ReportRoomNode$MetroFactory paired with id 16 must wrap
                    // a room provider, not a presenter factory.
                    JoinedRustRoom room = (JoinedRustRoom) ((ReportRoomNode$MetroFactory) delegateFactory).presenterFactory
                            .invoke();
                    return new RolesAndPermissionsFlowNode(context, list, room);
                }
            case 17:
                {
                    StartChatPresenter presenter = (StartChatPresenter) ((SendQueues$MetroFactory) ((RustSendHandle) delegateFactory).inner)
                            .invoke();
                    return new ChangeRoomPermissionsNode(context, list, presenter);
                }
            case 18:
                {
                    ChangeRolesPresenter$Factory$Impl presenterFactory = (ChangeRolesPresenter$Factory$Impl) ((ReportRoomNode$MetroFactory) delegateFactory).presenterFactory
                            .invoke();
                    return new ChangeRolesNode(context, list, presenterFactory);
                }
            case 19:
                {
                    // The result of lockScreenEntryPoint is cast to DefaultRoomGraphFactory for
                    // this id. The PreferencesFlowNode$MetroFactory passed with 19 must therefore
                    // provide a room graph factory.
                    DefaultRoomGraphFactory roomGraphFactory = (DefaultRoomGraphFactory) ((PreferencesFlowNode$MetroFactory) delegateFactory).lockScreenEntryPoint
                            .invoke();
                    return new ChangeRoomMemberRolesRootNode(context, list, roomGraphFactory);
                }
            case 20:
                {
                    // For id 20 the delegate must be a SyncHolder whose value field holds a
                    // MatrixSessionCache$MetroFactory.
                    LogoutPresenter presenter = (LogoutPresenter) ((MatrixSessionCache$MetroFactory) ((SyncHolder) delegateFactory).value)
                            .invoke();
                    return new RolesAndPermissionsNode(context, list, presenter);
                }
            case 21:
                {
                    DefaultForgetRoom forgetRoom = (DefaultForgetRoom) ((DefaultKnockRoom$MetroFactory) ((RustSendHandle) delegateFactory).inner)
                            .invoke();
                    return new RoomAliasResolverNode(context, list, forgetRoom);
                }
            case 22:
                {
                    // Go by the casts, not the field names. Each field read below is cast to an
                    // entry point, room or service whose type has no tie to the field's name.
                    RootFlowNode$MetroFactory factory = (RootFlowNode$MetroFactory) delegateFactory;
                    // This entry point and the media gallery one are constructed here, new for
                    // each node. The other twelve arguments come from providers on the delegate.
                    DefaultPollHistoryEntryPoint pollHistoryEntryPoint = new DefaultPollHistoryEntryPoint();
                    DefaultElementCallEntryPoint elementCallEntryPoint = (DefaultElementCallEntryPoint) ((Provider) factory.sessionStore)
                            .invoke();
                    // Unlike the other fields read here, this one is cast to InstanceFactory
                    // rather than Provider, so it must hold exactly that class.
                    JoinedRustRoom room = (JoinedRustRoom) ((InstanceFactory) factory.navStateFlowFactory).invoke();
                    AnalyticsService service = (AnalyticsService) ((Provider) factory.accountProviderAccessControl)
                            .invoke();
                    DefaultMessagesEntryPoint messagesEntryPoint = (DefaultMessagesEntryPoint) ((Provider) factory.matrixSessionCache)
                            .invoke();
                    DefaultKnockRequestsListEntryPoint knockRequestsListEntryPoint = (DefaultKnockRequestsListEntryPoint) ((Provider) factory.oAuthActionFlow)
                            .invoke();
                    DefaultMediaViewerEntryPoint mediaViewerEntryPoint = (DefaultMediaViewerEntryPoint) ((Provider) factory.featureFlagService)
                            .invoke();
                    DefaultMediaGalleryEntryPoint mediaGalleryEntryPoint = new DefaultMediaGalleryEntryPoint();
                    DefaultOutgoingVerificationEntryPoint outgoingVerificationEntryPoint = (DefaultOutgoingVerificationEntryPoint) ((Provider) factory.announcementService)
                            .invoke();
                    DefaultReportRoomEntryPoint reportRoomEntryPoint = (DefaultReportRoomEntryPoint) ((Provider) factory.analyticsService)
                            .invoke();
                    DefaultChangeRoomMemberRolesEntyPoint changeRoomMemberRolesEntryPoint = (DefaultChangeRoomMemberRolesEntyPoint) ((Provider) factory.analyticsColdStartWatcher)
                            .invoke();
                    DefaultRolesAndPermissionsEntryPoint rolesAndPermissionsEntryPoint = (DefaultRolesAndPermissionsEntryPoint) ((Provider) factory.appCoroutineScope)
                            .invoke();
                    DefaultSecurityAndPrivacyEntryPoint securityAndPrivacyEntryPoint = (DefaultSecurityAndPrivacyEntryPoint) ((Provider) factory.presenter)
                            .invoke();
                    DefaultRoomDetailsEditEntryPoint roomDetailsEditEntryPoint = (DefaultRoomDetailsEditEntryPoint) ((Provider) factory.intentResolver)
                            .invoke();
                    // Sixteen positional arguments: context, list and fourteen dependencies,
                    // several of them entry points. Keep this order in step with the
                    // RoomDetailsFlowNode constructor.
                    return new RoomDetailsFlowNode(context, list, pollHistoryEntryPoint, elementCallEntryPoint, room, service,
                            messagesEntryPoint, knockRequestsListEntryPoint, mediaViewerEntryPoint, mediaGalleryEntryPoint,
                            outgoingVerificationEntryPoint, reportRoomEntryPoint, changeRoomMemberRolesEntryPoint,
                            rolesAndPermissionsEntryPoint, securityAndPrivacyEntryPoint, roomDetailsEditEntryPoint);
                }
            case 23:
                {
                    // This factory's fields are invoked directly with no wrapper to unwrap. Each
                    // result still has to be cast to the type the node expects.
                    RoomDetailsNode$MetroFactory factory = (RoomDetailsNode$MetroFactory) delegateFactory;
                    RoomDetailsPresenter$Factory$Impl presenterFactory = (RoomDetailsPresenter$Factory$Impl) factory.presenterFactory.invoke();
                    BaseRoom room = (BaseRoom) factory.room.invoke();
                    AnalyticsService service = (AnalyticsService) factory.analyticsService.invoke();
                    InternalLeaveRoomRenderer renderer = (InternalLeaveRoomRenderer) factory.leaveRoomRenderer.invoke();
                    return new RoomDetailsNode(context, list, presenterFactory, room, service, renderer);
                }
            case 24:
                {
                    UserProfilePresenter$MetroFactory factory = (UserProfilePresenter$MetroFactory) delegateFactory;
                    // startDMAction, sessionEnterpriseService, client and wekeProfileClient yield,
                    // in that order, the analytics service, renderer, room and presenter factory.
                    // RoomInviteMembersNode takes them in the same order.
                    AnalyticsService service = (AnalyticsService) factory.startDMAction.invoke();
                    DefaultInvitePeopleRenderer renderer = (DefaultInvitePeopleRenderer) factory.sessionEnterpriseService.invoke();
                    JoinedRustRoom room = (JoinedRustRoom) factory.client.invoke();
                    DefaultInvitePeoplePresenter$Factory$Impl presenterFactory = (DefaultInvitePeoplePresenter$Factory$Impl) factory.wekeProfileClient.invoke();
                    return new RoomInviteMembersNode(context, list, service, renderer, room, presenterFactory);
                }
            case 25:
                {
                    PollRepository repository = (PollRepository) delegateFactory;
                    // PollRepository is read here only for three fields. room holds a
                    // DefaultAcceptInvite$MetroFactory, while defaultTimelineProvider and
                    // timelineMode must both be Providers.
                    CreatePollPresenter presenter = (CreatePollPresenter) ((DefaultAcceptInvite$MetroFactory) repository.room)
                            .invoke();
                    AnalyticsService service = (AnalyticsService) ((Provider) repository.defaultTimelineProvider)
                            .invoke();
                    DefaultRoomMemberModerationRenderer renderer = (DefaultRoomMemberModerationRenderer) ((Provider) repository.timelineMode)
                            .invoke();
                    return new RoomMemberListNode(context, list, presenter, service, renderer);
                }
            case 26:
                {
                    UserProfileNode$MetroFactory factory = (UserProfileNode$MetroFactory) delegateFactory;
                    AnalyticsService service = (AnalyticsService) factory.analyticsService.invoke();
                    DefaultPermalinkBuilder builder = (DefaultPermalinkBuilder) factory.permalinkBuilder.invoke();
                    RoomMemberModule$provideRoomMemberDetailsPresenterFactory$1 presenterFactory = (RoomMemberModule$provideRoomMemberDetailsPresenterFactory$1) factory.presenterFactory.invoke();
                    return new RoomMemberDetailsNode(context, list, service, builder, presenterFactory);
                }
            case 27:
                {
                    ShowLocationNode$MetroFactory factory = (ShowLocationNode$MetroFactory) delegateFactory;
                    RoomNotificationSettingsPresenter$Factory$Impl presenterFactory = (RoomNotificationSettingsPresenter$Factory$Impl) factory.presenterFactory.invoke();
                    AnalyticsService service = (AnalyticsService) factory.analyticsService.invoke();
                    return new RoomNotificationSettingsNode(context, list, presenterFactory, service);
                }
            case 28:
                {
                    ContextPair pair = (ContextPair) delegateFactory;
                    RoomDetailsEditPresenter presenter = (RoomDetailsEditPresenter) ((RoomDetailsEditPresenter$MetroFactory) pair.first)
                            .invoke();
                    AnalyticsService service = (AnalyticsService) ((Provider) pair.second).invoke();
                    return new RoomDetailsEditNode(context, list, presenter, service);
                }
            default:
                {
                    // Reached for every classId not listed above, negative ones included. An
                    // unknown id yields a RoomDirectoryNode if the delegate is a RustSendHandle
                    // wrapping a MigrationPresenter$MetroFactory, and a ClassCastException
                    // otherwise; it never fails with an explicit error.
                    ReportRoomPresenter presenter = (ReportRoomPresenter) ((MigrationPresenter$MetroFactory) ((RustSendHandle) delegateFactory).inner)
                            .invoke();
                    return new RoomDirectoryNode(context, list, presenter);
                }
        }
    }
}
}
