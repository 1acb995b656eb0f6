/*
 * Holds a room, its media timeline, a media item factory and a post-processor given at
 * construction, and declares no methods.
 */
package io.element.android.libraries.mediaviewer.impl.datasource

import io.element.android.libraries.matrix.api.room.BaseRoom

class TimelineMediaGalleryDataSource(
    private val room: BaseRoom,
    private val mediaTimeline: MediaTimeline,
    private val timelineMediaItemsFactory: TimelineMediaItemsFactory,
    private val mediaItemsPostProcessor: MediaItemsPostProcessor,
)
