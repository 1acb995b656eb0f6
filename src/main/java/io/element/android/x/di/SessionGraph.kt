/*
 * Builds and holds the bindings of one signed-in session on top of the app graph. It wraps the
 * given client and keeps per-session objects in `single` providers. Objects made fresh on each
 * call sit in `provider` providers. All of them are handed to node factories keyed by node class.
 * nodeFactories() merges the app graph's map with this session's entries, and the space and room
 * graph factories extend that merged map again for nested screens. Nodes built through these maps
 * share one client, one session coroutine scope and the same single instances, which last as long
 * as this graph object.
 */
package io.element.android.x.di

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.LoggedInFlowNode
import io.element.android.appnav.RootFlowNode_AssistedFactory
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.room.RoomFlowNode
import io.element.android.appnav.room.joined.JoinedRoomFlowNode
import io.element.android.appnav.room.joined.JoinedRoomLoadedFlowNode
import io.element.android.features.forward.impl.DefaultForwardEntryPoint
import io.element.android.features.messages.impl.DefaultMessagesEntryPoint
import io.element.android.libraries.architecture.OctupleHolder
import io.element.android.libraries.core.FieldPair
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint
import io.element.android.features.enterprise.impl.DefaultSessionEnterpriseService
import io.element.android.features.ftue.impl.state.DefaultFtueService
import io.element.android.features.home.impl.HomeFlowNode
import io.element.android.features.home.impl.HomeFlowNodeProviders
import io.element.android.features.home.impl.HomePresenter
import io.element.android.features.invite.impl.`DefaultAcceptInvite$MetroFactory`
import io.element.android.features.home.impl.roomlist.RoomListPresenter
import io.element.android.features.home.impl.weke.DefaultWekeStatusClient
import io.element.android.features.home.impl.weke.DefaultWekeUpdatesPresenter
import io.element.android.features.invite.impl.DefaultAcceptInvite
import io.element.android.features.invite.impl.DefaultSeenInvitesStore
import io.element.android.features.invite.impl.acceptdecline.AcceptDeclineInvitePresenter
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView
import io.element.android.features.invite.impl.declineandblock.DefaultDeclineAndBlockEntryPoint
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer
import io.element.android.features.leaveroom.impl.LeaveRoomPresenter
import io.element.android.features.location.impl.live.DefaultActiveLiveLocationShareManager
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint
import io.element.android.features.poll.impl.data.PollRepository
import io.element.android.features.preferences.impl.DefaultPreferencesEntryPoint
import io.element.android.features.preferences.impl.PreferencesFlowNode
import io.element.android.features.preferences.impl.`PreferencesFlowNode$MetroFactory`
import io.element.android.features.preferences.impl.labs.LabsNode_AssistedFactory
import io.element.android.features.preferences.impl.root.PreferencesRootNode
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom
import io.element.android.features.logout.impl.AccountDeactivationNode
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.logout.impl.LogoutNode_AssistedFactory
import io.element.android.features.poll.impl.create.CreatePollPresenter
import io.element.android.features.rageshake.impl.reporter.`DefaultBugReporter$MetroFactory`
import io.element.android.features.reportroom.impl.ReportRoomNode
import io.element.android.features.userprofile.impl.WekeProfileClientImpl
import io.element.android.features.wekelink.impl.approve.WekeLinkApproveNode
import io.element.android.features.wekelink.impl.approve.`WekeLinkApprovePresenter$Factory$Impl`
import io.element.android.features.wekelink.impl.devices.LinkedDevicesNode
import io.element.android.libraries.architecture.ContextPair
import io.element.android.libraries.architecture.PoolHolder
import io.element.android.libraries.matrix.impl.core.RustSendHandle
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint
import io.element.android.features.securebackup.impl.DefaultSecureBackupEntryPoint
import io.element.android.features.share.impl.ShareNode_AssistedFactory
import io.element.android.features.joinroom.impl.JoinRoomFlowNode
import io.element.android.features.space.impl.SpaceFlowNode
import io.element.android.features.space.impl.di.SpaceFlowGraph
import io.element.android.features.space.impl.di.`SpaceFlowGraph$Factory`
import io.element.android.features.space.impl.root.SpaceNode
import io.element.android.features.space.impl.root.`SpacePresenter$MetroFactory`
import io.element.android.features.startchat.impl.StartChatFlowNode
import io.element.android.features.startchat.impl.root.StartChatNode
import io.element.android.features.startchat.impl.root.StartChatPresenter
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.architecture.ArgsHolder
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.architecture.SextupleHolder
import io.element.android.libraries.architecture.SocketQuad
import io.element.android.libraries.architecture.TripleHolder
import io.element.android.libraries.deeplink.impl.usecase.DefaultInviteFriendsUseCase
import io.element.android.libraries.matrix.api.room.RoomMembershipState
import io.element.android.libraries.matrix.api.spaces.SpaceRoom
import io.element.android.libraries.matrix.api.spaces.SpaceRoomInfo
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkBuilder
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.impl.room.join.DefaultJoinRoom
import io.element.android.libraries.matrix.impl.spaces.RustSpaceService
import io.element.android.libraries.matrix.impl.sync.RustSyncService
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager
import io.element.android.libraries.push.impl.notifications.conversations.DefaultNotificationConversationService
import io.element.android.libraries.usersearch.impl.MatrixUserListDataSource
import io.element.android.libraries.usersearch.impl.MatrixUserRepository
import io.element.android.libraries.usersearch.impl.WekeContactMatchCache
import io.element.android.libraries.usersearch.impl.WekeDirectoryClient
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * The graph of one signed-in session, a child of the app graph: it holds the session's client and
 * builds the session's nodes; every other node comes from the app graph.
 */
