package io.element.android.features.poll.impl.data

import android.content.Context
import io.element.android.libraries.push.impl.notifications.NotificationActionIds
import io.element.android.services.toolbox.api.systemclock.SystemClock
import io.element.android.x.intent.DefaultIntentProvider

// Merged: built from three values (read back as room, defaultTimelineProvider, timelineMode, whose
// types vary by binding) or from the four notification collaborators.
class PollRepository private constructor(
    @JvmField val room: Any?,
    @JvmField val defaultTimelineProvider: Any?,
    @JvmField val timelineMode: Any?,
    private val fourth: Any?,
) {
    constructor(room: Any?, defaultTimelineProvider: Any?, timelineMode: Any?) :
        this(room, defaultTimelineProvider, timelineMode, null)

    constructor(
        context: Context,
        intentProvider: DefaultIntentProvider,
        systemClock: SystemClock,
        actionIds: NotificationActionIds,
    ) : this(context as Any?, intentProvider, systemClock, actionIds)
}
