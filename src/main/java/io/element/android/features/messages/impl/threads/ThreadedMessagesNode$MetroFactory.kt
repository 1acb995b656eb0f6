package io.element.android.features.messages.impl.threads

import dev.zacsweers.metro.Provider

// Holds the providers of ThreadedMessagesNode's dependencies, in the node's parameter order.
class `ThreadedMessagesNode$MetroFactory`(
    @JvmField val room: Provider<*>,
    @JvmField val analyticsService: Provider<*>,
    @JvmField val messageComposerPresenterFactory: Provider<*>,
    @JvmField val timelinePresenterFactory: Provider<*>,
    @JvmField val presenterFactory: Provider<*>,
    @JvmField val actionListPresenterFactory: Provider<*>,
    @JvmField val timelineItemPresenterFactories: Provider<*>,
    @JvmField val permalinkParser: Provider<*>,
    @JvmField val appNavigationStateService: Provider<*>,
    @JvmField val roomMemberModerationRenderer: Provider<*>,
)