class SessionGraph(
    private val appGraph: AppGraph.Impl,
    private val matrixClient: RustMatrixClient,
) : NodeFactoriesBindings {
    /**
     * Wraps the already built client so it can go where a Provider is expected; every invoke
     * returns this same client object.
     */
    private val matrixClientProvider = InstanceFactory(matrixClient)
    /**
     * Built once per session graph, on first use, so every binding that takes this provider shares
     * one scope.
     */
    private val sessionCoroutineScopeProvider = single {
        val appScope = appGraph.providesAppCoroutineScopeProvider()
        // The scope keeps the app scope's context but swaps its Job for a SupervisorJob whose
        // parent is the app scope's Job. Cancelling the app scope therefore cancels this session's
        // coroutines, while a failing child does not cancel its siblings. If the app context holds
        // no Job, the supervisor has no parent.
        CoroutineScope(appScope.coroutineContext + SupervisorJob(appScope.coroutineContext[kotlinx.coroutines.Job]))
    }
    /**
     * Plain providers rather than singles: each invoke asks the app graph again, so these objects
     * keep whatever lifetime the app graph gives them.
     */
    private val analyticsServiceProvider = provider { appGraph.analyticsService() }
    private val buildMetaProvider = provider { appGraph.buildMeta() }
    /**
     * Each of these singles is built at most once per SessionGraph, on its first invoke, and is
     * then shared by every factory below that receives the provider; a new session graph gets new
     * instances.
     */
    private val preferencesEntryPointProvider = single { DefaultPreferencesEntryPoint() }
    private val secureBackupEntryPointProvider = single { DefaultSecureBackupEntryPoint() }
    private val ftueServiceProvider = single { DefaultFtueService() }
    private val sendQueuesProvider = single { SendQueues() }
    private val mediaPreviewConfigMigrationProvider = single { TripleHolder() }
    private val sessionEnterpriseServiceProvider = single { DefaultSessionEnterpriseService() }
    private val notificationConversationServiceProvider = single { DefaultNotificationConversationService(appGraph.contextInstance) }
    private val syncServiceProvider = single { RustSyncService() }
    private val analyticsRoomListStateWatcherProvider = single { SextupleHolder() }
    private val createRoomEntryPointProvider = single { DefaultCreateRoomEntryPoint() }
    private val activeLiveLocationShareManagerProvider = single { DefaultActiveLiveLocationShareManager() }
    private val userListDataSourceProvider = `DefaultAcceptInvite$MetroFactory`(
        matrixClientProvider,
        appGraph.databaseSessionStoreProvider,
        provider { WekeDirectoryClient() },
        provider { WekeContactMatchCache.shared },
        13,
    )
    /**
     * As a single, it invokes the data source provider only once, when the repository is first
     * needed; later invokes return the same repository.
     */
    private val userRepositoryProvider = single { MatrixUserRepository(matrixClient, userListDataSourceProvider() as MatrixUserListDataSource) }
    /**
     * A new use case, string provider and permalink builder on each invoke, all over the session's
     * one client.
     */
    private val inviteFriendsUseCaseProvider = provider {
        DefaultInviteFriendsUseCase(AndroidStringProvider(appGraph.contextInstance.resources), matrixClient, appGraph.buildMeta(), DefaultPermalinkBuilder())
    }
    private val notificationDrawerManagerProvider = single { DefaultNotificationDrawerManager(appGraph.contextInstance) }
    private val seenInvitesStoreProvider = single { DefaultSeenInvitesStore() }
    private val joinRoomProvider = single { DefaultJoinRoom(matrixClient) }
    /**
     * Runs the factory over the client, the join-room single, the drawer manager and the
     * seen-invites store, then builds the use case from the holder's args by position. The casts
     * rely on args[0] to args[3] holding those four types in that order; anything else throws
     * ClassCastException on first use. Being a single, this runs once per session.
     */
    private val acceptInviteProvider = single {
        val args = (`DefaultAcceptInvite$MetroFactory`(matrixClientProvider, joinRoomProvider, notificationDrawerManagerProvider, seenInvitesStoreProvider, 0)() as ArgsHolder).args
        DefaultAcceptInvite(args[0] as RustMatrixClient, args[1] as DefaultJoinRoom, args[2] as DefaultNotificationDrawerManager, args[3] as DefaultSeenInvitesStore)
    }
    /**
     * A new presenter on each invoke, but every one of them works through the single accept-invite
     * use case and drawer manager.
     */
    private val acceptDeclineInvitePresenterProvider = provider {
        AcceptDeclineInvitePresenter(matrixClient, acceptInviteProvider(), notificationDrawerManagerProvider())
    }
    /**
     * Taken from the client once per session and handed the session scope, so every space screen
     * uses the same space service.
     */
    private val spaceServiceProvider = single { matrixClient.spaceService(sessionCoroutineScopeProvider()) }

    // A space's graph: the space screen over the space's room list.
    private val spaceFlowGraphFactory = object : `SpaceFlowGraph$Factory` {
        override fun create(room: JoinedRustRoom, spaceService: RustSpaceService): SpaceFlowGraph = object : SpaceFlowGraph {
            // Read once, from the flow's current value, so later changes to the room's name, topic
            // or membership do not reach the SpaceRoom below.
            private val info = room.roomInfoFlow.value
            // The room is marked as a space and counted as joined only when the current user's
            // membership is JOIN; an INVITE membership, for example, gives false. It has no parent
            // and no via servers.
            private val spaceRoomList = spaceService.spaceRoomList(
                SpaceRoom(SpaceRoomInfo(info.id, info.name, info.topic, isSpace = true, info.currentUserMembership == RoomMembershipState.JOIN, parentId = null, via = emptyList())),
            )

            // The session's map plus a SpaceNode entry; with Map plus, the right-hand entry
            // replaces any SpaceNode entry from the session map. The list and room are wrapped as
            // instance providers, so every SpaceNode built from this graph gets the same list
            // object and room.
            override fun nodeFactories(): Map<KClass<*>, Any> = this@SessionGraph.nodeFactories() + mapOf(
                SpaceNode::class to ShareNode_AssistedFactory.Impl(
                    15,
                    SocketQuad(
                        `SpacePresenter$MetroFactory`(
                            InstanceFactory(spaceRoomList), InstanceFactory(room), matrixClientProvider, seenInvitesStoreProvider, joinRoomProvider,
                            acceptDeclineInvitePresenterProvider, sessionCoroutineScopeProvider, spaceServiceProvider,
                        ),
                        matrixClientProvider,
                        InstanceFactory(spaceRoomList),
                        provider { DefaultAcceptDeclineInviteView() },
                    ),
                ),
            )
        }
    }
    /**
     * Shared by the HomeFlowNode entry and the PreferencesRootNode entry below. Its profile client
     * is a single made when this field initialises, so there is one per session graph. The room
     * list provider builds a new leave-room presenter and room list presenter on each invoke.
     */
    private val homePresenterFactory = HomePresenter.MetroFactory(
        single { WekeProfileClientImpl(matrixClient) },
        appGraph.defaultWekeCallHistoryProvider,
        matrixClientProvider,
        appGraph.databaseSessionStoreProvider,
        provider {
            // Uses the app graph's dispatchers and this session's single notification conversation
            // service.
            val leaveRoomPresenter = LeaveRoomPresenter(matrixClient, appGraph.providesCoroutineDispatchersProvider(), notificationConversationServiceProvider())
            // Each room list presenter gets its own accept/decline presenter, though all of them
            // sit over the shared accept-invite single.
            RoomListPresenter(matrixClient.roomListService, leaveRoomPresenter, acceptDeclineInvitePresenterProvider())
        },
        provider { DefaultWekeUpdatesPresenter(DefaultWekeStatusClient(matrixClient)) },
        provider { appGraph.elementCallEntryPoint() },
    )

    /**
     * Runs on each call and rebuilds the map with new factory objects every time. Per-call
     * providers inside create new objects, while the single fields above keep one instance per
     * session. Session entries come after the app graph's map in the plus, so they replace app
     * entries with the same class key. The map reads roomGraphFactoryProvider, which is
     * initialised further down. Calling this from an initializer above that field would put a null
     * provider into the JoinedRoomLoadedFlowNode entry.
     */
    override fun nodeFactories(): Map<KClass<*>, Any> = appGraph.nodeFactories() + mapOf(
        LoggedInFlowNode::class to RootFlowNode_AssistedFactory.Impl(
            2,
            LoggedInFlowNode.MetroFactory(
                preferencesEntryPointProvider,
                appGraph.defaultAppNavigationStateServiceProvider,
                secureBackupEntryPointProvider,
                sessionCoroutineScopeProvider,
                ftueServiceProvider,
                matrixClientProvider,
                sendQueuesProvider,
                mediaPreviewConfigMigrationProvider,
                sessionEnterpriseServiceProvider,
                appGraph.defaultNetworkMonitorProvider,
                notificationConversationServiceProvider,
                syncServiceProvider,
                provider { appGraph.enterpriseService() },
                provider { appGraph.preferencesStore() },
                provider { appGraph.featureFlagService() },
                buildMetaProvider,
                appGraph.provideSnackbarDispatcherProvider,
                analyticsServiceProvider,
                analyticsRoomListStateWatcherProvider,
                createRoomEntryPointProvider,
                activeLiveLocationShareManagerProvider,
            ),
        ),
        HomeFlowNode::class to RootFlowNode_AssistedFactory.Impl(
            16,
            HomeFlowNodeProviders(
                client = matrixClientProvider,
                presenterFactory = homePresenterFactory,
                inviteFriendsUseCase = provider {
                    DefaultInviteFriendsUseCase(AndroidStringProvider(appGraph.contextInstance.resources), matrixClient, appGraph.buildMeta(), DefaultPermalinkBuilder())
                },
                analyticsService = analyticsServiceProvider,
                acceptDeclineInviteView = provider { DefaultAcceptDeclineInviteView() },
                directLogoutView = provider { DefaultDirectLogoutView() },
                reportRoomEntryPoint = provider { DefaultReportRoomEntryPoint() },
                declineAndBlockEntryPoint = provider { DefaultDeclineAndBlockEntryPoint() },
                changeRoomMemberRolesEntryPoint = provider { DefaultChangeRoomMemberRolesEntyPoint() },
                leaveRoomRenderer = provider { InternalLeaveRoomRenderer() },
                scope = sessionCoroutineScopeProvider,
            ),
        ),
        PreferencesFlowNode::class to LabsNode_AssistedFactory.Impl(4, `PreferencesFlowNode$MetroFactory`(DefaultLockScreenEntryPoint.MetroFactory)),
        PreferencesRootNode::class to LabsNode_AssistedFactory.Impl(
            12,
            ContextPair(
                object : `DefaultBugReporter$MetroFactory`() {
                    override fun invoke(): Any? = homePresenterFactory()
                },
                provider { DefaultDirectLogoutView() },
            ),
        ),
        LinkedDevicesNode::class to ShareNode_AssistedFactory.Impl(
            28,
            RustSendHandle(SendQueues.MetroFactory(provider { matrixClient::devices }, provider { matrixClient::removeDevice }, 28)),
        ),
        WekeLinkApproveNode::class to ShareNode_AssistedFactory.Impl(
            27,
            ReportRoomNode.MetroFactory(
                provider {
                    // The permissions presenter factory reads nothing from its delegate.
                    `WekeLinkApprovePresenter$Factory$Impl`(
                        CreatePollPresenter.MetroFactory(matrixClientProvider, appGraph.databaseSessionStoreProvider, provider { DefaultPermissionsPresenter.Factory.Impl(Unit) }),
                    )
                },
            ),
        ),
        AccountDeactivationNode::class to LogoutNode_AssistedFactory.Impl(
            22,
            PoolHolder(DefaultKnockRoom.MetroFactory(InstanceFactory(DefaultLogoutUseCase(matrixClient, appGraph.databaseSessionStoreProvider())), 22)),
        ),
        StartChatFlowNode::class to ShareNode_AssistedFactory.Impl(18, StartChatFlowNode.MetroFactory(createRoomEntryPointProvider)),
        StartChatNode::class to ShareNode_AssistedFactory.Impl(
            20,
            PollRepository(StartChatPresenter.MetroFactory(userRepositoryProvider), analyticsServiceProvider, inviteFriendsUseCaseProvider),
        ),
        // The space of SpaceFlowNode.Inputs, as the session knows it.
        SpaceFlowNode::class to object : AssistedNodeFactory {
            // Builds a space's flow node on demand. The space id comes from the first
            // SpaceFlowNode.Inputs among the plugins; with none, first() throws
            // NoSuchElementException.
            override fun create(buildContext: BuildContext, plugins: List<Plugin>): Node {
                val spaceId = plugins.filterIsInstance<SpaceFlowNode.Inputs>().first().spaceId
                // The room is looked up from the client on every create; an id the client does not
                // know fails with IllegalStateException naming that id.
                val room = matrixClient.getRoom(spaceId) ?: error("Unknown space $spaceId")
                // Puts the room and the space graph factory, as instance providers, next to the
                // session's space service, create-room single and scope. The nested space graph
                // therefore reuses this session's bindings.
                val holder = SextupleHolder(
                    InstanceFactory(room), spaceServiceProvider, InstanceFactory(spaceFlowGraphFactory), createRoomEntryPointProvider,
                    provider { DefaultChangeRoomMemberRolesEntyPoint() }, sessionCoroutineScopeProvider,
                )
                // Delegates to a regular assisted factory built over the per-space holder, passing
                // the same build context and plugins on.
                return ShareNode_AssistedFactory.Impl(12, holder).create(buildContext, plugins)
            }
        },
        RoomFlowNode::class to RootFlowNode_AssistedFactory.Impl(
            5,
            TripleHolder(matrixClientProvider, DefaultAudioFocus.MetroFactory(InstanceFactory(appGraph.contextInstance), 1), analyticsServiceProvider),
        ),
        JoinRoomFlowNode::class to RootFlowNode_AssistedFactory.Impl(
            18,
            TripleHolder(
                `SpacePresenter$MetroFactory`(client = matrixClientProvider, joinRoom = joinRoomProvider, sessionCoroutineScope = sessionCoroutineScopeProvider, classId = 1),
                provider { DefaultAcceptDeclineInviteView() },
                provider { DefaultDeclineAndBlockEntryPoint() },
            ),
        ),
        JoinedRoomFlowNode::class to RootFlowNode_AssistedFactory.Impl(
            6,
            FieldPair(DefaultAudioFocus.MetroFactory(InstanceFactory(appGraph.contextInstance), 2), analyticsServiceProvider),
        ),
        JoinedRoomLoadedFlowNode::class to RootFlowNode_AssistedFactory.Impl(
            7,
            OctupleHolder(
                DefaultMessagesEntryPoint.MetroFactory,
                provider { DefaultForwardEntryPoint() },
                appGraph.defaultAppNavigationStateServiceProvider,
                sessionCoroutineScopeProvider,
                matrixClientProvider,
                provider { DefaultActiveRoomsHolder() },
                analyticsServiceProvider,
                roomGraphFactoryProvider,
            ),
        ),
    )

    // Each joined room's graph: its messages flow, over this session's nodes.
    private val roomGraphFactoryProvider = single {
        // A single, so there is one room graph factory per session. Its lambda builds a new
        // RoomGraph for each room it receives, with this session graph as parent and the session's
        // scope and analytics providers passed along.
        DefaultRoomGraphFactory { room -> RoomGraph(this, appGraph, matrixClient, room, sessionCoroutineScopeProvider, analyticsServiceProvider) }
    }

    /** A binding built once per session, on first use. */
    private fun <T> single(create: () -> T): Provider<T> = DoubleCheck.provider(provider(create))

    /** A binding built on every use. */
    private fun <T> provider(create: () -> T): Provider<T> = object : Provider<T> {
        // Runs create on every invoke with no caching; single wraps this in DoubleCheck to add the
        // once-only behaviour.
        override fun invoke(): T = create()
    }
}
