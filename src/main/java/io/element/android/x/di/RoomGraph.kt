/*
 * Extends the session graph's node-factory map with two room-level nodes, MessagesFlowNode and
 * MessagesNode, each bound to an assisted factory whose argument bundles the providers that node
 * needs. The room, the app context, the session scope and the analytics provider are held once and
 * passed to both bundles, so both nodes draw on the same providers. Most other dependencies go
 * through provider, which evaluates its lambda again on every request. The composer presenter's
 * provider calls userListDataSource, which builds a fresh factory each time and casts its result
 * to MatrixUserListDataSource; a result of another type throws ClassCastException.
 */
package io.element.android.x.di

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.features.forward.impl.DefaultForwardEntryPoint
import io.element.android.features.knockrequests.impl.list.DefaultKnockRequestsListEntryPoint
import io.element.android.features.location.impl.DefaultLocationService
import io.element.android.features.logout.impl.LogoutNode_AssistedFactory
import io.element.android.features.messages.impl.MessagesFlowNode
import io.element.android.features.messages.impl.MessagesNodeProviders
import io.element.android.features.messages.impl.`MessagesFlowNode$MetroFactory`
import io.element.android.features.messages.impl.MessagesNode
import io.element.android.features.messages.impl.`MessagesPresenter$Factory$Impl`
import io.element.android.features.messages.impl.actionlist.`DefaultActionListPresenter$Factory$Impl`
import io.element.android.features.messages.impl.messagecomposer.`MessageComposerPresenter$Factory$Impl`
import io.element.android.features.invite.impl.`DefaultAcceptInvite$MetroFactory`
import io.element.android.features.messages.impl.pinned.DefaultPinnedEventsTimelineProvider
import io.element.android.features.messages.impl.weke.WekeAiImageClient
import io.element.android.features.messages.impl.timeline.TimelineController
import io.element.android.features.messages.impl.timeline.`TimelinePresenter$Factory$Impl`
import io.element.android.features.messages.impl.timeline.di.TimelineItemPresenterFactories
import io.element.android.features.poll.impl.create.DefaultCreatePollEntryPoint
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.dateformatter.impl.DateFormatterFull
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.ui.messages.RoomMemberProfilesCache
import io.element.android.libraries.matrix.ui.messages.RoomNamesCache
import io.element.android.libraries.mediaplayer.impl.DefaultMediaPlayer
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint
import io.element.android.libraries.push.impl.test.`DefaultTestPush$MetroFactory`
import io.element.android.libraries.textcomposer.mentions.MentionSpanTheme
import io.element.android.libraries.usersearch.impl.MatrixUserListDataSource
import io.element.android.libraries.usersearch.impl.WekeContactMatchCache
import io.element.android.libraries.usersearch.impl.WekeDirectoryClient
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The graph of one joined room, a child of the session's graph: it holds the room and builds the
 * room's messages flow (LogoutNode_AssistedFactory ids 23 and 24); every other node comes from the
 * session's graph.
 */
