package io.element.android.features.messages.impl

import dev.zacsweers.metro.Provider

// Holds the providers of MessagesFlowNode's dependencies, in the node's parameter order.
// room, mentionSpanUpdater and hasVulkanSupport are read through concrete factory types.
class `MessagesFlowNode$MetroFactory`(
    @JvmField val roomListService: Provider<*>,
    @JvmField val sessionId: Provider<*>,
    @JvmField val createPollEntryPoint: Provider<*>,
    @JvmField val elementCallEntryPoint: Provider<*>,
    @JvmField val mediaViewerEntryPoint: Provider<*>,
    @JvmField val forwardEntryPoint: Provider<*>,
    @JvmField val analyticsService: Provider<*>,
    @JvmField val locationService: Provider<*>,
    @JvmField val room: Any,
    @JvmField val roomMemberProfilesCache: Provider<*>,
    @JvmField val roomNamesCache: Provider<*>,
    @JvmField val mentionSpanUpdater: Any,
    @JvmField val mentionSpanTheme: Provider<*>,
    @JvmField val pinnedEventsTimelineProvider: Provider<*>,
    @JvmField val timelineController: Provider<*>,
    @JvmField val knockRequestsListEntryPoint: Provider<*>,
    @JvmField val dateFormatter: Provider<*>,
    @JvmField val coroutineDispatchers: Provider<*>,
    @JvmField val hasVulkanSupport: Any,
)
