package io.element.android.features.forward.impl

import com.bumble.appyx.core.plugin.Plugin

// The event to forward and the timeline it comes from, handed to the node as a plugin.
class `ForwardMessagesNode$Inputs`(
    val eventId: String,
    val timelineProvider: Any,
) : Plugin
