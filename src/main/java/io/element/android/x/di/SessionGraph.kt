package io.element.android.x.di

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.LoggedInFlowNode
import io.element.android.appnav.RootFlowNode_AssistedFactory
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.room.RoomFlowNode
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint
import io.element.android.features.enterprise.impl.DefaultSessionEnterpriseService
import io.element.android.features.ftue.impl.state.DefaultFtueService
import io.element.android.features.home.impl.HomeFlowNode
import io.element.android.features.home.impl.HomeFlowNodeProviders
import io.element.android.features.home.impl.HomePresenter
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView
import io.element.android.features.invite.impl.declineandblock.DefaultDeclineAndBlockEntryPoint
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer
import io.element.android.features.location.impl.live.DefaultActiveLiveLocationShareManager
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint
import io.element.android.features.preferences.impl.DefaultPreferencesEntryPoint
import io.element.android.features.preferences.impl.PreferencesFlowNode
import io.element.android.features.preferences.impl.`PreferencesFlowNode$MetroFactory`
import io.element.android.features.preferences.impl.labs.LabsNode_AssistedFactory
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint
import io.element.android.features.securebackup.impl.DefaultSecureBackupEntryPoint
import io.element.android.features.share.impl.ShareNode_AssistedFactory
import io.element.android.features.startchat.impl.StartChatFlowNode
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.architecture.SextupleHolder
import io.element.android.libraries.architecture.TripleHolder
import io.element.android.libraries.deeplink.impl.usecase.DefaultInviteFriendsUseCase
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkBuilder
import io.element.android.libraries.matrix.impl.sync.RustSyncService
import io.element.android.libraries.push.impl.notifications.conversations.DefaultNotificationConversationService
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
    private val matrixClientProvider = InstanceFactory(matrixClient)
    private val sessionCoroutineScopeProvider = single {
        val appScope = appGraph.providesAppCoroutineScopeProvider()
        CoroutineScope(appScope.coroutineContext + SupervisorJob(appScope.coroutineContext[kotlinx.coroutines.Job]))
    }
    private val analyticsServiceProvider = provider { appGraph.analyticsService() }
    private val buildMetaProvider = provider { appGraph.buildMeta() }
    private val preferencesEntryPointProvider = single { DefaultPreferencesEntryPoint() }
    private val secureBackupEntryPointProvider = single { DefaultSecureBackupEntryPoint() }
    private val ftueServiceProvider = single { DefaultFtueService() }
    private val sendQueuesProvider = single { SendQueues() }
    private val mediaPreviewConfigMigrationProvider = single { TripleHolder() }
    private val sessionEnterpriseServiceProvider = single { DefaultSessionEnterpriseService() }
    private val notificationConversationServiceProvider = single { DefaultNotificationConversationService() }
    private val syncServiceProvider = single { RustSyncService() }
    private val analyticsRoomListStateWatcherProvider = single { SextupleHolder() }
    private val createRoomEntryPointProvider = single { DefaultCreateRoomEntryPoint() }
    private val activeLiveLocationShareManagerProvider = single { DefaultActiveLiveLocationShareManager() }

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
                positionalThreshold = matrixClientProvider,
                velocityThreshold = HomePresenter.MetroFactory(
                    // The profile client (WekeProfileClientImpl) is not in this slice.
                    provider { null },
                    appGraph.defaultWekeCallHistoryProvider,
                    matrixClientProvider,
                    provider { appGraph.elementCallEntryPoint() },
                ),
                confirmValueChange = provider {
                    DefaultInviteFriendsUseCase(AndroidStringProvider(appGraph.contextInstance.resources), matrixClient, appGraph.buildMeta(), DefaultPermalinkBuilder())
                },
                dragMutex = analyticsServiceProvider,
                `currentValue$delegate` = provider { DefaultAcceptDeclineInviteView() },
                `dragTarget$delegate` = provider { DefaultDirectLogoutView() },
                `anchors$delegate` = provider { DefaultReportRoomEntryPoint() },
                `closestValue$delegate` = provider { DefaultDeclineAndBlockEntryPoint() },
                `offset$delegate` = provider { DefaultChangeRoomMemberRolesEntyPoint() },
                `lastVelocity$delegate` = provider { InternalLeaveRoomRenderer() },
                anchoredDragScope = sessionCoroutineScopeProvider,
            ),
        ),
        PreferencesFlowNode::class to LabsNode_AssistedFactory.Impl(4, `PreferencesFlowNode$MetroFactory`(DefaultLockScreenEntryPoint.MetroFactory)),
        StartChatFlowNode::class to ShareNode_AssistedFactory.Impl(18, StartChatFlowNode.MetroFactory(createRoomEntryPointProvider)),
        RoomFlowNode::class to RootFlowNode_AssistedFactory.Impl(
            5,
            TripleHolder(matrixClientProvider, DefaultAudioFocus.MetroFactory(InstanceFactory(appGraph.contextInstance), 1), analyticsServiceProvider),
        ),
    )

    /** A binding built once per session, on first use. */
    private fun <T> single(create: () -> T): Provider<T> = DoubleCheck.provider(provider(create))

    /** A binding built on every use. */
    private fun <T> provider(create: () -> T): Provider<T> = object : Provider<T> {
        override fun invoke(): T = create()
    }
}
