package io.element.android.features.forward.api

/** What to forward: the event and the timeline it comes from. */
class `ForwardEntryPoint$Params`(
    @JvmField val eventId: String,
    @JvmField val timelineProvider: Any,
)
