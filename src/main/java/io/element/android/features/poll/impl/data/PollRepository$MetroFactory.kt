package io.element.android.features.poll.impl.data

import dev.zacsweers.metro.Provider

// Holds the two providers that the assisted factories read.
class `PollRepository$MetroFactory`(
    @JvmField val room: Provider<*>,
    @JvmField val defaultTimelineProvider: Provider<*>,
)