class RoomGraph(
    private val sessionGraph: NodeFactoriesBindings,
    private val appGraph: AppGraph.Impl,
    private val client: RustMatrixClient,
    private val room: JoinedRustRoom,
    private val sessionCoroutineScope: Provider<CoroutineScope>,
    private val analyticsService: Provider<*>,
) : NodeFactoriesBindings {
    /**
     * Wraps the room once, so the flow node, the messages node and the pool factory all receive
     * this same JoinedRustRoom from one provider rather than each holding its own reference.
     */
    private val roomProvider = InstanceFactory(room)
    /**
     * Holds the app graph's context for MessagesNode and for the factory passed as
     * hasVulkanSupport; it is read once at construction, so a later change to
     * appGraph.contextInstance is not seen by this graph.
     */
    private val contextProvider = InstanceFactory(appGraph.contextInstance)

    /**
     * Rebuilt on every call: the session map is fetched again and the two room entries are added
     * after it, and since Map.plus lets right-hand keys win, a session binding for
     * MessagesFlowNode or MessagesNode would be replaced by this room's. Each call also creates
     * new LogoutNode_AssistedFactory instances and new provider lambdas, though those over
     * roomProvider and contextProvider still yield the same room and context. For example, two
     * invokes of the roomNamesCache provider give two different RoomNamesCache objects. The
     * analyticsService and sessionCoroutineScope providers are passed through unwrapped, so
     * whatever they return is decided by the session graph.
     */
    override fun nodeFactories(): Map<KClass<*>, Any> = sessionGraph.nodeFactories() + mapOf(
        MessagesFlowNode::class to LogoutNode_AssistedFactory.Impl(
            23,
            `MessagesFlowNode$MetroFactory`(
                roomListService = provider { client.roomListService },
                sessionId = provider { client.sessionId },
                createPollEntryPoint = provider { DefaultCreatePollEntryPoint() },
                elementCallEntryPoint = provider { appGraph.elementCallEntryPoint() },
                mediaViewerEntryPoint = DefaultMediaViewerEntryPoint.MetroFactory(),
                forwardEntryPoint = provider { DefaultForwardEntryPoint() },
                analyticsService = analyticsService,
                locationService = provider { DefaultLocationService() },
                room = roomProvider,
                roomMemberProfilesCache = provider { RoomMemberProfilesCache() },
                roomNamesCache = provider { RoomNamesCache() },
                mentionSpanUpdater = DateFormatterFull.MetroFactory(analyticsService, analyticsService, analyticsService, analyticsService, 2),
                mentionSpanTheme = provider { MentionSpanTheme() },
                pinnedEventsTimelineProvider = provider { DefaultPinnedEventsTimelineProvider() },
                timelineController = provider { TimelineController() },
                knockRequestsListEntryPoint = DefaultKnockRequestsListEntryPoint.MetroFactory,
                dateFormatter = provider { DefaultDateFormatter() },
                coroutineDispatchers = provider { CoroutineDispatchers(Dispatchers.IO, Dispatchers.Default, Dispatchers.Main) },
                hasVulkanSupport = DefaultAudioFocus.MetroFactory(contextProvider, 3),
            ),
        ),
        MessagesNode::class to LogoutNode_AssistedFactory.Impl(
            24,
            MessagesNodeProviders(
                context = contextProvider,
                sessionCoroutineScope = sessionCoroutineScope,
                room = roomProvider,
                analyticsService = analyticsService,
                messageComposerPresenterFactory = provider { `MessageComposerPresenter$Factory$Impl`(userListDataSource(), WekeAiImageClient()) },
                timelinePresenterFactory = provider { `TimelinePresenter$Factory$Impl`(client) },
                presenterFactory = provider { `MessagesPresenter$Factory$Impl`() },
                actionListPresenterFactory = provider { `DefaultActionListPresenter$Factory$Impl`() },
                timelineItemPresenterFactories = provider { TimelineItemPresenterFactories(emptyMap()) },
                mediaPlayer = provider { DefaultMediaPlayer() },
                permalinkParser = DefaultPermalinkParser.MetroFactory(),
                pool = `DefaultTestPush$MetroFactory`(roomProvider, 11),
                roomMemberModerationRenderer = provider { DefaultRoomMemberModerationRenderer() },
            ),
        ),
    )

    /** The contact matching of the session (invite/impl's MetroFactory id 13). */
    private fun userListDataSource() = `DefaultAcceptInvite$MetroFactory`(
        InstanceFactory(client),
        appGraph.databaseSessionStoreProvider,
        provider { WekeDirectoryClient() },
        provider { WekeContactMatchCache.shared },
        13,
    )() as MatrixUserListDataSource

    /**
     * Wraps a lambda as a Provider with no caching: invoke runs create each time, so a provider
     * over a constructor yields a new object per call, while one over a property read, such as
     * client.sessionId, reads the property again.
     */
    private fun <T> provider(create: () -> T): Provider<T> = object : Provider<T> {
        override fun invoke(): T = create()
    }
}
