package io.element.android.features.messages.impl

/**
 * The thirteen providers a MessagesNode is built from.
 * The node factory (LogoutNode_AssistedFactory, id 24) reads each field as the provider of
 * one constructor argument, in this order.
 */
class MessagesNodeProviders(
    @JvmField val context: Any,
    @JvmField val sessionCoroutineScope: Any,
    @JvmField val room: Any,
    @JvmField val analyticsService: Any,
    @JvmField val messageComposerPresenterFactory: Any,
    @JvmField val timelinePresenterFactory: Any,
    @JvmField val presenterFactory: Any,
    @JvmField val actionListPresenterFactory: Any,
    @JvmField val timelineItemPresenterFactories: Any,
    @JvmField val mediaPlayer: Any,
    @JvmField val permalinkParser: Any,
    @JvmField val pool: Any,
    @JvmField val roomMemberModerationRenderer: Any,
)
